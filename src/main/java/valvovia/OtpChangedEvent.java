/*
 * Value event carrying OTP text and an enabled flag, compared by both fields.
 */
package valvovia;

public final class OtpChangedEvent implements OtpEvent {
    public final String optText;
    public final boolean otpEnabled;

    public OtpChangedEvent(String optText, boolean otpEnabled) {
        this.optText = optText;
        this.otpEnabled = otpEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof OtpChangedEvent) {
            OtpChangedEvent onOtpChanged = (OtpChangedEvent)o;
            // Both fields must match; the text is compared with String.equals, so this instance's
            // text must be non-null.
            if(this.optText.equals(onOtpChanged.optText) && this.otpEnabled == onOtpChanged.otpEnabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Text hash times 31 plus the flag's hash, so equal events always hash alike.
        return Boolean.hashCode(this.otpEnabled) + this.optText.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "OnOtpChanged(optText=" + this.optText + "" + this.otpEnabled + ")";
    }
}
