package valvovia;

import kotlin.jvm.functions.Function1;

public final class StateHolder extends BaseStateHolder {
    public final ChannelBuffer store;
    public final Function1 transform;

    public StateHolder(ComposableFunction4 composableFunction4, Function1 function1, int i) {
        this.transform = function1;
        // The store is seeded at index i with a transformer pairing the given function and
        // composable.
        ChannelBuffer channelBuffer = new ChannelBuffer((byte) 0, 6);
        channelBuffer.add(i, new Transformer4(function1, composableFunction4));
        this.store = channelBuffer;
    }

    @Override
    public final ChannelBuffer getStore() {
        return this.store;
    }
}
