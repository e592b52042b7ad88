/*
 * Event that carries a code; equality and hash depend only on that code.
 */
package valvovia;

public final class OpenBindTvEvent extends CollectionKey {
    public final String code;

    public OpenBindTvEvent(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The code must be non-null, both here and in hashCode, or these calls throw
        // NullPointerException.
        return (obj instanceof OpenBindTvEvent) && this.code.equals(((OpenBindTvEvent) obj).code);
    }

    public int hashCode() {
        return this.code.hashCode();
    }

    public String toString() {
        return StringFormatter.concat("OpenBindTv(code=", this.code, ")");
    }
}
