/*
 * Parcelable value holding one flag for whether a PIN code is enabled, with equality and hash
 * based on that flag alone. The flag goes into a parcel as an int and comes back out of it in the
 * CREATOR, so the two must stay in step.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreateKidProfileData implements Parcelable {

    public static final Parcelable.Creator<CreateKidProfileData> CREATOR = new Parcelable.Creator<CreateKidProfileData>() {
        @Override
        public CreateKidProfileData createFromParcel(Parcel parcel) {
            // Any nonzero int reads as true, which matches the 1 or 0 written by writeToParcel.
            return new CreateKidProfileData(parcel.readInt() != 0);
        }

        @Override
        public CreateKidProfileData[] newArray(int size) {
            return new CreateKidProfileData[size];
        }
    };
    public final boolean isPinCodeEnabled;

    public CreateKidProfileData(boolean isPinCodeEnabled) {
        this.isPinCodeEnabled = isPinCodeEnabled;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Only a plain int is written, so there are no special contents such as file descriptors
        // to report.
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateKidProfileData)) {
            return false;
        }
        // Any object that is not a CreateKidProfileData, null included, is unequal.
        return this.isPinCodeEnabled == ((CreateKidProfileData) obj).isPinCodeEnabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isPinCodeEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilderUtils.format("CreateKidProfile(isPinCodeEnabled=", ")", this.isPinCodeEnabled);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.isPinCodeEnabled ? 1 : 0);
    }
}
