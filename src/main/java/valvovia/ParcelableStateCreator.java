/*
 * Recreates a SavedMutableState from a parcel by reading first the stored value and then an int
 * code for its snapshot mutation policy; this order must match how the state was written. Both
 * createFromParcel forms share readStateFromParcel.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class ParcelableStateCreator implements Parcelable.ClassLoaderCreator<SavedMutableState> {
    @Override // android.os.Parcelable.Creator
    public final SavedMutableState createFromParcel(Parcel parcel) {
        return readStateFromParcel(parcel, null);
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final SavedMutableState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return readStateFromParcel(parcel, classLoader);
    }

    @Override // android.os.Parcelable.Creator
    public final SavedMutableState[] newArray(int i) {
        // The returned array has length i with every slot null.
        return new SavedMutableState[i];
    }

    public static SavedMutableState readStateFromParcel(Parcel parcel, ClassLoader classLoader) {
        SnapshotMutationPolicy policy;
        // When the caller gives no loader, this class's own loader resolves the value's classes.
        Object readValue = parcel.readValue(classLoader == null ? ParcelableStateCreator.class.getClassLoader() : classLoader);
        int readInt = parcel.readInt();
        // Codes 0, 1 and 2 map to the never-equal, structural and referential policies.
        if (readInt == 0) {
            policy = SnapshotStateKt.neverEqualPolicy();
        } else if (readInt == 1) {
            policy = SnapshotStateKt.structuralEqualityPolicy();
        } else if (readInt == 2) {
            policy = SnapshotStateKt.referentialEqualityPolicy();
        } else {
            // Any other code, such as 3, goes to ErrorReporter2.fail with the code in the message,
            // and null is returned if fail returns.
            ErrorReporter2.fail(StringFormatter.format(readInt, "Unsupported MutableState policy ", " was restored"));
            return null;
        }
        return new SavedMutableState(readValue, policy);
    }
}
