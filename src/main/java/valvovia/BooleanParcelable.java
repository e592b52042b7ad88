/*
 * Carries one boolean across Android parcels in the SafeParcel format: writeToParcel stores
 * enabled as field 1 inside an object header, and CREATOR scans the fields back up to the header's
 * recorded end. Two instances are equal, and hash alike, exactly when their enabled values match.
 */
package valvovia;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new Parcelable.Creator<BooleanParcelable>() {
        @Override
        public BooleanParcelable createFromParcel(Parcel parcel) {
            // end is the parcel position where this object's fields stop. Any field id other than
            // 1 is skipped, so extra fields still parse, and if field 1 is absent enabled stays
            // false.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            boolean enabled = false;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BooleanParcelable(enabled);
        }

        @Override
        public BooleanParcelable[] newArray(int size) {
            return new BooleanParcelable[size];
        }
    };
    public final boolean enabled;

    public BooleanParcelable(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        BooleanParcelable booleanParcelable = (BooleanParcelable) obj;
        return this.enabled == booleanParcelable.enabled;
    }

    @Override
    public final int hashCode() {
        // Hash of a one-element array is 31 plus the Boolean hash, so true gives 31 + 1231 = 1262
        // and false gives 31 + 1237 = 1268.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is what finishObjectHeader needs to fill in the object's
        // size, so the two calls must bracket every field write.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
