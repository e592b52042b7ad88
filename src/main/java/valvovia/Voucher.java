/*
 * Value type for a voucher code. Equality and hash come from the code string alone, and a null
 * code makes equals and hashCode throw NullPointerException.
 */
package valvovia;

public final class Voucher {

    public final String code;

    public Voucher(String code) {
        this.code = code;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Voucher)) {
            return false;
        }
        Voucher voucher = (Voucher) other;
        return this.code.equals(voucher.code);
    }

    public final int hashCode() {
        return this.code.hashCode();
    }

    public final String toString() {
        return StringFormatter.format("Voucher(code=", this.code, ")");
    }
}
