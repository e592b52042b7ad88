// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): AnalyticsOptions.
// Plain settings holder for the account-wide analytics options the app and the SDK code read.
package com.npaw.core.options;

public class AnalyticsOptions {
    private String host;
    private String username;
    private String userId;
    private String userType;
    private String profileId;
    private String managedAnonymousUserId;
    private String appName;
    private String appReleaseVersion;
    private String deviceBrand;
    private String deviceModel;
    private String deviceType;
    private String deviceCode;
    private String deviceOsName;
    private String deviceOsVersion;
    private Boolean legacyErrorNames;
    private Boolean autoRestartOnMaxTimeExpiration;
    private boolean autoDetectBackground = true;
    private long appSessionStopTimeout = 3000L;

    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
    public String getProfileId() { return profileId; }
    public void setProfileId(String profileId) { this.profileId = profileId; }
    public String getManagedAnonymousUserId() { return managedAnonymousUserId; }
    public void setManagedAnonymousUserId(String id) { this.managedAnonymousUserId = id; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppReleaseVersion() { return appReleaseVersion; }
    public void setAppReleaseVersion(String version) { this.appReleaseVersion = version; }
    public String getDeviceBrand() { return deviceBrand; }
    public void setDeviceBrand(String deviceBrand) { this.deviceBrand = deviceBrand; }
    public String getDeviceModel() { return deviceModel; }
    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getDeviceCode() { return deviceCode; }
    public void setDeviceCode(String deviceCode) { this.deviceCode = deviceCode; }
    public String getDeviceOsName() { return deviceOsName; }
    public void setDeviceOsName(String deviceOsName) { this.deviceOsName = deviceOsName; }
    public String getDeviceOsVersion() { return deviceOsVersion; }
    public void setDeviceOsVersion(String deviceOsVersion) { this.deviceOsVersion = deviceOsVersion; }
    public Boolean getLegacyErrorNames() { return legacyErrorNames; }
    public void setLegacyErrorNames(Boolean legacyErrorNames) { this.legacyErrorNames = legacyErrorNames; }
    public Boolean getAutoRestartOnMaxTimeExpiration() { return autoRestartOnMaxTimeExpiration; }
    public void setAutoRestartOnMaxTimeExpiration(Boolean value) { this.autoRestartOnMaxTimeExpiration = value; }
    public boolean isAutoDetectBackground() { return autoDetectBackground; }
    public void setAutoDetectBackground(boolean value) { this.autoDetectBackground = value; }
    public long getAppSessionStopTimeout() { return appSessionStopTimeout; }
    public void setAppSessionStopTimeout(long timeoutMs) { this.appSessionStopTimeout = timeoutMs; }
}
