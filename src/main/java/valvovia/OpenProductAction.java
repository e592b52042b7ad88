/*
 * Navigation intent that carries one product id; equality, hashCode and toString depend on the id
 * alone.
 */
package valvovia;

public final class OpenProductAction extends NavigationIntent {
    public final long productId;

    public OpenProductAction(long productId) {
        this.productId = productId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenProductAction)) {
            return false;
        }
        return this.productId == ((OpenProductAction) obj).productId;
    }

    public final int hashCode() {
        return Long.hashCode(this.productId);
    }

    public final String toString() {
        // For example, id 42 gives "OpenProduct(productId=42)".
        return "OpenProduct(productId=" + this.productId + ")";
    }
}
