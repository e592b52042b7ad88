/*
 * Owns a platform MediaSession and its compat token, and attaches a MediaSessionCallback to it.
 * setCallback works under the manager's lock: it installs the callback's platform callback on the
 * session. Then, under the callback's own lock, it points the callback back at this manager
 * through a weak reference and rebuilds the callback's dispatch handler on the looper of the given
 * handler.
 */
package valvovia;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;

import java.lang.ref.WeakReference;

public class MediaSessionManager {
    public PlaybackStateCompat playbackState;
    public MediaMetadataCompat metadata;
    public MediaSessionCallback callback;
    public final MediaSessionCompat$Token sessionToken;
    public final Object lock = new Object();
    public boolean active = false;
    public final RemoteCallbackList callbacks = new RemoteCallbackList();
    public final MediaSession session;

    public MediaSessionManager(Context context) {
        // createSession can be overridden and runs during construction, so an override runs before
        // any subclass field initializers.
        this.session = createSession(context);
        this.sessionToken = new MediaSessionCompat$Token(this.session.getSessionToken(), new android.support.v4.media.session.d(this));
        this.session.setFlags(3);
    }

    public MediaSession createSession(Context context) {
        return new MediaSession(context, "CastMediaSession");
    }

    public final void setCallback(MediaSessionCallback mediaSessionCallback, Handler handler) {
        synchronized (this.lock) {
            this.callback = mediaSessionCallback;
            MediaSession mediaSession = this.session;
            // A null callback clears only the platform side; the previous MediaSessionCallback
            // object is left as it was.
            mediaSession.setCallback(mediaSessionCallback == null ? null : mediaSessionCallback.platformCallback, handler);
            if (mediaSessionCallback != null) {
                synchronized (mediaSessionCallback.lock) {
                    // The weak reference lets the callback reach its manager without keeping it
                    // alive.
                    mediaSessionCallback.owner = new WeakReference(this);
                    Handler handler2 = mediaSessionCallback.handler;
                    if (handler2 != null) {
                        // Messages still pending on the old handler are dropped, so none of them
                        // runs after the switch.
                        handler2.removeCallbacksAndMessages(null);
                    }
                    // A null handler leaves the callback with no dispatch handler.
                    mediaSessionCallback.handler = handler != null ? new CallbackHandler(mediaSessionCallback, handler.getLooper(), 8) : null;
                }
            }
        }
    }
}
