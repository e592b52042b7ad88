// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the service that
// hands out the analytics configuration. Nothing is asked of a server: the answer is the default
// configuration, without a token.
package com.npaw.core.consumers.nqs.fastdata

import com.npaw.shared.core.nqs.Config

class FastDataService(val defaultFastDataConfig: Config = Config()) {
    suspend fun requestConfig(): Config = defaultFastDataConfig
}
