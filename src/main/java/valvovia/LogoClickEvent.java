/*
 * Immutable event for a click on a trailer's logo, carrying the trailer and its position. Two
 * events are equal when both the item and the index match.
 */
package valvovia;

import com.belroro.entity.ShowcaseTrailerEntity;

public final class LogoClickEvent implements TrailerScreenEvent {
    public final ShowcaseTrailerEntity item;
    public final int index;

    static {
        int stability = ShowcaseTrailerEntity.$stable;
    }

    public LogoClickEvent(ShowcaseTrailerEntity item, int index) {
        this.item = item;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogoClickEvent)) {
            return false;
        }
        LogoClickEvent logoClickEvent = (LogoClickEvent) other;
        // item must be non-null, because equals and hashCode call methods on it.
        return this.item.equals(logoClickEvent.item) && this.index == logoClickEvent.index;
    }

    @Override
    public final int hashCode() {
        // Combines the item hash times 31 with the index. For example, an item hash of 2 and index
        // 3 give 65.
        return Integer.hashCode(this.index) + (this.item.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnLogoClick(item=" + this.item + ", index=" + this.index + ")";
    }
}
