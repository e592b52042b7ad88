/*
 * Runs a local NanoHTTPD server that routes each request by the end of its URI and hands the
 * actual fetch to a dispatcher. Manifest requests (.m3u8 for HLS, .mpd for DASH) are resolved to a
 * remote playlist URI and dispatched with the matching tracker, which also becomes the current
 * playlistTracker. Every other request is treated as a segment: it is looked up in that tracker
 * and dispatched, or, if unknown, forwarded to its remote origin. startServer must run first
 * because it creates the trackers, and segment handling depends on a manifest having set
 * playlistTracker.
 */
package com.dorsaren.sdk;

import android.net.Uri;

import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.dto.SimplePlayerRequest;
import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.ManifestsTracker;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.dash.DashPlaylistTracker;
import com.dorsaren.sdk.playlists.dash.LocalOrigin;
import com.dorsaren.sdk.playlists.exceptions.NoSuchSegmentException;
import com.dorsaren.sdk.playlists.hls.HlsPlaylistTracker;
import com.dorsaren.sdk.webview.WebViewTaskDispatcher;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public class HttpProxy extends NanoHTTPD {
    /**
     * Both patterns are applied with find() and anchored at the end, so "/live/index.m3u8" matches
     * HLS while "/live/seg1.ts" matches neither.
     */
    public final static Pattern hlsPattern = Pattern.compile("(m3u8)$");
    public final static Pattern dashPattern = Pattern.compile("(mpd)$");
    /**
     * Set from the constructor's port, then rebuilt in startServer from the hostname and port the
     * server actually bound.
     */
    public LocalOrigin localOrigin;
    /**
     * Optional listener; serve reports failures to it only when it is set.
     */
    public TeleportEvents events;
    public final Dispatcher dispatcher;
    /**
     * Tracker for the manifest type served most recently; serveSegment reads it, so it stays null
     * until a manifest request has been handled.
     */
    public PlaylistTracker playlistTracker;
    /**
     * These three trackers are created in startServer and remain null until it runs.
     */
    public HlsPlaylistTracker hlsTracker;
    public DashPlaylistTracker dashTracker;
    public ManifestsTracker manifestsTracker;

    public HttpProxy(final int port, final WebViewTaskDispatcher dispatcher) {
        super(port);
        this.dispatcher = dispatcher;
        this.localOrigin = new LocalOrigin("localhost", port);
    }

    /**
     * Copies every header of the dispatched response onto the outgoing NanoHTTPD response.
     */
    public static void copyHeaders(PlayerResponse playerResponse, Response response) {
        for(Map.Entry<String, String> headerEntry : playerResponse.getHeaders().entrySet()) {
            response.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
    }

    @Override
    public final Response serve(IHTTPSession session) {

        Response response;

        try {
            // HLS is tested first, then DASH; anything without a manifest extension becomes
            // UNKNOWN and is served as a segment.
            final ManifestType m =
                    hlsPattern.matcher(session.getUri()).find()
                            ? ManifestType.HLS
                            : dashPattern.matcher(session.getUri()).find()
                            ? ManifestType.DASH
                            : ManifestType.UNKNOWN;
            if (m != ManifestType.UNKNOWN) {
                response = serveManifest(m, session);
            } else {
                response = serveSegment(session);
            }
        } catch (Exception e) {
            // Every failure becomes a plain-text 500, but only the exception's cause is passed to
            // the listener: an ExecutionException from Future.get reports the task's own
            // exception, while an exception with no cause is not reported.
            if (events != null) {
                final Throwable t = e.getCause();
                if (t != null) {
                    events.onError(t);
                }
            }
            response = newFixedLengthResponse(Response.Status.INTERNAL_ERROR,
                    MIME_PLAINTEXT,
                    "Teleport internal error");
        }
        return response;
    }

    /**
     * Resolves the remote playlist URI, switches playlistTracker to the tracker for this manifest
     * type, then waits on the dispatcher's future and returns the upstream response with its
     * status, content type, length and headers.
     */
    public final Response serveManifest(
            final ManifestType m,
            final IHTTPSession session
    ) throws InterruptedException, ExecutionException {
        // A "tlprt" query parameter takes priority, naming a manifest already registered in the
        // manifests tracker.
        Uri uri = getPlaylistUri(session);
        if (m == ManifestType.DASH) {
            playlistTracker = dashTracker;
        } else if (m == ManifestType.HLS) {
            playlistTracker = hlsTracker;
            // Only HLS has a fallback: the request path, its hash code and the parsed URI form an
            // Id that the HLS tracker resolves to a remote playlist.
            if (uri == null) {
                final Uri inputUri = Uri.parse(session.getUri());
                final String path = inputUri.getPath();
                uri = hlsTracker
                        .resolveUri(new Id(path, path.hashCode(), inputUri));
            }
        }
        // Reached for DASH without a tracked parameter, or when neither lookup finds the playlist;
        // the client gets a 400 instead of an exception.
        if (uri == null) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST,
                    "application/vnd.apple.mpegurl",
                    "Playlist with path: "
                            + session.getUri()
                            + " not unknown in TeleportSDK");
        }

        final PlaylistPlayerRequest playlistPlayerRequest
                = new PlaylistPlayerRequest(uri, session);
        // Blocks this server thread until the dispatched task completes; a failed task surfaces as
        // ExecutionException, which serve turns into a 500.
        final PlayerResponse response = (PlayerResponse)
                dispatcher.dispatchPlaylist(playlistPlayerRequest, playlistTracker)
                        .get();
        final Response resp = newFixedLengthResponse(
                Response.Status.lookup(response.getStatusCode()),
                response.getContentType(),
                response.getInputStream(),
                response.getContentLength());
        copyHeaders(response, resp);
        return resp;
    }

    /**
     * Serves a non-manifest request either as a known segment of the current playlist or by
     * forwarding it to the remote origin, then builds the reply from the upstream response as
     * serveManifest does.
     */
    public final Response serveSegment(
            final IHTTPSession session
    ) throws ExecutionException, InterruptedException {
        final Dispatcher d = this.dispatcher;
        // Rebuilds the request as an absolute local URI, with scheme http, authority
        // localOrigin.host (no port), and the raw path and query, so it can be turned into an Id
        // for tracker lookup.
        final Uri uri = new Uri.Builder()
                .scheme("http")
                .encodedAuthority(localOrigin.host)
                .encodedPath(session.getUri())
                .encodedQuery(session.getQueryParameterString())
                .build();
        uri.toString();
        final Id u = Id.fromUri(uri);
        Future<PlayerResponse> future;
        try {
            // Throws NoSuchSegmentException when the tracker holds no segment for this Id; any
            // other exception here propagates to serve and yields a 500.
            final Segment segment = playlistTracker.findSegment(Id.fromUri(uri));
            final SegmentPlayerRequest segmentPlayerRequest =
                    new SegmentPlayerRequest(segment, session);
            future = d.dispatch(segmentPlayerRequest);
        } catch (NoSuchSegmentException ignored) {
            playlistTracker.toString();
            u.toString();
            // Unknown segment: proxy the request straight to its remote origin
            final PlaylistTracker p = playlistTracker;
            // The tracker maps the local Id back to its remote URI, and only that URI's scheme and
            // authority are used below.
            final Uri o = p instanceof HlsPlaylistTracker
                    ? ((HlsPlaylistTracker) p).resolveUri(u)
                    : p.resolveUri(u);
            // Keeps the local path and query but swaps in the remote scheme and authority, so a
            // request for /a/seg7.ts?x=1 goes to /a/seg7.ts?x=1 on the resolved origin.
            final Uri proxyUri = uri.buildUpon()
                    .scheme(o.getScheme())
                    .encodedAuthority(o.getEncodedAuthority())
                    .build();
            final SimplePlayerRequest req = new SimplePlayerRequest(proxyUri, session);
            future = d.dispatch(req);
        }
        // Both branches leave a future here; waiting blocks this thread until the upstream
        // response arrives.
        final PlayerResponse response = future.get();
        final Response resp = newFixedLengthResponse(
                Response.Status.lookup(response.getStatusCode()),
                response.getContentType(),
                response.getInputStream(),
                response.getContentLength());
        copyHeaders(response, resp);
        return resp;
    }

    /**
     * Returns the URI registered for the first "tlprt" value, or null when the parameter is
     * absent, empty, or not tracked.
     */
    private Uri getPlaylistUri(final IHTTPSession iHTTPSession) {
        Uri uri = null;
        final List<String> param = iHTTPSession.getParameters().get("tlprt");
        if (param != null
                && !param.isEmpty()) {
            final ManifestsTracker t = manifestsTracker;
            final String id = param.get(0);
            if (id != null) {
                uri = t.tracked.get(id);
            }
        }
        return uri;
    }

    /**
     * Must be called before any request is served: start() binds the socket first, so
     * getListeningPort reports the real port even when the constructor was given 0, and only then
     * are the trackers built from that origin.
     */
    public final void startServer() throws IOException {
        start();
        localOrigin = new LocalOrigin(getHostname(),
                getListeningPort());
        hlsTracker = new HlsPlaylistTracker(
                localOrigin
                        .scheme
                        + "://"
                        + localOrigin.host);
        dashTracker = new DashPlaylistTracker(localOrigin);
        manifestsTracker = new ManifestsTracker(localOrigin);
    }

    /**
     * UNKNOWN sends a request to serveSegment instead of serveManifest.
     */
    public enum ManifestType {
        DASH,
        HLS,
        UNKNOWN,
    }
}
