package valvovia;

import com.belroro.compose.watching.MenuActions;

/**
 * An entry of the watching screen's menu: the string resource id of its title and the action it
 * sends.
 */
public interface WatchingMenuItem {
    MenuActions getAction();

    int getName();
}
