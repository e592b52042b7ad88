/*
 * An immutable crash report value with twelve final fields set once by the constructor. toBuilder
 * copies all of them into a CrashReportBuilder for editing. equals and hashCode walk the same
 * fields in the same order, so equal reports hash alike. toString prints every field by name.
 */
package valvovia;

public final class CrashReportPayload extends CrashReport {
    public final AppExitInfo appExitInfo;
    public final String appQualitySessionId;
    /**
     * buildVersion is dereferenced directly in equals and hashCode, as are sdkVersion, gmpAppId,
     * installationUuid and displayVersion, so these five must be non-null.
     */
    public final String buildVersion;
    public final String displayVersion;
    /**
     * May be null: equals and hashCode handle it like firebaseInstallationId, appQualitySessionId,
     * session, ndkPayload and appExitInfo, where null equals only null.
     */
    public final String firebaseAuthenticationToken;
    public final String firebaseInstallationId;
    public final String gmpAppId;
    public final String installationUuid;
    public final NdkPayload ndkPayload;
    public final int platform;
    public final String sdkVersion;
    public final SessionInfo session;

    /**
     * Stores each argument as given and checks none of them, so the non-null rule for the five
     * required strings falls on the caller.
     */
    public CrashReportPayload(String sdkVersion, String gmpAppId, int platform, String installationUuid, String firebaseInstallationId, String firebaseAuthenticationToken, String appQualitySessionId, String buildVersion, String displayVersion, SessionInfo session, NdkPayload ndkPayload, AppExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    @Override // valvovia.CrashReport
    public final CrashReportBuilder toBuilder() {
        // The builder receives all twelve fields unchanged, and then setFlags is set to 1.
        CrashReportBuilder builder = new CrashReportBuilder();
        builder.sdkVersion = this.sdkVersion;
        builder.gmpAppId = this.gmpAppId;
        builder.platform = this.platform;
        builder.installationUuid = this.installationUuid;
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.buildVersion = this.buildVersion;
        builder.displayVersion = this.displayVersion;
        builder.session = this.session;
        builder.ndkPayload = this.ndkPayload;
        builder.appExitInfo = this.appExitInfo;
        builder.setFlags = 1;
        return builder;
    }

    public final boolean equals(Object obj) {
        String str;
        String str2;
        // A report is always equal to itself, and this check avoids the field walk.
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReport) {
            CrashReportPayload other = (CrashReportPayload) (CrashReport) obj;
            // First compares the three required identity strings and platform by value, then the
            // two Firebase strings, where null equals only null. The checks short-circuit at the
            // first mismatch.
            if (this.sdkVersion.equals(other.sdkVersion) && this.gmpAppId.equals(other.gmpAppId) && this.platform == other.platform && this.installationUuid.equals(other.installationUuid) && ((str = this.firebaseInstallationId) != null ? str.equals(other.firebaseInstallationId) : other.firebaseInstallationId == null) && ((str2 = this.firebaseAuthenticationToken) != null ? str2.equals(other.firebaseAuthenticationToken) : other.firebaseAuthenticationToken == null)) {
                String str3 = this.appQualitySessionId;
                String otherSessionId = other.appQualitySessionId;
                // The session id is compared null-safely, while buildVersion and displayVersion
                // are compared directly.
                if ((str3 == null ? otherSessionId == null : str3.equals(otherSessionId)) && this.buildVersion.equals(other.buildVersion) && this.displayVersion.equals(other.displayVersion)) {
                    SessionInfo ownSession = this.session;
                    SessionInfo otherSession = other.session;
                    // session, ndkPayload and appExitInfo are each compared in turn, and a null
                    // matches only a null. Any mismatch falls through to false.
                    if (ownSession != null ? ownSession.equals(otherSession) : otherSession == null) {
                        NdkPayload ownNdkPayload = this.ndkPayload;
                        NdkPayload otherNdkPayload = other.ndkPayload;
                        if (ownNdkPayload != null ? ownNdkPayload.equals(otherNdkPayload) : otherNdkPayload == null) {
                            AppExitInfo ownAppExitInfo = this.appExitInfo;
                            AppExitInfo otherAppExitInfo = other.appExitInfo;
                            if (ownAppExitInfo != null ? ownAppExitInfo.equals(otherAppExitInfo) : otherAppExitInfo == null) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003, starting from sdkVersion.
        // platform enters as its raw int, and int overflow simply wraps.
        int iHashCode = (((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.gmpAppId.hashCode()) * 1000003) ^ this.platform) * 1000003) ^ this.installationUuid.hashCode()) * 1000003;
        String str = this.firebaseInstallationId;
        // A null field contributes 0. So a null token and a token whose hashCode is 0 hash the
        // same, but equals still tells them apart.
        int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthenticationToken;
        int iHashCode3 = (iHashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.appQualitySessionId;
        int iHashCode4 = (((((iHashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ this.displayVersion.hashCode()) * 1000003;
        SessionInfo ownSession = this.session;
        int iHashCode5 = (iHashCode4 ^ (ownSession == null ? 0 : ownSession.hashCode())) * 1000003;
        NdkPayload ownNdkPayload = this.ndkPayload;
        int iHashCode6 = (iHashCode5 ^ (ownNdkPayload == null ? 0 : ownNdkPayload.hashCode())) * 1000003;
        AppExitInfo ownAppExitInfo = this.appExitInfo;
        // The last field is XORed in without a final multiply.
        return iHashCode6 ^ (ownAppExitInfo != null ? ownAppExitInfo.hashCode() : 0);
    }

    public final String toString() {
        // Null fields appear as the text null, because StringBuilder.append prints them that way.
        StringBuilder sb = new StringBuilder("CrashlyticsReport{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", gmpAppId=");
        sb.append(this.gmpAppId);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        sb.append(this.firebaseAuthenticationToken);
        sb.append(", appQualitySessionId=");
        sb.append(this.appQualitySessionId);
        sb.append(", buildVersion=");
        sb.append(this.buildVersion);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", session=");
        sb.append(this.session);
        sb.append(", ndkPayload=");
        sb.append(this.ndkPayload);
        sb.append(", appExitInfo=");
        sb.append(this.appExitInfo);
        sb.append("}");
        return sb.toString();
    }
}
