package ru.welsavia.channelone.tv1player.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import ru.welsavia.channelone.tv1player.entities.DeviceType

/**
 * Tells phone, tablet and TV apart. The host app may set the TV flag from its configuration;
 * without it the UI mode decides.
 */
internal object DeviceUtils {
    /** OS name and device type as the trackers report them. */
    class Platform(val osName: String, val deviceType: String)

    /** Device facts read once from a context. */
    class DeviceInfo(context: Context) {
        val platform: String = detectPlatform(context).osName
    }

    @Volatile
    private var isTv: Boolean? = null

    fun setTv(isTv: Boolean) {
        this.isTv = isTv
    }

    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    private fun isTvDevice(context: Context?): Boolean {
        isTv?.let { return it }
        val uiModeManager = context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun getDeviceType(context: Context?): DeviceType = when {
        isTvDevice(context) -> DeviceType.TV
        context != null && isTablet(context) -> DeviceType.TABLET
        else -> DeviceType.MOBILE
    }

    fun detectPlatform(context: Context?): Platform {
        val type = getDeviceType(context)
        return Platform(type.os, type.type)
    }

    fun getUserOs(context: Context?): Platform = detectPlatform(context)

    fun getInstance(context: Context): DeviceInfo = DeviceInfo(context)
}
