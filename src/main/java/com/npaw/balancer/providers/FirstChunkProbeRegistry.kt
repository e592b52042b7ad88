package com.npaw.balancer.providers

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call

/**
 * Thread-safe registry of in-flight [FirstChunkProbeTag] instances, keyed by
 * their [Call].
 *
 * Keying off [Call] instances is safe: OkHttp does not reuse or recycle [Call]
 * objects across lifetimes, so the identity hash is stable for the duration of
 * the call.
 */
internal object FirstChunkProbeRegistry {
    private val probes = ConcurrentHashMap<Call, FirstChunkProbeTag>()

    fun register(call: Call, probe: FirstChunkProbeTag) {
        // Registering the same call again replaces its earlier probe.
        probes[call] = probe
    }

    fun get(call: Call): FirstChunkProbeTag? = probes[call]

    /**
     * Returns the removed probe, or null when none was registered.
     */
    fun unregister(call: Call): FirstChunkProbeTag? = probes.remove(call)
}
