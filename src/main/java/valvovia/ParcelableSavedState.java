/*
 * Saved view state that carries one extra Parcelable after the superclass state. writeToParcel
 * writes the super state and then the parcelable, and the Parcel constructor reads them back in
 * that order, so the two must change together. CREATOR supports both reads with and without a
 * class loader; the plain read passes a null loader.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

public final class ParcelableSavedState extends AbsSavedState {

    public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ParcelableSavedState>() {
        @Override
        public ParcelableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ParcelableSavedState(in, loader);
        }

        @Override
        public ParcelableSavedState createFromParcel(Parcel in) {
            return new ParcelableSavedState(in, null);
        }

        @Override
        public ParcelableSavedState[] newArray(int size) {
            return new ParcelableSavedState[size];
        }
    };

    public Parcelable parcelable;

    public ParcelableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // Falls back to the RecyclerView class loader when none is given.
        parcelable = in.readParcelable(loader != null ? loader : RecyclerView.LayoutManager.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeParcelable(parcelable, 0);
    }

    /**
     * Constructor used when saving. parcelable starts null and must be assigned before
     * writeToParcel, or a null entry is written.
     */
    public ParcelableSavedState(Parcelable superState) {
        super(superState);
    }
}
