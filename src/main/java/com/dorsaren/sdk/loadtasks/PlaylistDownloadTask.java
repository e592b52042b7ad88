/*
 * Downloads a playlist, reads its whole body into memory (decompressing it when the headers mark
 * it as gzip) and passes it to the playlist tracker for parsing. A successful response comes back
 * with the tracker's bytes, or with the original bytes if the tracker throws
 * HandlePlaylistException. A non-successful response is returned unchanged with its body unread.
 * Any other exception while reading or parsing closes the response and is rethrown.
 */
package com.dorsaren.sdk.loadtasks;

import android.net.Uri;
import android.util.Log;

import com.dorsaren.sdk.dto.NativePlayerResponse;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.PlaylistNativePlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.network.OkHttpProvider;
import com.dorsaren.sdk.playlists.PlaylistTracker;
import com.dorsaren.sdk.playlists.exceptions.HandlePlaylistException;
import com.dorsaren.sdk.utils.HttpUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.GzipSource;

/**
 * Task that downloads playlist from url
 */
public class PlaylistDownloadTask implements Callable<PlayerResponse> {

    public final PlaylistPlayerRequest request;
    public final PlaylistTracker tracker;

    public PlaylistDownloadTask(PlaylistPlayerRequest request, PlaylistTracker tracker) {
        this.request = request;
        this.tracker = tracker;
    }

    @Override
    public final NativePlayerResponse call() throws Exception {
        Uri url = request.uri;
        Request okRequest = new Request.Builder()
                .headers(Headers.of(request.headers))
                .url(url.toString())
                .build();
        Response response = OkHttpProvider.getClient().newCall(okRequest).execute();
        NativePlayerResponse finalResponse;
        // isSuccessful covers 2xx codes; a 404, for example, skips buffering and parsing and is
        // wrapped as it is.
        if (response.isSuccessful()) {
            InputStream inputStream;
            try {
                okio.Buffer result = new okio.Buffer();
                if (HttpUtils.isGzip(response.headers())) {
                    // The body is decompressed here, which is why PlaylistNativePlayerResponse
                    // drops the Content-Encoding and Content-Length headers.
                    GzipSource source = new GzipSource(response.body().source());
                    result.writeAll(source);
                } else {
                    // A plain body is buffered as well, so it can still be passed through after parsing.
                    result.writeAll(response.body().source());
                }
                // readByteArray drains the buffer, so body is the one copy kept for both parsing
                // and the fallback path.
                byte[] body = result.readByteArray();
                inputStream = new ByteArrayInputStream(body);
                try {
                    byte[] playlist = tracker.parsePlaylist(inputStream, url);
                    finalResponse = new PlaylistNativePlayerResponse(response, playlist);
                } catch (HandlePlaylistException e) {
                    // A playlist that cannot be handled is passed through with its original content
                    // instead of failing the load.
                    Log.e("PlaylistDownloadTask", "Handle playlist error " + e.getMessage());
                    finalResponse = new PlaylistNativePlayerResponse(response, body);
                }
            } catch (Exception e) {
                // Closing frees the connection before the error propagates; on success the caller
                // gets the response unclosed inside the returned object.
                response.close();
                throw e;
            }
        } else {
            finalResponse = new NativePlayerResponse(response);
        }
        return finalResponse;
    }
}
