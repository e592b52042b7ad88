/*
 * Immutable pair of a primary result item and its details, both set once in the constructor.
 */
package valvovia;

public final class ResultPair {

    public final PrimaryResultItem first;

    public final ResultDetails second;

    public ResultPair(PrimaryResultItem primaryResultItem, ResultDetails resultDetails) {
        this.first = primaryResultItem;
        this.second = resultDetails;
    }

    /**
     * Declared as ResultItem while the field is a PrimaryResultItem, so callers see only the
     * ResultItem type.
     */
    public final ResultItem getFirst() {
        return this.first;
    }

    public final ResultDetails getSecond() {
        return this.second;
    }
}
