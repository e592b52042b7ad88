/*
 * Value object carrying one ContentType. Equality compares the type by reference (==), and
 * hashCode and toString derive from it.
 */
package valvovia;

import com.belroro.compose.kids.errors.unavailable.ContentType;

public final class OnInitState implements ContentInit {
    public final ContentType contentType;

    public OnInitState(ContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnInitState)) {
            return false;
        }
        return this.contentType == ((OnInitState) obj).contentType;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when contentType is null, although equals treats two null
        // types as equal.
        return this.contentType.hashCode();
    }

    @Override
    public final String toString() {
        return "OnInit(contentType=" + this.contentType + ")";
    }
}
