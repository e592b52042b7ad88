/*
 * Wraps VideoView with a tracked PlaybackState and a saved position, so an ad video can be paused
 * and later resumed where it stopped. State and positions are read and written under lock, which
 * VastAdsManager also takes when it stores defaultPosition before pausing an ad. pause records the
 * position and notifies the PlayerEventForwarder entries in listeners. resume installs a one-shot
 * prepared listener that seeks back once the media is prepared again, then starts playback and
 * notifies the same entries. Completion and error listeners are fixed at construction and cannot
 * be replaced.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.CompletionHandler;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.ErrorHandler;
import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * VideoView с проверкой состояния и управлением воспроизведением
 */
public final class EasyVideoPlayer extends VideoView {
    /**
     * Holds PlayerEventForwarder instances; pause and resume cast every element, so any other type
     * added here fails with ClassCastException there.
     */
    public final ArrayList listeners = new ArrayList(1);
    public PlaybackState playbackState;
    public final Object lock = new Object();
    public PlayerStateListener stateListener;
    public final String tag;
    /**
     * Position in ms that resume seeks back to, plus 500; set by pause and cleared by setVideoPath
     * and stopPlayback.
     */
    public int savedPosition = 0; // Saved position in ms for pause/resume
    /**
     * Fallback used by pause when the player is PAUSED or reports position 0;
     * VastAdsManager.pauseCurrentAd2 writes it under lock, setVideoPath clears it, and
     * stopPlayback leaves it.
     */
    public int defaultPosition = 0; // Default position for saving current time
    public final MediaController mediaController;
    public boolean wasPlayingBeforePause = false; // Флаг для отслеживания состояния воспроизведения

    public EasyVideoPlayer(Context context, String tag) {
        super(context);

        this.playbackState = PlaybackState.STOPPED;
        this.tag = tag;

        setBackgroundColor(0x00000000); // Прозрачный фон (ARGB)

        this.mediaController = new MediaController(getContext());
        mediaController.setAnchorView(this);
        mediaController.setVisibility(View.GONE); // GONE не занимает место

        setMediaController(this.mediaController);

        // The overrides below throw, so the constructor must go through super to install the
        // completion and error handlers; the mode-0 prepared listener does the per-preparation
        // setup.
        super.setOnCompletionListener(new CompletionHandler(1, this));
        super.setOnErrorListener(new ErrorHandler(1, this));
        super.setOnPreparedListener(new VideoPreparedListener(0, this));
        // Consumes every info event until the mode-0 prepared listener replaces the MediaPlayer's
        // info listener with VideoRenderListener.
        setOnInfoListener(new SilentInfoListener());
    }

    /**
     * Получить текущую длительность видео
     */
    @Override
    public int getDuration() {
        // The STOPPED check avoids querying the MediaPlayer after stopPlayback; the lock is
        // released before super.getDuration, and an exception from an invalid player state also
        // yields 0.
        synchronized (lock) {
            if (this.playbackState == PlaybackState.STOPPED) {
                return 0;
            }
        }

        try {
            return super.getDuration();
        } catch (Exception e) {
            Logger2.log(">>> EasyVideoPlayer MediaPlayer state ERROR! " + e);
            Log.e("logos", e.toString());

            return 0;
        }
    }

    /**
     * Получить текущий уровень громкости
     */
    public int getVolume() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        if (audio == null) {
            return 0;
        } else {
            // Returns STREAM_MUSIC volume as a truncated percentage: 7 of 15 gives 46.66, so 46; a
            // max of 0 yields 0 instead of dividing by zero.
            double currentVolume = (double) audio.getStreamVolume(AudioManager.STREAM_MUSIC);

            double maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            if (maxVolume > 0.0)
                return (int) (currentVolume / maxVolume * 100);
            else
                return 0;
        }
    }

    /**
     * Приостановить воспроизведение
     */
    @Override
    public final void pause() {
        synchronized (lock) {
            Logger2.log("### EasyVideoPlayer pause() called, current state: " + playbackState);

            // PLAYING saves the live position; PAUSED sets savedPosition to defaultPosition and
            // clears wasPlayingBeforePause; LOADED skips saving and only logs below.
            if (playbackState == PlaybackState.PLAYING || playbackState == PlaybackState.PAUSED) {
                boolean wasPlaying = playbackState == PlaybackState.PLAYING;

                // Save current position and playing state
                try {
                    this.wasPlayingBeforePause = wasPlaying;
                    // Example: playing at 12000 ms saves 12000, while playing but reporting 0
                    // falls back to defaultPosition; a failing read resets both fields to 0 and
                    // false.
                    this.savedPosition = (wasPlaying && getCurrentPosition() > 0)
                        ? super.getCurrentPosition() // Playing: save current position
                        : defaultPosition; // Otherwise: use previously saved default

                    Logger2.log("### EasyVideoPlayer pause() - saved position: " + savedPosition + 
                            ", wasPlayingBeforePause: " + wasPlayingBeforePause);
                } catch (Exception e) {
                    Logger2.log(">>> EasyVideoPlayer pause() - failed to get position: " + e.getMessage());
                    this.savedPosition = 0;
                    this.wasPlayingBeforePause = false;
                }
            } else if (playbackState == PlaybackState.STOPPED) {
                Logger2.log("### EasyVideoPlayer pause() - already STOPPED, no action needed.");
                return;
            }

            // Only a PLAYING player is actually paused and reported to listeners, so repeating
            // pause on a PAUSED player never pauses or notifies again.
            if (playbackState == PlaybackState.PLAYING) {
                super.pause();
                playbackState = PlaybackState.PAUSED;

                // Notify listeners
                for (PlayerEventForwarder s : (ArrayList<PlayerEventForwarder>) listeners) {
                    s.onPause2();
                }

                Logger2.log("### EasyVideoPlayer PAUSED successfully.");
            } else {
                Logger2.log("### EasyVideoPlayer pause() - not in PLAYING state, no actual super.pause() performed.");
            }
        }
    }

    /**
     * Возобновить воспроизведение с сохранённой позиции
     */
    @Override
    public final void resume() {
        synchronized (lock) {
            Logger2.log("### EasyVideoPlayer resume() called, current state: " + playbackState + 
                    ", savedPosition: " + savedPosition);

            // Only PAUSED and STOPPED players resume; PLAYING and LOADED just log.
            if (this.playbackState == PlaybackState.PAUSED || this.playbackState == PlaybackState.STOPPED) {
                // Restore position if we have saved one
                if (savedPosition > 0) {
                    Logger2.log("### EasyVideoPlayer resume() - restoring from STOPPED state");

                    // Seek happens once the video is prepared again
                    setOnPreparedListener(new VideoPreparedListener(1, this));

                    try {
                        // The seek and start here run only when the media reports a positive
                        // duration; an IllegalStateException is logged and resume continues.
                        int duration = getDuration();
                        if (duration > 0) {
                            if (this.playbackState == PlaybackState.STOPPED) {
                                // В STOPPED состоянии нужно перезапустить видео
                                seekTo(savedPosition + 500);
                            }

                            start();
                        }
                    } catch (IllegalStateException e) {
                        Logger2.log(">>> EasyVideoPlayer resume() - seekTo failed: " + e.getMessage());
                    }
                }

                // Now resume playback
                start();

                // Notify listeners
                for (PlayerEventForwarder s : (ArrayList<PlayerEventForwarder>) listeners) {
                    s.onResume2();
                }

                // Listeners are told first, then the state becomes PLAYING, still under lock.
                playbackState = PlaybackState.PLAYING;

                if (wasPlayingBeforePause) {
                    // Reset playing state flag after successful resume
                    wasPlayingBeforePause = false;
                    Logger2.log("### EasyVideoPlayer RESUMED from SAVED position: " + savedPosition);
                } else {
                    Logger2.log("### EasyVideoPlayer RESUMED from position: " + getCurrentPosition());
                }
            } else {
                Logger2.log("### EasyVideoPlayer resume() - wrong state: " + playbackState);
            }
        }
    }

    /**
     * Not supported: the completion listener is set internally.
     */
    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        // Throws for every caller; completion always goes to the CompletionHandler set in the
        // constructor.
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported: the error listener is set internally.
     */
    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        throw new UnsupportedOperationException();
    }

    /**
     * Unlike completion and error, prepared listeners may be swapped; resume and the mode-1
     * listener rely on this, and null clears it.
     */
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);

        Logger2.log("### EasyVideoPlayer setOnPreparedListener!!! " + (l != null ? "NEW" : "null"));
    }

    /**
     * Установить слушатель состояния плеера
     */
    public void setPlayerStateListener(PlayerStateListener l) {
        this.stateListener = l;
    }

    /**
     * Установить путь к видеофайлу
     */
    @Override
    public void setVideoPath(String path) {
        // Clearing both positions under lock keeps a new source from being seeked to an offset
        // saved for the previous one.
        synchronized (lock) {
            this.savedPosition = 0;
            defaultPosition = 0;
        }

        super.setVideoPath(path);
    }

    /**
     * Остановить воспроизведение
     */
    @Override
    public final void stopPlayback() {
        synchronized (lock) {
            Logger2.log(">>> EasyVideoPlayer stopPlayback()");

            // Hides the view on every call, even when already STOPPED; the actual stop runs once,
            // and defaultPosition survives it.
            setVisibility(View.INVISIBLE);

            if (playbackState != PlaybackState.STOPPED) {
                super.stopPlayback();

                playbackState = PlaybackState.STOPPED;
                savedPosition = 0;
                wasPlayingBeforePause = false; // Reset playing state
            }
        }
    }
}
