// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): PlayerInfo.
// Marks an adapter that reports player info (the getters live on PlayerAdapter).
package com.npaw.analytics.video.player;

public interface PlayerInfo {
}
