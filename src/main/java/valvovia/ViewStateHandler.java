/*
 * Drives navigation on one StackScreen: going back, pushing screens wrapped in ForwardScreen, and
 * opening the united auth screen. publishDelta builds a UnitedAuthScreen for the given start point
 * and returns early if the stack already holds one. Otherwise it calls backTo when reset is set,
 * then pushes the new screen through dispatchAction.
 */
package valvovia;

import com.belroro.compose.auth.united.AuthStartedFrom;
import com.belroro.compose.auth.united.UnitedAuthScreen;
import com.belroro.navigation.BaseScreen;
import com.belroro.navigation.reducer.ForwardScreen;
import com.github.terrakok.modo.Screen;
import com.github.terrakok.modo.stack.StackActionsKtKt;
import com.github.terrakok.modo.stack.StackScreen;

import java.util.Collection;

public final class ViewStateHandler implements BackNavigator {
    public final StackScreen store;

    public ViewStateHandler(StackScreen composeSectionBase) {
        composeSectionBase.getClass();
        this.store = composeSectionBase;
    }

    /**
     * getClass() throws NullPointerException on a null handler before anything is dispatched.
     */
    public static void dispatchAction(ViewStateHandler viewStateHandler, BaseScreen block) {
        viewStateHandler.getClass();
        ForwardScreen actionWrapper = new ForwardScreen(block);
        StackScreen channel = viewStateHandler.store;
        // The stack's dispatch takes the action alone, with no transformers.
        channel.dispatch(actionWrapper);
    }

    public static void onUpdate(ViewStateHandler viewStateHandler, AuthStartedFrom restorable) {
        viewStateHandler.publishDelta(restorable, false);
    }

    @Override
    public final void onBack(Integer value) {
        StackActionsKtKt.back(store);
    }

    public final void publishDelta(AuthStartedFrom restorable, boolean reset) {
        UnitedAuthScreen authScreen = new UnitedAuthScreen(restorable);
        StackScreen channel = this.store;
        Iterable entries = (Iterable) channel.getNavigationState().getStack();
        // Nothing to publish while an AuthScreen entry is already queued
        if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
            for (Screen entry : (Iterable<Screen>) entries) {
                if (entry instanceof UnitedAuthScreen) {
                    return;
                }
            }
        }
        // With reset false, as onUpdate passes, the stack is not rewound before the push.
        if (reset) {
            StackActionsKtKt.backTo(channel);
        }
        dispatchAction(this, authScreen);
    }
}
