/*
 * State meaning an OTP is required, carrying whether the flow is sign-in. Its equality, hash and
 * text depend only on that flag, so two instances with the same flag are interchangeable.
 */
package valvovia;

public final class OtpRequire implements OtpState {
    public final boolean isSignIn;

    public OtpRequire(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtpRequire)) {
            return false;
        }
        return this.isSignIn == ((OtpRequire) other).isSignIn;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSignIn);
    }

    public final String toString() {
        return StringBuilderUtils.format("OtpRequire(isSignIn=", ")", this.isSignIn);
    }
}
