/*
 * Carries one boolean through a Parcel in SafeParcel format. writeToParcel writes it as field 1
 * inside an object header. CREATOR reads that header, scans fields up to the recorded end, and
 * builds a new instance.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableBoolean extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableBoolean> CREATOR = new Parcelable.Creator<ParcelableBoolean>() {
        @Override
        public ParcelableBoolean createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Stays false if field 1 is absent.
            boolean value = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        value = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        // Unknown field ids are skipped, so parcels carrying extra fields still
                        // read.
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading did not stop exactly at the end recorded in the header.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ParcelableBoolean(value);
        }

        @Override
        public ParcelableBoolean[] newArray(int size) {
            return new ParcelableBoolean[size];
        }
    };
    public final boolean value;

    public ParcelableBoolean(boolean value) {
        super();
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Acts as a null check: a null Parcel throws NullPointerException here before anything is
        // written.
        out.getClass();
        int marker = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, value);
        SafeParcelWriter.finishObjectHeader(out, marker);
    }
}
