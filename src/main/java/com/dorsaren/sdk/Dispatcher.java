/*
 * Base class for request dispatchers. Subclasses turn a player request, or a playlist request with
 * its tracker, into a future response; each instance owns its own cached thread pool, and
 * segmentAcceptor stays null until assigned.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.playlists.PlaylistTracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Base class for dispatchers of player requests
 */
public abstract class Dispatcher {
    public SegmentAcceptor segmentAcceptor = null;
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public abstract Future<PlayerResponse> dispatch(PlayerRequest request);
    public abstract Future<PlayerResponse> dispatchPlaylist(PlaylistPlayerRequest request, PlaylistTracker playlistTracker);
}
