/*
 * Wraps a Throwable; toString delegates to it, so a null error makes toString throw
 * NullPointerException.
 */
package valvovia;

public final class ErrorResult {

    public final Throwable error;

    public ErrorResult(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return this.error.toString();
    }

}
