/*
 * ResultBase subclass whose only state is the ResultSource given at construction.
 */
package valvovia;

public final class ResultHolder extends ResultBase {
    public final ResultSource source;

    public ResultHolder(ResultSource resultSource) {
        this.source = resultSource;
    }
}
