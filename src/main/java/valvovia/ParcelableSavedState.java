package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSavedState extends SavedStateBase {

    public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new ParcelableCreator(5);

    public Parcelable parcelable;

    /**
     * Read order must match writeToParcel: superclass state first, then the nested parcelable.
     */
    public ParcelableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // Falls back to the RecyclerView class loader when none is given.
        parcelable = in.readParcelable(loader != null ? loader : androidx.recyclerview.widget.i.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // The nested parcelable is always written with flags 0, whatever flags the caller passed.
        out.writeParcelable(parcelable, 0);
    }

    /**
     * parcelable stays null until the caller sets it.
     */
    public ParcelableSavedState(Parcelable superState) {
        super(superState);
    }
}
