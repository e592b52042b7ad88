/*
 * Bundles the app id, log environment and Android app info with the device model and OS version
 * read from android.os.Build at construction, plus a fixed SDK version string. equals, hashCode
 * and toString are written by hand over all six values, so two instances are equal only when all
 * six match.
 */
package valvovia

import android.os.Build

class SessionAppInfo(
    val appId: String,
    val logEnvironment: LogEnvironment,
    val androidAppInfo: AndroidApplicationInfo
) {
    private val deviceModel: String = Build.MODEL
    private val osVersion: String = Build.VERSION.RELEASE

    val sdkVersion: String = "4.0.1"

    override fun hashCode(): Int {
        // Folds the six hashes with a multiplier of 31, in the same order equals compares them.
        return ((((appId.hashCode() * 31 + deviceModel.hashCode()) * 31 +
                sdkVersion.hashCode()) * 31 +
                osVersion.hashCode()) * 31 +
                logEnvironment.hashCode()) * 31 +
                androidAppInfo.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is SessionAppInfo &&
                appId == other.appId &&
                deviceModel == other.deviceModel &&
                sdkVersion == other.sdkVersion &&
                osVersion == other.osVersion &&
                logEnvironment == other.logEnvironment &&
                androidAppInfo == other.androidAppInfo
    }

    override fun toString(): String {
        // Labels the type as ApplicationInfo and the SDK field as sessionSdkVersion.
        return "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=$sdkVersion, osVersion=$osVersion, logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
    }
}
