/*
 * Favorites UI state for an empty list that carries only whether a refresh is running; equality,
 * hash and text all come from that one flag.
 */
package valvovia;

public final class EmptyListState implements FavoritesUiState {
    public final boolean isRefreshing;

    public EmptyListState(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyListState)) {
            return false;
        }
        // Two instances are equal exactly when their flags match.
        return this.isRefreshing == ((EmptyListState) obj).isRefreshing;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRefreshing);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.format("EmptyList(isRefreshing=", ")", this.isRefreshing);
    }
}
