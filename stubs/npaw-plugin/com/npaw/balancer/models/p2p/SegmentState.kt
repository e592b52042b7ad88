// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): SegmentState.
package com.npaw.balancer.models.p2p

/** Life of a P2P segment in the store: being fetched, ready to serve, failed, or evicted. */
enum class SegmentState { ACQUIRING, READY, FAILED, EVICTED }
