package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back a ParcelableFloatState from the single float that its writeToParcel writes.
 * kind is the creator's number at its call site (10 for ParcelableFloatState).
 */
public final class StateCreator implements Parcelable.Creator<ParcelableFloatState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ParcelableFloatState createFromParcel(Parcel parcel) {
        return new ParcelableFloatState(parcel.readFloat());
    }

    @Override
    public final ParcelableFloatState[] newArray(int size) {
        return new ParcelableFloatState[size];
    }
}
