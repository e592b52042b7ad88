package valvovia;

/** The events of the OTP field; its implementations carry their own data. */
public interface OtpEvent {
}
