/*
 * Action carrying a search result line. Equality and hashing depend only on that line, so two
 * actions with equal lines are interchangeable.
 */
package valvovia;

import com.belroro.compose.search.SearchResultLineModel;

public final /* data */ class OnMoreClick implements ShowcaseLineAction {

    public final SearchResultLineModel line;

    public OnMoreClick(SearchResultLineModel line) {
        this.line = line;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Identity is checked first. Otherwise the other object must be an OnMoreClick whose line
        // is equal.
        if (this != obj) {
            return (obj instanceof OnMoreClick) && this.line.equals(((OnMoreClick) obj).line);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.line.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OnMoreClick(line=" + this.line + ")";
    }
}
