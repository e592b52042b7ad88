/*
 * Holds one ContentApiErrorReason for a serializable error-details value, falling back to
 * ContentApiErrorReason.Unknown when none is supplied, and compares and hashes instances by that
 * reason alone.
 */
package valvovia;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import ru.obverix.core.network.api.exceptions.ContentApiErrorReason;

/**
 * The compiled form of ru.obverix's ContentApiErrorDetails: its companion, and the reason's serializer.
 */
@kotlinx.serialization.Serializable
public final class ContentApiErrorDetails {

    public static final ru.obverix.core.network.api.exceptions.ContentApiErrorDetails.Companion Companion = ru.obverix.core.network.api.exceptions.ContentApiErrorDetails.Companion;

    /**
     * Built lazily on first access; PUBLICATION mode lets racing threads each compute the
     * serializer, but all of them then see the first value stored.
     */
    public static final Lazy<KSerializer<ContentApiErrorReason>>[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ContentApiErrorReason.Companion.serializer())};

    public final ContentApiErrorReason reason;

    public ContentApiErrorDetails(int bitMask0, ContentApiErrorReason reason) {
        // Bit 0 of bitMask0 marks whether reason was present: a mask of 0 yields Unknown and
        // ignores the reason argument, while a mask of 1 keeps it.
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
