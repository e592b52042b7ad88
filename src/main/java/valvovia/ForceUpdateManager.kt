/*
 * Decides whether to ask the host to install an app update and whether that update must be forced.
 * A feature-toggle variant, decoded once at construction, supplies the enable flag and a minimum
 * version, which is compared part by part with the installed version name. runUpdateCheck compares
 * the host's value with the one kept in the settings store and records it. It then requests the
 * install with a listener that reports failure or download start.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class ForceUpdateManager(
    private val host: RemoteTimeProvider,
    private val versionStore: SettingsStore,
    private val installManager: InstallManager,
    private val appUpdateInstaller: AppUpdateInstaller,
    private val dispatcher: UpdateDispatcher,
    featureToggles: FeatureToggles,
    appInfo: AppInfo
) {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Set only when an install is requested. Once true, every later check on this instance returns
     * at once.
     */
    private var dialogShown = false
    /**
     * A variant with a payload is decoded into UpdateInfo, taking enabled from the variant;
     * otherwise UpdateInfo.DEFAULT is used.
     */
    private val config =
        featureToggles.unleash.getVariant("android-update-app")
            .let { variant ->
                variant.payload?.let { payload ->
                    featureToggles.cache.decodeFromString(
                        UpdateInfo.Companion.serializer(),
                        payload.valueAsString,
                    ).copy(enabled = variant.enabled)
                } ?: UpdateInfo.DEFAULT
            }
    private val remoteVersionParts = AppVersionParser.parse(config.minVersion)
    private val installedVersionParts = AppVersionParser.parse(appInfo.versionName)

    suspend fun runUpdateCheck(): Unit? {
        logd(
            buildString {
                append("Check update. Update dialog showed during this session = ")
                append(dialogShown)
            },
            LOGGER
        )
        logd("Unleash. force update is enabled = ${config.enabled}", LOGGER)
        logd("Unleash. version = AppVersion(parts=$remoteVersionParts)", LOGGER)
        logd("Manager. installed version = AppVersion(parts=$installedVersionParts)", LOGGER)
        logd("Manager. calculated force updated flag = $isForceUpdateRequired ", LOGGER)

        if (dialogShown) return Unit
        val versionCode = host.fetchRemainingTime()
        logd("Store. has update = ${versionCode > 0}. version code = $versionCode", LOGGER)
        if (versionCode <= 0L) return Unit
        val lastVersionCodeShown = versionStore.get(key = KEY_VERSION, default = 0L)
        // The new value is stored whenever it differs, even when the check below then returns
        // without installing.
        if (lastVersionCodeShown.compareTo(versionCode) != 0) {
            versionStore.put(KEY_VERSION, versionCode)
        }
        logd("Manager. Last shown dialog for version = $lastVersionCodeShown", LOGGER)
        // For example, stored 42 and current 42 return here unless a forced update is required,
        // while current 43 proceeds.
        if (versionCode <= lastVersionCodeShown && !isForceUpdateRequired) return Unit
        dialogShown = true
        versionStore.put(
            key = KEY_VERSION,
            value = versionCode
        )
        logd("Manager. try start update process. forced = $isForceUpdateRequired", LOGGER)
        host.installAppUpdate(isForceUpdateRequired, listener)
        return Unit
    }

    /**
     * Missing parts count as 0. Installed [1, 2] against minimum [1, 2, 1] first differs at index
     * 2, where 0 < 1, so the update is required. Equal versions or a disabled config give false.
     */
    private val isForceUpdateRequired: Boolean
        get() {
            if (!config.enabled) return false
            val max = maxOf(installedVersionParts.size, remoteVersionParts.size)
            for (i in 0..<max) {
                val installed = installedVersionParts.getOrElse(i) { 0 }
                val remote = remoteVersionParts.getOrElse(i) { 0 }
                if (installed != remote) return installed < remote
            }
            return false
        }

    /**
     * The lambda's dispatcher parameter shadows the constructor property, so callbacks go to the
     * dispatcher passed in by the caller.
     */
    private val listener = DispatchFunction5 { exception, dispatcher, forced ->
        if (exception != null) {
            dispatcher.onException(forced, exception)
        } else {
            dispatcher.onStartDownloading(forced)
        }
    }

    companion object {
        private val KEY_VERSION = TextValue("KEY_APP_UPDATE_VERSION")
        private val LOGGER = LazyValue("AppUpdateManager")
    }
}
