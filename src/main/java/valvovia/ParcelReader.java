package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelReader implements Parcelable.Creator {
    public static final ParseResult fromParcel(Parcel parcel) {
        ParcelableModel parcelableModel = null;
        boolean z = false;
        int end = DimenResolver.validateHeader(parcel);
        // Fields may come in any order: id 1 is the model, id 2 the flag, and any other id is
        // skipped.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is kept in the low 16 bits of the header
            char c = (char) readInt;
            if (c == 1) {
                parcelableModel = (ParcelableModel) DimenResolver.createParcelable(parcel, readInt, ParcelableModel.CREATOR);
            } else if (c != 2) {
                DimenResolver.skipUnknownField(parcel, readInt);
            } else {
                z = DimenResolver.readBoolean(parcel, readInt);
            }
        }
        // Checks that reading ended exactly at the declared end of the object.
        DimenResolver.ensureAtEnd(parcel, end);
        return new ParseResult(parcelableModel, z);
    }
}
