/*
 * Singleton fallback ContentItem; equality is by type, so every UnknownItem equals every other,
 * and hashCode is a constant to match.
 */
package valvovia;

import java.util.List;

/**
 * Stateless placeholder item: no selected tariff (0), no products, no background and an empty title.
 */
public final class UnknownItem implements ContentItem {
    public static final UnknownItem INSTANCE = new UnknownItem();

    @Override
    public final long getSelectedTariffId() {
        return 0L;
    }

    @Override
    public final List getProducts() {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof UnknownItem;
    }

    @Override
    public final String getBackground() {
        // Callers get null, not an empty string, for the background, so they must check it before
        // use.
        return null;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final int hashCode() {
        return 1007283622;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
