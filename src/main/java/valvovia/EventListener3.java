/*
 * Listener with one callback, `onEvent`, which receives a ShowcaseLinePromoEditors value.
 */
package valvovia;

public interface EventListener3 extends ListMetadata {

    void onEvent(ShowcaseLinePromoEditors value);
}
