/*
 * Factories for enter and exit transitions: two build size-change transitions with a chosen
 * alignment and two build fades. Each uses a default flow spec when bit 1 of its mask is set. The
 * static block prebuilds shared specs that these defaults mirror.
 */
package valvovia;

import java.util.Map;

public abstract class StoreFactoryKt {
    public static final ConverterPair DEFAULT_PAIR;
    public static final TypedFlowSpec EMPTY_FLOW;
    public static final TypedFlowSpec ZERO_FLOW;
    public static final TypedFlowSpec ONE_FLOW;

    static {
        AxisSpec x = AxisSpec.x;
        AxisSpec y = AxisSpec.y;
        DEFAULT_PAIR = new ConverterPair(x, y);
        // EMPTY_FLOW matches the fade defaults; ZERO_FLOW wraps a TransitionSize and ONE_FLOW a
        // TransitionOffset.
        EMPTY_FLOW = FlowSpecs.create(5, null);
        FlowSpecs.create(5, null);
        Map thresholds = ThresholdDefaults.VALUES;
        ZERO_FLOW = FlowSpecs.create(1, new TransitionSize(4294967297L));
        ONE_FLOW = FlowSpecs.create(1, new TransitionOffset(4294967297L));
    }

    public static EnterAnimation createStore(FiniteFlowSpec spec, int i) {
        FlowSpec windowSize = spec;
        // With mask bit 1 set, spec is ignored and a TransitionOffset spec like ONE_FLOW is built
        // instead.
        if ((i & 1) != 0) {
            Map thresholds = ThresholdDefaults.VALUES;
            windowSize = FlowSpecs.create(1, new TransitionOffset(4294967297L));
        }
        HorizontalAlign horizontalAlign = MultiTypeHelper.HORIZONTAL_END;
        // Gives TOP_CENTER when HORIZONTAL_END equals HORIZONTAL_START and BOTTOM_CENTER
        // otherwise, since the second test compares the value with itself.
        ColorScheme scheme = horizontalAlign.equals(MultiTypeHelper.HORIZONTAL_START) ? MultiTypeHelper.TOP_CENTER : horizontalAlign.equals(horizontalAlign) ? MultiTypeHelper.BOTTOM_CENTER : MultiTypeHelper.CENTER;
        GestureNameMapper mapper = new GestureNameMapper(6);
        return new EnterAnimation(new TransitionData(null, null, new ChangeSize(scheme, mapper, windowSize), null, null, 123));
    }

    public static EnterAnimation createRemoteStore(FiniteFlowSpec spec, int i) {
        // Mask bit 1 picks the default spec; otherwise the given spec drives the fade.
        FlowSpec state = (i & 1) != 0 ? FlowSpecs.create(5, null) : spec;
        return new EnterAnimation(new TransitionData(new Fade(state), null, null, null, null, 126));
    }

    public static ExitAnimation createRemoteStateStore(FiniteFlowSpec spec, int i) {
        FlowSpec state = (i & 1) != 0 ? FlowSpecs.create(5, null) : spec;
        return new ExitAnimation(new TransitionData(new Fade(state), null, null, null, null, 126));
    }

    public static ExitAnimation createStateStore(FiniteFlowSpec spec, int i) {
        FlowSpec windowSize = spec;
        if ((i & 1) != 0) {
            Map thresholds = ThresholdDefaults.VALUES;
            windowSize = FlowSpecs.create(1, new TransitionOffset(4294967297L));
        }
        HorizontalAlign horizontalAlign = MultiTypeHelper.HORIZONTAL_END;
        // Same alignment choice as createStore; only the mapper argument and the returned type
        // differ.
        ColorScheme scheme = horizontalAlign.equals(MultiTypeHelper.HORIZONTAL_START) ? MultiTypeHelper.TOP_CENTER : horizontalAlign.equals(horizontalAlign) ? MultiTypeHelper.BOTTOM_CENTER : MultiTypeHelper.CENTER;
        GestureNameMapper mapper = new GestureNameMapper(7);
        return new ExitAnimation(new TransitionData(null, null, new ChangeSize(scheme, mapper, windowSize), null, null, 123));
    }
}
