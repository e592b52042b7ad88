package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A snapshot mutable state that can be saved in a parcel: the value, then the policy's code
 * (0 never equal, 1 structural equality, 2 referential equality). ParcelableStateCreator reads it
 * back.
 */
public final class SavedMutableState extends SnapshotMutableStateImpl implements Parcelable {
    public static final Parcelable.Creator<SavedMutableState> CREATOR = new ParcelableStateCreator();

    public SavedMutableState(Object value, SnapshotMutationPolicy policy) {
        super(value, policy);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(getValue());
        SnapshotMutationPolicy policy = getPolicy();
        int code;
        if (policy == SnapshotStateKt.neverEqualPolicy()) {
            code = 0;
        } else if (policy == SnapshotStateKt.structuralEqualityPolicy()) {
            code = 1;
        } else if (policy == SnapshotStateKt.referentialEqualityPolicy()) {
            code = 2;
        } else {
            throw new IllegalStateException("Only known types of MutableState's SnapshotMutationPolicy are supported");
        }
        parcel.writeInt(code);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
