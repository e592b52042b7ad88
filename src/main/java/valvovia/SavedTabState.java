package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedTabState extends SavedStateBase {
    public static final Parcelable.Creator<SavedTabState> CREATOR = new SavedStateCreator(8);
    public boolean isExpanded;
    public int selectedPosition;

    public SavedTabState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selectedPosition);
        parcel.writeInt(this.isExpanded ? 1 : 0);
    }

    public SavedTabState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.selectedPosition = parcel.readInt();
        this.isExpanded = parcel.readInt() != 0;
    }
}
