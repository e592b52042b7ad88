/*
 * Saves and restores a pager's view state through a Parcel. writeToParcel stores the superclass
 * state, then position, then the adapter's Parcelable, and the Parcel constructor reads them back
 * in that same order. CREATOR builds instances through the class-loader-aware path.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class FragmentPagerSavedState extends AbsSavedState
{
    /**
     * The overload without a loader passes null, and the constructor replaces null with this
     * class's own loader.
     */
    public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR = new Parcelable.ClassLoaderCreator<FragmentPagerSavedState>() {
        @Override
        public FragmentPagerSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new FragmentPagerSavedState(in, loader);
        }

        @Override
        public FragmentPagerSavedState createFromParcel(Parcel in) {
            return new FragmentPagerSavedState(in, null);
        }

        @Override
        public FragmentPagerSavedState[] newArray(int size) {
            return new FragmentPagerSavedState[size];
        }
    };
    public int position;
    public Parcelable adapterState;
    public ClassLoader classLoader;
    
    public FragmentPagerSavedState(final Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            classLoader = FragmentPagerSavedState.class.getClassLoader();
        }
        // The read order must match writeToParcel; reading adapterState before position would
        // misread both values.
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
        this.classLoader = classLoader;
    }
    
    /**
     * Used when saving: position and adapterState stay 0 and null until they are set, and
     * classLoader stays null.
     */
    public FragmentPagerSavedState(final Parcelable parcelable) {
        super(parcelable);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        sb.append(this.position);
        sb.append("}");
        return sb.toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, n);
    }
}
