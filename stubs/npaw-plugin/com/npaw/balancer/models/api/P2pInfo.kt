// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the P2P settings
// that the balancer's API answer carries, as far as the bundled P2P code reads them.
package com.npaw.balancer.models.api

/** P2P timing scales; a missing value is null. */
data class P2pInfo(
    val p2pFirstByteTimeoutScale: Double? = null,
    val p2pFirstByteTimeoutCap: Double? = null,
    val p2pFallbackBudgetScale: Double? = null,
    val p2pFallbackBudgetCap: Double? = null,
)
