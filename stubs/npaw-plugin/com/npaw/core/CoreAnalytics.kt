// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the analytics core,
// as far as the bundled session code calls it. Data stays on the device: nothing is sent.
package com.npaw.core

import com.npaw.core.consumers.nqs.fastdata.FastDataService
import com.npaw.core.listeners.background.BackgroundDetectionListener
import com.npaw.core.params.CoreParams
import com.npaw.core.sessions.CoreSession
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.sessions.Session

class CoreAnalytics(
    var isEnabled: Boolean = false,
    private val fastDataService: FastDataService = FastDataService(),
) {
    private val commonVariables = HashMap<Pair<String, String>, Any>()
    private val backgroundDetectionListeners = java.util.concurrent.CopyOnWriteArrayList<BackgroundDetectionListener>()
    private var coreSession: CoreSession? = null

    val coreParams = CoreParams()

    /** The core session, made on first use. */
    @Synchronized
    fun getOrGenerateNewSession(): CoreSession = coreSession ?: CoreSession(fastDataService).also { coreSession = it }

    fun addBackgroundDetectionListener(listener: BackgroundDetectionListener) {
        backgroundDetectionListeners.add(listener)
    }

    fun removeBackgroundDetectionListener(listener: BackgroundDetectionListener) {
        backgroundDetectionListeners.remove(listener)
    }

    /** Makes [value] reachable under the module and name. */
    fun registerCommonVariable(module: String, name: String, value: Any) {
        commonVariables[module to name] = value
    }

    /** Takes one request; nothing leaves the device, so it fails unless it goes to BLACK_HOLE. */
    fun pushData(
        eventConsumer: EventConsumer,
        endpoint: String,
        httpMethod: HttpMethod,
        params: Map<String, String>,
        session: Session,
        onSuccessCallback: () -> Unit,
        onFailCallback: () -> Unit,
    ) {
        if (eventConsumer == EventConsumer.BLACK_HOLE) onSuccessCallback() else onFailCallback()
    }
}
