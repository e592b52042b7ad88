// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the loader that
// fetches a single-file DASH index, as the bundled P2P manifest code calls it.
package com.npaw.balancer.providers.p2p

import okhttp3.Request

/** Loads the bytes a request names; null when they can't be had. */
fun interface DashSingleFileIndexLoader {
    fun load(request: Request): ByteArray?
}
