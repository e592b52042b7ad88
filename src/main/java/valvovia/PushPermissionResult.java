/*
 * Immutable record of a push-permission request's outcome: its status, whether a rationale should
 * be shown, and whether the dialog was shown. Equality is by value.
 */
package valvovia;

public final class PushPermissionResult {
    public final PushPermissionStatus status;
    public final boolean shouldShowRationale;
    public final boolean dialogShown;

    public PushPermissionResult(PushPermissionStatus pushPermissionStatus, boolean z, boolean z2) {
        // getClass throws NullPointerException for a null status, so status is never null.
        pushPermissionStatus.getClass();
        this.status = pushPermissionStatus;
        this.shouldShowRationale = z;
        this.dialogShown = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushPermissionResult)) {
            return false;
        }
        PushPermissionResult pushPermissionResult = (PushPermissionResult) obj;
        return this.status == pushPermissionResult.status && this.shouldShowRationale == pushPermissionResult.shouldShowRationale && this.dialogShown == pushPermissionResult.dialogShown;
    }

    @Override
    public final int hashCode() {
        // Example: with status hash h, rationale true and dialogShown false, the result is (31h +
        // 1231) * 31 + 1237. Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.dialogShown) + (this.status.hashCode() * 31 + Boolean.hashCode(this.shouldShowRationale)) * 31;
    }

    @Override
    public final String toString() {
        // The labels printed here differ from the field names.
        StringBuilder sb = new StringBuilder("PushPermissionRequestResult(status=");
        sb.append(this.status);
        sb.append(", shouldShowRequestPermissionRationale=");
        sb.append(this.shouldShowRationale);
        sb.append(", dialogShown=");
        sb.append(this.dialogShown);
        sb.append(")");
        return sb.toString();
    }
}
