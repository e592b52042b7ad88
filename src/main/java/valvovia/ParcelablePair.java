/*
 * Parcelable value holding a start and an end Endpoint. It is compared and hashed by both fields,
 * and written to a parcel as a header-bracketed block with fields 2 and 3.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelablePair extends CacheKeyType {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new PairCreator(15);
    public final Endpoint start;
    public final Endpoint end;

    public ParcelablePair(Endpoint endpoint, Endpoint endpoint2) {
        super(0);
        this.start = endpoint;
        this.end = endpoint2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelablePair)) {
            return false;
        }
        ParcelablePair parcelablePair = (ParcelablePair) obj;
        // Equality requires both start and end to match, which agrees with hashCode using the same
        // two fields.
        return ObjectUtils.equal(this.start, parcelablePair.start) && ObjectUtils.equal(this.end, parcelablePair.end);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.start, this.end});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginHeader is handed to finishHeader after both fields are
        // written; the two calls bracket the field block.
        int beginHeader = ResultUtils.beginHeader(parcel, 20293);
        ResultUtils.writeParcelable(parcel, 2, this.start, i);
        ResultUtils.writeParcelable(parcel, 3, this.end, i);
        ResultUtils.finishHeader(parcel, beginHeader);
    }
}
