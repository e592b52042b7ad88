package valvovia;

import com.belroro.core.network.api.exceptions.ContentApiErrorDetails$Companion;

@Serializable2
public final class ContentApiErrorDetails {

    public static final ContentApiErrorDetails$Companion Companion = new ContentApiErrorDetails$Companion();

    public static final KSerializer2[] childSerializers = {LazyFactory2.lazy(ContentSource2.PUBLICATION, new ConfigProvider(6))};

    public final ContentApiErrorReason reason;

    /**
     * Bit 0 of bitMask0 records whether reason was present in the input. When it is clear, reason
     * falls back to Unknown and the argument is ignored.
     */
    public ContentApiErrorDetails(int bitMask0, ContentApiErrorReason reason) {
        if ((bitMask0 & 1) == 0) {
            this.reason = ContentApiErrorReason.Unknown;
        } else {
            this.reason = reason;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentApiErrorDetails)) {
            return false;
        }
        // Equality and hash depend only on reason.
        return this.reason == ((ContentApiErrorDetails) other).reason;
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    public String toString() {
        return "ContentApiErrorDetails(reason=" + this.reason + ")";
    }

    public ContentApiErrorDetails() {
        this.reason = ContentApiErrorReason.Unknown;
    }
}
