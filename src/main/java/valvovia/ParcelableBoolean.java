package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBoolean extends v3 {
    public static final Parcelable.Creator<ParcelableBoolean> CREATOR = new t3h(24);
    public final boolean value;

    public ParcelableBoolean(boolean value) {
        super(0);
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.getClass();
        int marker = ResultUtils.H(out, 20293);
        ResultUtils.G(out, 1, 4);
        out.writeInt(value ? 1 : 0);
        ResultUtils.I(out, marker);
    }
}
