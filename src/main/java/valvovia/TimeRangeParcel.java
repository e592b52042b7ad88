/*
 * Parcelable that holds two millisecond timestamps and an int, written in the SafeParcel format as
 * fields 1, 2 and 3. The creator reads fields by id in any order, skips unknown ids and leaves
 * absent fields at zero, so the writer and reader must keep the same id mapping.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TimeRangeParcel extends AbstractSafeParcelable {
   public static final Parcelable.Creator<TimeRangeParcel> CREATOR = new Parcelable.Creator<TimeRangeParcel>() {
      @Override
      public TimeRangeParcel createFromParcel(Parcel parcel) {
         // Returns the end position of this object, which bounds the loop below. ensureAtEnd then
         // checks that reading stopped exactly there.
         int end = SafeParcelReader.validateObjectHeader(parcel);
         int flags = 0;
         long startTimeMs = 0;
         long endTimeMs = 0;
         while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
               case 1:
                  startTimeMs = SafeParcelReader.readLong(parcel, header);
                  break;
               case 2:
                  flags = SafeParcelReader.readInt(parcel, header);
                  break;
               case 3:
                  endTimeMs = SafeParcelReader.readLong(parcel, header);
                  break;
               default:
                  SafeParcelReader.skipUnknownField(parcel, header);
            }
         }
         SafeParcelReader.ensureAtEnd(parcel, end);
         return new TimeRangeParcel(flags, startTimeMs, endTimeMs);
      }

      @Override
      public TimeRangeParcel[] newArray(int size) {
         return new TimeRangeParcel[size];
      }
   };
   public final int flags;
   public final long endTimeMs;
   public final long startTimeMs;

   /**
    * Takes flags first, then start and end, matching the order the creator passes them. Swapping
    * the two longs would invert the range without any error.
    */
   public TimeRangeParcel(int flags, long startTimeMs, long endTimeMs) {
      super();
      this.startTimeMs = startTimeMs;
      this.flags = flags;
      this.endTimeMs = endTimeMs;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int parcelFlags) {
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeLong(parcel, 1, this.startTimeMs);
      SafeParcelWriter.writeInt(parcel, 2, this.flags);
      SafeParcelWriter.writeLong(parcel, 3, this.endTimeMs);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
