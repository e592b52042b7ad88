package valvovia;

import java.util.Collection;

public final class ViewStateHandler implements CancelKt {
    public final ComposeSectionBase store;

    public ViewStateHandler(ComposeSectionBase composeSectionBase) {
        composeSectionBase.getClass();
        this.store = composeSectionBase;
    }

    public static void dispatchAction(ViewStateHandler viewStateHandler, ConditionalTextBlock block) {
        viewStateHandler.getClass();
        ActionWrapper actionWrapper = new ActionWrapper(block);
        ScreenChannel channel = viewStateHandler.store;
        // Empty, so the action is dispatched with no transformers.
        ValueTransformer[] transformers = (ValueTransformer[]) new ValueTransformer2[0];
        channel.dispatcher.a(actionWrapper, transformers);
    }

    public static void onUpdate(ViewStateHandler viewStateHandler, Restorable restorable) {
        // Updates never reset the channel first.
        viewStateHandler.publishDelta(restorable, false);
    }

    @Override
    public final void notifyStore(Integer value) {
        ChannelActions.f(store);
    }

    public final void publishDelta(Restorable restorable, boolean reset) {
        // Built before the check and discarded if an AuthScreen is already queued.
        AuthScreen authScreen = new AuthScreen(restorable, true);
        ScreenChannel channel = this.store;
        Iterable entries = (Iterable) ((ListValue) channel.dispatcher.c()).b;
        // Nothing to publish while an AuthScreen entry is already queued
        if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
            for (ScreenEntry entry : (Iterable<ScreenEntry>) entries) {
                if (entry instanceof AuthScreen) {
                    return;
                }
            }
        }
        // The reset happens only after the scan finds no AuthScreen, so a queued one also blocks
        // the reset.
        if (reset) {
            ChannelActions.g(channel);
        }
        dispatchAction(this, authScreen);
    }
}
