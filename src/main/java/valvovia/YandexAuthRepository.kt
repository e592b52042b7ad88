/*
 * Yandex authenticator that treats a user as authorized when a non-empty token is stored under
 * YANDEX_TOKEN. Construction starts collecting mapped activity results on a main-dispatcher scope
 * with its own job, and a SuspendAction bound to this instance handles them. Authorization goes
 * through an externally set launcher.
 */
package valvovia

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers


class YandexAuthRepository(
    resultHub: ActivityResultHub,
    eventSink: AuthEventSink,
    authRepository: AuthRepository,
    settingsStore: SettingsStore,
    eventChannel: EventChannel
) : BaseAuthenticator(authRepository) {
    @JvmField
    var authLauncher: AuthLauncher? = null
    @JvmField
    val settingsStore: SettingsStore
    @JvmField
    val eventSink: AuthEventSink
    @JvmField
    val eventChannel: EventChannel
    @JvmField
    val provider: AuthProvider

    init {
        this.settingsStore = settingsStore
        this.eventSink = eventSink
        this.eventChannel = eventChannel
        provider = AuthProvider.Yandex
        val scope = ScopeFactory.create(Dispatchers.Main.plus(ComposeSerialUtils.createJob()))
        val results = MappedFlow(resultHub.results, 3)
        val action = SuspendAction(this, null, 20)
        // Collection starts only after the fields above are set, so the handler can read them.
        FlowWithAction(results, action, 2).launchIn(scope)
    }

    override fun reset(): Unit = Unit

    override fun getEventChannel(): EventChannel {
        return eventChannel
    }

    override suspend fun isAuthorized(): Boolean {
        val token = settingsStore.getString(TOKEN_KEY, "")
        return (token as CharSequence).length > 0
    }

    override suspend fun clearToken(): Any? {
        // Clearing writes an empty string, which isAuthorized reads as not authorized; a missing
        // key also defaults to empty.
        return settingsStore.saveString(TOKEN_KEY, "")
    }

    override fun getProvider(): AuthProvider {
        return provider
    }

    override suspend fun authorize(force: Boolean) {
        val request = YandexAuthRequest()
        val launcher = authLauncher
        if (launcher != null) {
            launcher.launch(request)
        } else {
            eventChannel.send(AuthUnavailableEvent(getAuthType()))
        }
    }

    companion object {
        @JvmField
        val TOKEN_KEY = PrefKey("YANDEX_TOKEN")
    }
}
