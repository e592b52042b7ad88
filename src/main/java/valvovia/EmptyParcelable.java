/*
 * Parcelable with no fields, written in the SafeParcel header format, so its wire form is just an
 * empty object header.
 */
package valvovia;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new Parcelable.Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable createFromParcel(Parcel parcel) {
            // Reading walks up to the end position taken from the header and skips every field, so
            // a parcel written with extra fields still decodes to an empty instance instead of
            // failing.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new EmptyParcelable();
        }

        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a header with nothing between begin and finish, which matches the reader above.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }

    public EmptyParcelable() {
        super();
    }
}
