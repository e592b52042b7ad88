/*
 * Saves a tab view's selected position and expanded flag across state restoration. It writes them
 * to the parcel after the superclass state and reads them back in the same order.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedTabState extends AbsSavedState {
    /**
     * The ClassLoaderCreator form passes its loader to the superclass for nested state, and the
     * plain form passes null.
     */
    public static final Parcelable.Creator<SavedTabState> CREATOR = new Parcelable.ClassLoaderCreator<SavedTabState>() {
        @Override
        public SavedTabState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedTabState(in, loader);
        }

        @Override
        public SavedTabState createFromParcel(Parcel in) {
            return new SavedTabState(in, null);
        }

        @Override
        public SavedTabState[] newArray(int size) {
            return new SavedTabState[size];
        }
    };
    public boolean isExpanded;
    public int selectedPosition;

    public SavedTabState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order must match the reading constructor: superclass state, then the position,
        // then the flag as 1 or 0.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selectedPosition);
        parcel.writeInt(this.isExpanded ? 1 : 0);
    }

    public SavedTabState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.selectedPosition = parcel.readInt();
        // Any non-zero int reads back as expanded.
        this.isExpanded = parcel.readInt() != 0;
    }
}
