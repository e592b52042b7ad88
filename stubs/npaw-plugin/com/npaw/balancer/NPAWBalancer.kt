// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the CDN balancer
// entry point, as far as the bundled media3 balancer calls it. Nothing is balanced: requests go
// through a plain client.
package com.npaw.balancer

import okhttp3.OkHttpClient

class NPAWBalancer {
    val balancer: Balancer = Balancer()

    class Balancer {
        /** The client that requests go through. */
        var client: OkHttpClient = OkHttpClient()
            private set

        fun setCustomOkHttpClient(okHttpClient: OkHttpClient) {
            client = okHttpClient
        }
    }
}
