/*
 * Static helpers for Compose semantics lookup, view-tree owner lookup and caching, SQLite change
 * counting, lifecycle-bound coroutines, text-unit conversion into Android spans, shadow modifiers,
 * type enhancement and map merging. The only shared state used here is ViewTreeHolder.holders, a
 * WeakHashMap that getOrCreateOwner guards with its own monitor and that rememberViewTreeHolder
 * reaches through it, so each view gets one holder across compositions. withMetadataOf combines
 * metadataOf and mergeRetained: it reads the enhancement of one type and attaches it to another.
 * toPixels and setFontSizeSpan share the same sp/em type tests on a packed text-unit long.
 */
package valvovia;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsNode;

import com.belroro.R;

import java.util.AbstractMap;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeUtils2 {
    public static final int SEMANTICS_STABILITY = 0;
    public static final int QUERY_STABILITY = 0;
    public static final int PROVIDES_STABILITY = 0;
    public static final int VIEW_TREE_STABILITY = 0;
    public static final int BACK_DISPATCHER_STABILITY = 0;
    public static final int TYPE_STABILITY = 0;
    public static final int CONNECTION_STABILITY = 0;
    public static final int LIFECYCLE_STABILITY = 0;
    public static final int TEXT_UNIT_STABILITY = 0;
    public static Thread cachedThread;

    // Finds the first node carrying the semantics kind bit (8) and wraps it in a SemanticsNode.
    public static final SemanticsNode semanticsNodeOf(LayoutNode layoutNode, boolean z) {
        // The walk starts at the node held in layoutNode.G.g and only goes down through each
        // node's child link.
        Node3 node3 = (Node3) layoutNode.G.g;
        Node3 found = null;
        // aggregateChildKindSet covers the node and everything below it, so a missing bit 8 here
        // means no node can match and the search is skipped.
        if ((node3.aggregateChildKindSet & 8) != 0) {
            search:
            for (; node3 != null; node3 = node3.child) {
                // For a matching node, a depth-first search runs over it and its delegates: node32
                // is the current candidate and mutableNodeList is a stack of candidates still to
                // visit.
                if ((node3.kindSet & 8) != 0) {
                    Node3 node32 = node3;
                    MutableNodeList mutableNodeList = null;
                    while (node32 != null) {
                        // The first SemanticsMarker reached ends both loops through the labelled
                        // break.
                        if (node32 instanceof SemanticsMarker) {
                            found = node32;
                            break search;
                        }
                        // For an aggregate, its delegate chain is scanned for bit 8. The first
                        // match becomes the next candidate directly; from the second match on, the
                        // pending candidate and each further match are pushed instead. Example:
                        // delegates A (bit 8), B (no bit), C (bit 8) give node32 = A at i = 1;
                        // then at C, i = 2, so A and C are pushed and node32 becomes null.
                        if ((node32.kindSet & 8) != 0 && node32 instanceof AggregateNode) {
                            int i = 0;
                            for (Node3 node33 = ((AggregateNode) node32).delegate; node33 != null; node33 = node33.child) {
                                if ((node33.kindSet & 8) != 0) {
                                    if (++i == 1) {
                                        node32 = node33;
                                    } else {
                                        if (mutableNodeList == null) {
                                            // The stack is created lazily with room for 16
                                            // entries, only when an aggregate has two or more
                                            // matching delegates.
                                            mutableNodeList = new MutableNodeList(new Node3[16]);
                                        }
                                        if (node32 != null) {
                                            mutableNodeList.add(node32);
                                            node32 = null;
                                        }
                                        mutableNodeList.add(node33);
                                    }
                                }
                            }
                            // With exactly one match, that delegate is examined next without
                            // touching the stack.
                            if (i == 1) {
                                continue;
                            }
                        }
                        // In every other case (not a marker, not an aggregate, or an aggregate
                        // with zero or several matches), the next candidate is popped from the
                        // stack. The inner loop ends once this yields null.
                        node32 = CoroutineLauncher2.pop(mutableNodeList);
                    }
                }
                // Going further down the child chain is pointless once no descendant carries bit
                // 8.
                if ((node3.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        // getClass() on null throws NullPointerException, so a layout node with no SemanticsMarker
        // fails here instead of returning a SemanticsNode.
        found.getClass();
        Node3 outerMergingSemantics = found.node;
        // When E() returns null, an empty SemanticsConfig is used instead.
        SemanticsConfig config = layoutNode.E();
        if (config == null) {
            config = new SemanticsConfig();
        }
        return new SemanticsNode(outerMergingSemantics, z, layoutNode, config);
    }

    /**
     * Writes i question marks separated by commas, for example i = 3 gives "?,?,?". Zero or a
     * negative count appends nothing.
     */
    public static final void appendPlaceholders(int i, StringBuilder sb) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("?");
            if (i2 < i - 1) {
                sb.append(",");
            }
        }
    }

    public static void checkNotNullProvides(Object obj) {
        if (obj != null) {
            return;
        }
        Failures.failNull("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Reads the current View from the composition local and returns the one holder cached for that
     * view. The effect object is rebuilt only on the first composition (EmptySlot) or when the
     * holder or the view changed.
     */
    public static ViewTreeHolder rememberViewTreeHolder(ComposeContext composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
        ViewTreeHolder holder = getOrCreateOwner(view);
        // The non-short-circuit | makes both changed() calls run on every composition, even when
        // the first one already reports a change.
        boolean changed = composer.changed(holder) | composer.changed(view);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == EmptySlot.INSTANCE) {
            rememberedValue = new HolderEffect(6, holder, view);
            composer.updateRememberedValue(rememberedValue);
        }
        // The disposable effect is keyed on the holder, so it is set up again when a different
        // holder is returned.
        EffectRunner.disposableEffect(holder, (Function1) rememberedValue, composer);
        return holder;
    }

    /**
     * Walks from the view up through its parents and returns the nearest tag stored under the
     * back-dispatcher owner id. It returns null once a parent is not a View or the top is reached
     * with no owner.
     */
    public static final BackDispatcherOwner findBackDispatcherOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
            BackDispatcherOwner owner = tag instanceof BackDispatcherOwner ? (BackDispatcherOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = Checks.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Returns the enhancement only for a TypeWithEnhancement. Every other type, including null,
     * gives null.
     */
    public static final HttpRequest metadataOf(HttpRequest httpRequest) {
        if (httpRequest instanceof TypeWithEnhancement) {
            return ((TypeWithEnhancement) httpRequest).getMetadata();
        }
        return null;
    }

    public static ViewTreeHolder getOrCreateOwner(View view) {
        WeakHashMap holders = ViewTreeHolder.holders;
        ViewTreeHolder viewTreeHolder;
        // Locking the shared map makes concurrent calls for the same view receive the same holder.
        // The weak keys let an entry go once its view is no longer referenced.
        synchronized (holders) {
            Object existing = holders.get(view);
            if (existing == null) {
                existing = new ViewTreeHolder(view);
                holders.put(view, existing);
            }
            viewTreeHolder = (ViewTreeHolder) existing;
        }
        return viewTreeHolder;
    }

    /**
     * SQLite's changes() reports how many rows the most recent INSERT, UPDATE or DELETE on this
     * connection modified. The statement is closed on both the success path and the failure path.
     */
    public static final int changeCount(RoomDatabaseConnection roomDatabaseConnection) {
        RoomStatement statement = roomDatabaseConnection.prepare("SELECT changes()");
        long count;
        try {
            statement.step();
            count = statement.getLong(0);
        } catch (Throwable e) {
            // The original failure is rethrown after closeFinally has closed the statement with
            // that failure attached.
            try {
                throw e;
            } finally {
                PaddingModifiers.closeFinally(statement, e);
            }
        }
        PaddingModifiers.closeFinally(statement, null);
        // The long result is narrowed to int.
        return (int) count;
    }

    public static final UnwrappedType withMetadataOf(UnwrappedType unwrappedType, HttpRequest httpRequest) {
        return mergeRetained(unwrappedType, metadataOf(httpRequest));
    }

    /**
     * Starting from INITIALIZED is rejected. A lifecycle that is already DESTROYED returns Unit at
     * once without running function2. Otherwise RepeatTask runs inside a coroutine scope.
     */
    public static final Object repeatOnLifecycle(LifecycleHandle lifecycle, LifecycleState state, Function2 function2, ContinuationFrame continuation) {
        if (state != LifecycleState.INITIALIZED) {
            if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
                return Unit.INSTANCE;
            }
            Object result = EffectRunner.coroutineScope(new RepeatTask(lifecycle, state, function2, null, 8), continuation);
            // The suspension marker is passed back so the caller suspends. A completed scope is
            // reported as Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        ThrowHelper.throwIllegalArgumentMessage("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
        return null;
    }

    public static final float toPixels(long j, float f, UnitDensity density) {
        long type = TextUnitValue.getType(j);
        // sp units
        if (DefaultsEntry.isSameType(type, 4294967296L)) {
            // At a font scale of 1.05 or less, sp converts directly. Above that, j is scaled by
            // its ratio to f expressed in sp, which keeps the result proportional to f. Example: j
            // = 20sp, f = 40px and toSp(40) = 10sp give 20 / 10 × 40 = 80px.
            if (!(density.getFontScale() > 1.05d)) {
                return density.spToPx(j);
            }
            long u = density.toSp(f);
            return (TextUnitValue.getValue(j) / TextUnitValue.getValue(u)) * f;
        }
        // em units
        if (DefaultsEntry.isSameType(type, 8589934592L)) {
            // Em values multiply f. For example, 1.5em with f = 16 gives 24.
            return TextUnitValue.getValue(j) * f;
        }
        // Any other unit type gives NaN.
        return Float.NaN;
    }

    public static final void setColorSpan(Spannable spannable, long j, int i, int i2) {
        // 16 marks an unspecified color.
        if (j != 16L) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of [i, i2) is
            // not coloured.
            spannable.setSpan(new ForegroundColorSpan(ColorConvert.toArgb(j)), i, i2, 33);
        }
    }

    public static final void setFontSizeSpan(Spannable spannable, long j, UnitDensity density, int i, int i2) {
        long type = TextUnitValue.getType(j);
        if (DefaultsEntry.isSameType(type, 4294967296L)) {
            // Sp sizes become a pixel AbsoluteSizeSpan, because dip = false means the value is
            // already in pixels and is rounded. Em sizes become a RelativeSizeSpan factor. Other
            // unit types add no span.
            spannable.setSpan(new AbsoluteSizeSpan(Rounding.round(density.spToPx(j)), false), i, i2, 33);
            return;
        }
        if (DefaultsEntry.isSameType(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnitValue.getValue(j)), i, i2, 33);
        }
    }

    public static Combinable shadow(Combinable combinable, float f, FrameFactory shape, boolean z, int i) {
        // Bit 4 of the mask: no clip flag was given, so clip whenever there is elevation.
        if ((i & 4) != 0) {
            // With the flag bit set, the z argument is ignored and clipping follows whether the
            // elevation f is positive.
            z = DpMath.compare(f, 0.0f) > 0;
        }
        long color = ShadowDefaults.COLOR;
        // With no elevation and no clip, the same combinable is returned and no element is added.
        // Otherwise ShadowDefaults.COLOR is passed for both colour arguments.
        if (DpMath.compare(f, 0.0f) <= 0 && !z) {
            return combinable;
        }
        return combinable.then(new ShadowElement(f, shape, z, color, color));
    }

    public static NamedInsets namedInsets(int i, String str) {
        // The result always has zero insets on every edge under the name str.
        return new NamedInsets(new EdgeInsets(0, 0, 0, 0), str);
    }

    public static final UnwrappedType mergeRetained(UnwrappedType unwrappedType, HttpRequest httpRequest) {
        if (unwrappedType instanceof TypeWithEnhancement) {
            // TypeWithEnhancement is unwrapped repeatedly until a plain type remains.
            return mergeRetained(((TypeWithEnhancement) unwrappedType).openStream(), httpRequest);
        }
        // A null enhancement, or one equal to the type itself, leaves the type unchanged.
        // Otherwise SimpleType and FlexibleType are wrapped with the enhancement, and any other
        // type reaches throwNoWhenBranch.
        if (httpRequest != null && !httpRequest.equals(unwrappedType)) {
            if (unwrappedType instanceof SimpleType) {
                return new EnhancedSimpleType((SimpleType) unwrappedType, httpRequest);
            }
            if (unwrappedType instanceof FlexibleType) {
                return new EnhancedFlexibleType((FlexibleType) unwrappedType, httpRequest);
            }
            ThrowHelper.throwNoWhenBranch();
            unwrappedType = null;
        }
        return unwrappedType;
    }

    /**
     * An empty source returns the target object unchanged. Otherwise a target that is not mutable
     * is first replaced by target.mutableCopy(), and the source entries are then put into the
     * result, overwriting entries with equal keys.
     */
    public static final BuildableMap mergeMaps(Object obj, Object obj2) {
        BuildableMap target = (BuildableMap) obj;
        AbstractMap source = (BuildableMap) obj2;
        if (!source.isEmpty()) {
            if (!target.isMutable) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }
}
