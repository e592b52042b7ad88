package valvovia;

/**
 * A page an analytics event names; ProductPageKey names one product's page.
 */
public interface PageKey {
}
