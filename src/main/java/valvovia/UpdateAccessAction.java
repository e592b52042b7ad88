/*
 * Gives value semantics to a menu entry whose state never varies, so every instance compares equal
 * and hashes alike.
 */
package valvovia;

import com.belroro.R;
import com.belroro.compose.watching.MenuActions;

/**
 * Menu item whose action is always MenuActions.UpdateAccess and whose name is the refresh-access
 * title string.
 */
public final class UpdateAccessAction implements WatchingMenuItem {
    public final MenuActions.UpdateAccess action = MenuActions.UpdateAccess.INSTANCE;

    @Override
    public final MenuActions getAction() {
        return this.action;
    }

    @Override
    public final boolean equals(Object o) {
        // Because action always holds the same singleton, any two instances are equal.
        if (this != o) {
            if (o instanceof UpdateAccessAction) {
                UpdateAccessAction updateAccessAction = (UpdateAccessAction) o;
                if (this.action.equals(updateAccessAction.action)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int getName() {
        return R.string.watching_menu_refresh_access_title;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which keeps it consistent with equals treating all instances as
        // equal.
        return Integer.hashCode(R.string.watching_menu_refresh_access_title) * 31 + 1771928448;
    }

    @Override
    public final String toString() {
        // The name in this text is a literal number, not read from getName.
        return "UpdateAccess(name=2131953116, action=" + this.action + ")";
    }
}
