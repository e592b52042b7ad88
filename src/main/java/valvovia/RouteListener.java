/*
 * Listener contract adding one callback that receives an external line promo.
 */
package valvovia;

public interface RouteListener extends ListMetadata {
    void onRoute(ShowcaseLinePromoExternal intent);
}
