/*
 * An immutable value holding a phone number, a code and a new password, with equality, hashing and
 * toString over all three fields.
 */
package valvovia;

public final class UpdatedCredential {
    public final String phone;
    public final String code;
    public final String newPassword;

    public UpdatedCredential(String phone, String code, String newPassword) {
        this.phone = phone;
        this.code = code;
        this.newPassword = newPassword;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdatedCredential) {
                UpdatedCredential updatedCredential = (UpdatedCredential) obj;
                if (phone.equals(updatedCredential.phone) && code.equals(updatedCredential.code)
                        && newPassword.equals(updatedCredential.newPassword)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines with multiplier 31, ((phone * 31) + code) * 31 + newPassword, over the same
        // fields equals compares, so equal values hash alike.
        int codeHash = (phone.hashCode() * 31 + code.hashCode()) * 31;
        return this.newPassword.hashCode() + codeHash;
    }

    @Override
    public final String toString() {
        return "UpdatedCredential(phone=" + phone + ", code=" + code + ", newPass=" + newPassword + ")";
    }
}
