package valvovia;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcelable;

public abstract class ParcelReader implements Parcelable.Creator {
    /** Reads a parcelable written with a presence flag: 0 means null, otherwise the creator reads it. */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    /** Checks that a binder call's data was read to the end. */
    public static void finishRead(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    public static final ParseResult fromParcel(Parcel parcel) {
        ParcelableModel parcelableModel = null;
        boolean z = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields may come in any order: id 1 is the model, id 2 the flag, and any other id is
        // skipped.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is kept in the low 16 bits of the header
            char c = (char) readInt;
            if (c == 1) {
                parcelableModel = (ParcelableModel) SafeParcelReader.createParcelable(parcel, readInt, ParcelableModel.CREATOR);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                z = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        // Checks that reading ended exactly at the declared end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParseResult(parcelableModel, z);
    }
}
