/*
 * Successful TokenResult that wraps one AuthToken, with equality, hash and text form based only on
 * that token.
 */
package valvovia;

public final class TokenSuccess implements TokenResult {
    public final AuthToken token;

    public TokenSuccess(AuthToken authToken) {
        this.token = authToken;
    }

    public final AuthToken getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality goes to AuthToken.equals; a null token makes equals and hashCode throw
            // NullPointerException.
            if (!(obj instanceof TokenSuccess) || !this.token.equals(((TokenSuccess) obj).token)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(token=" + this.token + ")";
    }
}
