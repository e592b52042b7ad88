/*
 * Identifies a filtered movie list by an integer id, which is also passed to the parent under the
 * key "movies".
 */
package valvovia;

public final class FilteredMovies extends IdentifierPair {
    public final int id;

    public FilteredMovies(int id) {
        super("movies", id);
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FilteredMovies)) return false;
        FilteredMovies that = (FilteredMovies) other;
        // Equality and hashCode use only id, so two instances with the same id act as the same map
        // key.
        return id == that.id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(id);
    }

    @Override
    public final String toString() {
        return StringFormatter.wrap(id, "Filtered(id=", ")");
    }
}
