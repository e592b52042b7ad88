package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved pager state: the current position plus the adapter's own parcelled state.
 */
public final class FragmentPagerSavedState extends SavedStateBase
{
    public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR;
    public int position;
    public Parcelable adapterState;
    public ClassLoader classLoader;
    
    static {
        CREATOR = new FragmentPagerSavedStateCreator(9);
    }
    
    public FragmentPagerSavedState(final Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's loader, so adapterState can still be read.
        if (classLoader == null) {
            classLoader = FragmentPagerSavedState.class.getClassLoader();
        }
        // The read order must match writeToParcel: the position int first, then adapterState.
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
        // Kept for unparcelling the adapter state later.
        this.classLoader = classLoader;
    }
    
    public FragmentPagerSavedState(final Parcelable parcelable) {
        super(parcelable);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return StringBuilderHelper.appendAndBuild(this.position, "}", sb);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, n);
    }
}
