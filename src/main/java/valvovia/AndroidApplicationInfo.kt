/*
 * Groups an app's package name, version name and build strings with details of the current process
 * and of the app's processes. It also stores the device manufacturer, which the init block reads
 * from Build.MANUFACTURER when the object is built. equals, hashCode and toString cover all six
 * values, including the manufacturer, which callers cannot pass in.
 */
package valvovia

import android.os.Build

public class AndroidApplicationInfo(
        packageName: String,
        versionName: String,
        appBuildVersion: String,
        currentProcessDetails: ProcessDetails,
        appProcessDetails: ArrayList<ProcessDetails>
) {
    public val packageName: String
    public val versionName: String
    public val appBuildVersion: String
    public val currentProcessDetails: ProcessDetails
    public val appProcessDetails: ArrayList<ProcessDetails>
    /**
     * Not a constructor parameter; the init block fills it. Two objects made from the same
     * arguments on one device therefore compare equal.
     */
    private val deviceManufacturer: String
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidApplicationInfo) return false
        if (packageName != other.packageName) return false
        if (versionName != other.versionName) return false
        if (appBuildVersion != other.appBuildVersion) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (currentProcessDetails != other.currentProcessDetails) return false
        if (appProcessDetails != other.appProcessDetails) return false
        return true
    }
    public override fun hashCode(): Int {
        var result: Int = ((packageName.hashCode() * 31) + versionName.hashCode())
        result = ((result * 31) + appBuildVersion.hashCode())
        result = ((result * 31) + deviceManufacturer.hashCode())
        result = ((result * 31) + currentProcessDetails.hashCode())
        return ((result * 31) + appProcessDetails.hashCode())
    }
    public override fun toString(): String {
        return "AndroidApplicationInfo(packageName=${packageName}, versionName=${versionName}, appBuildVersion=${appBuildVersion}, deviceManufacturer=${deviceManufacturer}, currentProcessDetails=${currentProcessDetails}, appProcessDetails=${appProcessDetails})"
    }
    init {
        this.packageName = packageName
        this.versionName = versionName
        this.appBuildVersion = appBuildVersion
        this.currentProcessDetails = currentProcessDetails
        // The caller's list is stored as is, so adding to or removing from it later changes equals
        // and hashCode. Order also matters: [a, b] and [b, a] are not equal.
        this.appProcessDetails = appProcessDetails
        val manufacturer: String = Build.MANUFACTURER
        deviceManufacturer = manufacturer
    }
}
