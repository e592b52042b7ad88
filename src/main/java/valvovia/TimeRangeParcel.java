package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRangeParcel extends ParcelableBase {
   public static final Parcelable.Creator<TimeRangeParcel> CREATOR = new TypedParcelCreator(9);
   public final int flags;
   public final long endTimeMs;
   public final long startTimeMs;

   public TimeRangeParcel(int flags, long startTimeMs, long endTimeMs) {
      super(0);
      this.startTimeMs = startTimeMs;
      this.flags = flags;
      this.endTimeMs = endTimeMs;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int parcelFlags) {
      int start = ResultUtils.beginObject(parcel, 20293);
      ResultUtils.writeHeader(parcel, 1, 8);
      parcel.writeLong(this.startTimeMs);
      ResultUtils.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.flags);
      ResultUtils.writeHeader(parcel, 3, 8);
      parcel.writeLong(this.endTimeMs);
      ResultUtils.finishObject(parcel, start);
   }
}
