package nsk.ads.sdk.library.sctedecoder;

/**
 * Checked, so callers must catch or declare decoding failures.
 */
public class DecodingException extends Exception {

    /**
     * Constructs a DecodingException with the specified detail message
     */
    public DecodingException(String message) {
        super(message);
    }

    /**
     * Constructs a DecodingException with the specified detail message and cause
     */
    public DecodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
