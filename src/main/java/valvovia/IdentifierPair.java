package valvovia;

/**
 * A filter identifier: the key it is sent under and its numeric value (FilteredMovies sends
 * "movies" and the id; MovieNavigator sends the pair as key and String.valueOf(value)).
 */
public abstract class IdentifierPair {
    public final String key;
    public final int value;

    public IdentifierPair(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getValue() {
        return this.value;
    }
}
