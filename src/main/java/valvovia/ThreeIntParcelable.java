/*
 * A parcelable holding three ints in the field-id format of SafeParcelWriter and SafeParcelReader,
 * under ids 2, 3 and 4. writeToParcel wraps the fields in an object header. CREATOR reads fields
 * until the header's end and assigns each by id, so field order in the parcel does not matter and
 * unknown ids are skipped.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ThreeIntParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ThreeIntParcelable> CREATOR = new Parcelable.Creator<ThreeIntParcelable>() {
        @Override
        public ThreeIntParcelable createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // A field missing from the parcel keeps the value 0.
            int first = 0;
            int second = 0;
            int third = 0;
            // For example, a parcel carrying only ids 4 and 2 with values 7 and 5 yields first 5,
            // second 0 and third 7.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        first = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        second = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        third = SafeParcelReader.readInt(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that reading stopped exactly at the object's end position.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ThreeIntParcelable(first, second, third);
        }

        @Override
        public ThreeIntParcelable[] newArray(int size) {
            return new ThreeIntParcelable[size];
        }
    };
    public final int first;
    public final int second;
    public final int third;

    public ThreeIntParcelable(int first, int second, int third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to finishObjectHeader, so the header can
        // record the object's length.
        int i = SafeParcelWriter.beginObjectHeader(out);
        // These ids must match the ones createFromParcel switches on, or the values land in the
        // wrong field or are skipped.
        SafeParcelWriter.writeInt(out, 2, this.first);
        SafeParcelWriter.writeInt(out, 3, this.second);
        SafeParcelWriter.writeInt(out, 4, this.third);
        SafeParcelWriter.finishObjectHeader(out, i);
    }
}
