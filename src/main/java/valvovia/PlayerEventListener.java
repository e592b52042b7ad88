/*
 * Forwards player callbacks into an AdPlaybackController by writing its fields: metadata, playback
 * state, discontinuity reason, last position and a first-frame flag. onEvents always refreshes the
 * controller but pushes its current state only when no events are pending and it is not released.
 * A position discontinuity also writes the old positions into the current cast session's inputs,
 * then replaces that session with a fresh one.
 */
package valvovia;

import nsk.ads.sdk.library.adsmanagment.loader.BitmapExtractorInput;

public final class PlayerEventListener implements PlayerEventListener2 {
    public final AdPlaybackController controller;

    public PlayerEventListener(final AdPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvents(final rya measurer, final PlayerEvents listener) {
        final AdPlaybackController controller = this.controller;
        controller.refresh();
        // refresh has already run at this point; only the update is skipped while events are
        // queued or after release.
        if (!controller.pendingEvents.isEmpty() || controller.released) {
            return;
        }
        controller.update(controller.currentState(), false, false);
    }

    @Override
    public final void onMetadata(final PacketEntries tags) {
        this.controller.metadata = tags;
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean playWhenReady, final int playbackState) {
        // Only the playback state is stored; the playWhenReady value is dropped.
        this.controller.playbackState = playbackState;
    }

    @Override
    public final void onPositionDiscontinuity(final PlaybackPosition oldPosition, final PlaybackPosition newPosition,
                                              final int discontinuityReason) {
        final AdPlaybackController controller = this.controller;
        controller.discontinuityReason = discontinuityReason;
        controller.lastPositionMs = newPosition.positionMs;
        final CastMediaSession current = controller.session;
        // The old position goes into title and source, and the old content position into callback
        // and session. options is reset to 0. All five writes happen before the session is
        // replaced, and each target must be a BitmapExtractorInput or the cast throws.
        final long bits = oldPosition.positionMs;
        final long contentPosition = oldPosition.contentPositionMs;
        ((BitmapExtractorInput) current.title).bits = bits;
        ((BitmapExtractorInput) current.source).bits = bits;
        ((BitmapExtractorInput) current.callback).bits = contentPosition;
        ((BitmapExtractorInput) current.session).bits = contentPosition;
        ((BitmapExtractorInput) current.options).bits = 0L;
        // The replacement is built from sessionSource, so the writes above stay on the discarded
        // session object.
        controller.session = new CastMediaSession(controller.sessionSource);
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.controller.firstFrameRendered = true;
    }
}
