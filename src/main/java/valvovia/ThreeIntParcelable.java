package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreeIntParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<ThreeIntParcelable> CREATOR = new TypedParcelCreator(22);
    public final int first;
    public final int second;
    public final int third;

    public ThreeIntParcelable(int first, int second, int third) {
        super(0);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Each int is written under its own field id (2, 3, 4) with a 4-byte size. Readers match
        // fields by these ids, so the ids must stay fixed.
        int i = ResultUtils.beginObjectHeader(out, 20293);
        ResultUtils.writeHeader(out, 2, 4);
        out.writeInt(this.first);
        ResultUtils.writeHeader(out, 3, 4);
        out.writeInt(this.second);
        ResultUtils.writeHeader(out, 4, 4);
        out.writeInt(this.third);
        ResultUtils.finishObjectHeader(out, i);
    }
}
