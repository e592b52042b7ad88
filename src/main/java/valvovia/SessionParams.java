/*
 * Carries six session fields across a Parcel in the SafeParcel format, each field tagged by an id
 * from 1 to 6. createFromParcel reads tagged fields in any order until the object's end, skips
 * unknown ids, and passes the values to the constructor. The constructor takes mode before
 * enabled, unlike the id order. writeToParcel writes the fields back. equals and hashCode use id,
 * label, tag, enabled and mode, and both leave token out.
 */
package valvovia;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Session parameters. The id is passed to Preconditions.checkNotNull before it is stored.
 */
public final class SessionParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SessionParams> CREATOR = new Parcelable.Creator<SessionParams>() {
        @Override
        public SessionParams createFromParcel(Parcel parcel) {
            // Reads the object header and returns the position where this object's data ends.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            String label = null;
            String token = null;
            String tag = null;
            // Fields missing from the parcel keep these defaults: null strings, false and 0.
            boolean enabled = false;
            int mode = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: id = SafeParcelReader.createString(parcel, header); break;
                    case 2: label = SafeParcelReader.createString(parcel, header); break;
                    case 3: token = SafeParcelReader.createString(parcel, header); break;
                    case 4: tag = SafeParcelReader.createString(parcel, header); break;
                    case 5: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                    case 6: mode = SafeParcelReader.readInt(parcel, header); break;
                    // Unknown ids are skipped, so a parcel written with extra fields still reads.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading did not stop exactly at the end position recorded in the header.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // A parcel without field 1 leaves id null, and the constructor's check then throws
            // NullPointerException.
            return new SessionParams(id, label, token, tag, mode, enabled);
        }

        @Override
        public SessionParams[] newArray(int size) {
            return new SessionParams[size];
        }
    };

    public final String id;

    public final String label;

    public final String token;

    public final String tag;
    public final boolean enabled;
    public final int mode;

    public SessionParams(String str, String str2, String str3, String str4, int i, boolean z) {
        super();
        Preconditions.checkNotNull(str);
        this.id = str;
        this.label = str2;
        this.token = str3;
        this.tag = str4;
        this.enabled = z;
        this.mode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SessionParams)) {
            return false;
        }
        SessionParams params = (SessionParams) obj;
        // token is not compared, so two objects that differ only in token are equal, in line with
        // hashCode, which also omits it.
        return Intrinsics.areEqual(this.id, params.id) && Intrinsics.areEqual(this.tag, params.tag) && Intrinsics.areEqual(this.label, params.label) && Intrinsics.areEqual(Boolean.valueOf(this.enabled), Boolean.valueOf(params.enabled)) && this.mode == params.mode;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.label, this.tag, Boolean.valueOf(this.enabled), Integer.valueOf(this.mode)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a header placeholder that finishObjectHeader fills with the size once all fields
        // are written, so that call must come last.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null string is not written at all, so the reader
        // finds the field missing and keeps null.
        SafeParcelWriter.writeString(parcel, 1, this.id, false);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeString(parcel, 3, this.token, false);
        SafeParcelWriter.writeString(parcel, 4, this.tag, false);
        // enabled is written as a 4-byte int field, 1 or 0.
        SafeParcelWriter.writeBoolean(parcel, 5, this.enabled);
        SafeParcelWriter.writeInt(parcel, 6, this.mode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
