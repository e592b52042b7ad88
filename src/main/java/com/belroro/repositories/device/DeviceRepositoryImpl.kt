/*
 * Answers device questions from Android platform sources: Build constants, secure settings, window
 * or display metrics, and DeviceHelper's device type, which getDeviceTypeName and
 * getDeviceCategory map to two different fixed vocabularies. The device UUID is the only state
 * kept. The init block starts a background read of any stored id into cachedDeviceUuid, and
 * getDeviceUUID derives an id and persists it on the IO scope when that cache is still null.
 * Neither path blocks the caller, so getDeviceUUID can derive the id itself before the stored one
 * has loaded.
 */
package com.belroro.repositories.device

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.datastore.preferences.core.stringPreferencesKey
import com.belroro.repositories.models.NavigationMode
import com.belroro.repositories.settings.core.DataStoreWrapper
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DeviceRepositoryImpl @Inject constructor(
     @ApplicationContext val applicationContext: Context,
     private val dataStoreWrapper: DataStoreWrapper,
     private val currentActivityHelper: CurrentActivityHelper
) : DeviceRepository {

    /**
     * The IO dispatcher runs the DataStore reads and writes off the caller's thread, and
     * SupervisorJob keeps one failed job from cancelling the other jobs in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Null means no id is known yet; the init block turns an empty stored string into null here.
     */
    private var cachedDeviceUuid: String? = null

    /**
     * The WindowManager is resolved only on first use, and only the API 30 and above branch of
     * getScreenResolution uses it.
     */
    private val _wm: Lazy<WindowManager> = lazy {
        applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    init {
        scope.launch {
            val uuid = dataStoreWrapper.get(deviceUuidKey, "")
            cachedDeviceUuid = if (uuid.isEmpty()) null else uuid
        }
    }

    override fun getNavigationMode(): NavigationMode {
        // If the setting is absent, getInt returns the default of -1, and NavigationMode.fromInt
        // maps whatever integer arrives.
        val modeInt = Settings.Secure.getInt(
            applicationContext.contentResolver,
            "navigation_mode",
            -1
        )
        return NavigationMode.fromInt(modeInt)
    }

    override fun getDeviceTypeName(): String {
        return when (getDeviceType()) {
            DeviceType.PHONE -> "androidPhone"
            DeviceType.TABLET -> "androidTablet"
            DeviceType.UNKNOWN -> "androidUnknown"
        }
    }

    override  fun getScreenResolution(): String {
        // From API 30 (R) the size comes from the current window bounds; older versions fall back
        // to resource display metrics. A 1080 by 2400 result is returned as "1080x2400".
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = _wm.value.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            applicationContext.resources.displayMetrics.widthPixels
        }

        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = _wm.value.currentWindowMetrics
            windowMetrics.bounds.height()
        } else {
            applicationContext.resources.displayMetrics.heightPixels
        }

        return "${width}x${height}"
    }

    override fun getDeviceCategory(): String {
        return when (getDeviceType()) {
            DeviceType.PHONE -> "mobile"
            DeviceType.TABLET -> "tablet"
            DeviceType.UNKNOWN -> "other"
        }
    }

    override fun logDeviceModel(): String {
        return Build.MODEL
    }

    override fun getDeviceType(): DeviceType = DeviceHelper.getDeviceType(applicationContext)

    override fun logOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    override fun getDeviceUUID(): UUID {
        var cachedDeviceId = cachedDeviceUuid

        if (cachedDeviceId == null) {
            // Name-based UUID from the Android ID and one digit per build property length; stored for later calls
            val hashSource = StringBuilder().apply {
                append("${Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)}-")
                // Each property adds the last digit of its length, giving twelve digits in total.
                // For example, a BRAND of length 6 adds "6" and a MODEL of length 12 adds "2".
                append((Build.BOARD.length % 10).toString() + (Build.BRAND.length % 10).toString() + (Build.DEVICE.length % 10).toString() + (Build.DISPLAY.length % 10).toString() + (Build.HOST.length % 10).toString() + (Build.ID.length % 10).toString() + (Build.MANUFACTURER.length % 10).toString() + (Build.MODEL.length % 10).toString() + (Build.PRODUCT.length % 10).toString() + (Build.TAGS.length % 10).toString() + (Build.TYPE.length % 10).toString() + (Build.USER.length % 10).toString())
            }.toString().toByteArray()

            // nameUUIDFromBytes builds a version 3 (MD5-based) UUID, so identical input bytes
            // always give the identical id.
            cachedDeviceId = UUID.nameUUIDFromBytes(hashSource).toString()
            // A val snapshot gives the launched coroutine a fixed value to store.
            val localDeviceId = cachedDeviceId

            // The write and the cache update finish later. Until then, each call finds the cache
            // null and derives the same value again.
            scope.launch {
                dataStoreWrapper.set(deviceUuidKey, localDeviceId)
                cachedDeviceUuid = localDeviceId
            }
        }

        // fromString throws IllegalArgumentException for a malformed string, and that includes a
        // bad value read from storage.
        return UUID.fromString(cachedDeviceId)
    }



    override fun logManufacturer(): String {
        return Build.MANUFACTURER
    }

    companion object {
        /**
         * The preference key that the init block reads and that getDeviceUUID writes.
         */
        private val deviceUuidKey = stringPreferencesKey("DEVICE_UUID")
    }
}
