package valvovia;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreator(22);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is opened and closed at once, so no fields are written.
        ResultUtils.finishHeader(parcel, ResultUtils.beginHeader(parcel, 20293));
    }

    public EmptyParcelable() {
        super();
    }
}
