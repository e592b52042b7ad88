/*
 * Pairs a yes-or-no check on a MenuModel with a callback that receives a MenuModel and a flag.
 */
package valvovia;

public interface RouteFilter {
    boolean include(MenuModel menu);

    void onAttached(MenuModel menu, boolean flag);
}
