// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): SegmentLeaderRole.
package com.npaw.balancer.models.p2p

/** Whether this peer leads the fetch of a segment for the swarm, follows a leader, or neither. */
enum class SegmentLeaderRole { NONE, LEADER, FOLLOWER }
