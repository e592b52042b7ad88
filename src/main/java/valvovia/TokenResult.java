package valvovia;

/** The outcome of a token request; TokenSuccess carries the token. */
public interface TokenResult {
}
