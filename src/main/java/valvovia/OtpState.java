package valvovia;

/**
 * A step of the one-time-code sign-in, such as {@link OtpRequire}.
 */
public interface OtpState {
}
