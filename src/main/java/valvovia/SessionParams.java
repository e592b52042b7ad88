package valvovia;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Session parameters. The id is passed to Checks.require before it is stored.
 */
public final class SessionParams extends CacheKeyType {

    public static final Parcelable.Creator<SessionParams> CREATOR = new IndexedCreator(26);

    public final String id;

    public final String label;

    public final String token;

    public final String tag;
    public final boolean enabled;
    public final int mode;

    public SessionParams(String str, String str2, String str3, String str4, int i, boolean z) {
        super(0);
        Checks.require(str);
        this.id = str;
        this.label = str2;
        this.token = str3;
        this.tag = str4;
        this.enabled = z;
        this.mode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // token is left out of both equals and hashCode. Two sessions that differ only in token
        // therefore compare equal.
        if (!(obj instanceof SessionParams)) {
            return false;
        }
        SessionParams params = (SessionParams) obj;
        return Intrinsics.areEqual(this.id, params.id) && Intrinsics.areEqual(this.tag, params.tag) && Intrinsics.areEqual(this.label, params.label) && Intrinsics.areEqual(Boolean.valueOf(this.enabled), Boolean.valueOf(params.enabled)) && this.mode == params.mode;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.label, this.tag, Boolean.valueOf(this.enabled), Integer.valueOf(this.mode)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is written under a fixed field number from 1 to 6. Changing a number breaks
        // reading of data that was already written.
        int start = ParcelWriter.begin(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeString(parcel, 3, this.token);
        ParcelWriter.writeString(parcel, 4, this.tag);
        // The header announces a 4-byte payload, which matches the single writeInt that follows.
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.finish(parcel, start);
    }
}
