// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): AdAdapter.
// Tracks the ad view of a video adapter with the same flags as a player adapter.
package com.npaw.analytics.video.ads;

import com.npaw.analytics.video.player.PlayerAdapter;

public class AdAdapter<PlayerT> extends PlayerAdapter<PlayerT> {
    public AdAdapter(PlayerT player) {
        super(player, null);
    }
}
