/*
 * Immutable OTP change event holding the entered text and an isFilled flag, with equality, hashing
 * and text form based on both.
 */
package valvovia;

public final class OnOtpChanged implements OtpCallback {
    public final boolean isFilled;

    public final String value;

    public OnOtpChanged(String str, boolean z) {
        this.value = str;
        this.isFilled = z;
    }

    /**
     * value must be non-null, since it is dereferenced here and in hashCode.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OnOtpChanged) {
                OnOtpChanged onOtpChanged = (OnOtpChanged) obj;
                if (this.value.equals(onOtpChanged.value) && this.isFilled == onOtpChanged.isFilled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31 multiplier: for value "a" and isFilled true the hash is 97 * 31 + 1231
        // = 4238.
        return Boolean.hashCode(this.isFilled) + (this.value.hashCode() * 31);
    }

    public final String toString() {
        return "OnOtpChanged(value=" + this.value + ", isFilled=" + this.isFilled + ")";
    }
}
