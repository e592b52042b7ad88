/*
 * Fetches the session config from FastDataService on the IO dispatcher. A fetch starts only in
 * INIT, at most once per retryInterval milliseconds, and never while another is in flight. A
 * config with a token is applied, handed to onConfigLoaded and moves INIT to READY. An empty token
 * or an exception leaves the state at INIT.
 */
package com.npaw.core.sessions

import com.npaw.core.consumers.nqs.fastdata.FastDataService
import com.npaw.shared.core.nqs.Config
import com.npaw.shared.core.sessions.Session
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoreSession(
    private val fastDataService: FastDataService,
    private val retryInterval: Long = 1000,
    private val onConfigLoaded: ((Config) -> Unit)? = null
) : Session(fastDataService.defaultFastDataConfig) {

    private var lastRequestTime: Long = 0L
    private val isRequestingConfig = java.util.concurrent.atomic.AtomicBoolean(false)

    init {
        init()
    }

    private fun requestConfig() {
        val now = System.currentTimeMillis()
        // With the default 1000 ms, a call 400 ms after the last request is skipped;
        // lastRequestTime 0 lets the first call through.
        val shouldRequestConfig = currentState == State.INIT && now - lastRequestTime >= retryInterval
        if (!shouldRequestConfig) return
        // Only one caller can claim the in-flight flag; the others return at once.
        if (!isRequestingConfig.compareAndSet(false, true)) return

        lastRequestTime = now

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val config = fastDataService.requestConfig()
                if (config.token.isNullOrEmpty()) {
                    updateState(State.INIT)
                } else {
                    setConfig(config)
                    onConfigLoaded?.invoke(config)
                    // Only INIT is advanced, so any other state reached meanwhile is not
                    // overwritten.
                    if (state == State.INIT) updateState(State.READY)
                }
            } catch (_: Exception) {
                updateState(State.INIT)
            }
        }.invokeOnCompletion {
            // The flag clears on success, failure or cancellation alike, so a later init can
            // retry.
            isRequestingConfig.set(false)
        }
    }

    override fun init() {
        requestConfig()
    }

}
