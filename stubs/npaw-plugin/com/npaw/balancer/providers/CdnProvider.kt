// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): a CDN delivery
// provider of the balancer.
package com.npaw.balancer.providers

/**
 * A CDN the balancer can fetch chunks from, named as the balancer reports it.
 */
open class CdnProvider(val name: String) : Provider()
