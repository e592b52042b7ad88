/*
 * A value object for a request context keyed by an optional product id; equality, hashing and text
 * all depend on that one field.
 */
package valvovia;

public final class ExternalProductRequestContext extends ExternalRequestContext {
    public final Integer originAssociatedProductId;

    public ExternalProductRequestContext(Integer num) {
        this.originAssociatedProductId = num;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalRequestContext) {
            Integer num = this.originAssociatedProductId;
            Integer num2 = ((ExternalProductRequestContext) ((ExternalRequestContext) obj)).originAssociatedProductId;
            // Null-safe comparison: two null ids are equal, and a null id never equals a non-null
            // one.
            if (num == null) {
                if (num2 != null) {
                    return false;
                }
            } else if (!num.equals(num2)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.originAssociatedProductId;
        // XORs the id's hash with 1000003, so a null id gives 1000003 and id 5 gives 1000006.
        // Equal ids always give equal hashes.
        return 1000003 ^ (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
