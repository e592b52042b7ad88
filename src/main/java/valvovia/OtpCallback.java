package valvovia;

/** The OTP field's callbacks; its implementations carry their own data. */
public interface OtpCallback {
}
