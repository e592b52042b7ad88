/*
 * Converts between player media records and Cast MediaInfo wrappers through a
 * DefaultMediaItemConverter. On the way to MediaInfo it also writes two language codes, taken from
 * the controller's video and audio tracks, and a live flag from the current episode into the
 * MediaInfo's s. For items that are not live, the record's title and episode go into the Cast
 * title and subtitle. playerController must be set before process is called.
 */
package valvovia;

import com.google.android.gms.cast.MediaInfo;

import kotlin.text.Regex;

import org.json.JSONException;

public final class MediaInfoLanguageProcessor implements MediaProcessor {

    /**
     * Alternation of two prefixes matched without regard to case; in each chain below it is tried
     * before russianRegex.
     */
    public static final Regex englishRegex = new Regex("(en|англ)", RegexOption.IGNORE_CASE);

    public static final Regex russianRegex = new Regex("(ru|рус)", RegexOption.IGNORE_CASE);

    public final DefaultMediaItemConverter converter = new DefaultMediaItemConverter(0);

    public PlayerController playerController;

    @Override // valvovia.MediaProcessor
    public final MediaItemRecord decorate(MediaInfoWrapper mediaInfoWrapper) {
        return this.converter.fromMediaInfo(mediaInfoWrapper);
    }

    @Override // valvovia.MediaProcessor
    public final MediaInfoWrapper process(MediaItemRecord mediaItemRecord) {
        PlayerController playerController = this.playerController;
        String str = "";
        // Without a controller, an error is reported and null is returned instead of a wrapper.
        if (playerController == null) {
            ErrorReporter2.reportError("Required value was null.");
            return null;
        }
        FormatArgs formatArgs = playerController.videoTrack;
        FormatArgs formatArgs2 = playerController.audioTrack;
        SimpleMediaInfo simpleMediaInfo = this.playerController.currentEpisode;
        MediaInfoWrapper mediaInfoWrapper = this.converter.toMediaInfo(mediaItemRecord);
        MediaMetadata mediaMetadata = mediaItemRecord.mediaMetadata;
        Regex regex = russianRegex;
        Regex regex2 = englishRegex;
        String language;
        String audioLanguage;
        // A missing track, format or language skips both tests and leaves an empty code.
        if (formatArgs != null && formatArgs.format != null && (language = formatArgs.format.language) != null && regex2.a(language)) {
            audioLanguage = "en";
        } else if (formatArgs != null && formatArgs.format != null && (language = formatArgs.format.language) != null && regex.a(language)) {
            audioLanguage = "ru";
        } else {
            audioLanguage = "";
        }
        // Same two tests on the other track; str keeps its initial empty value if neither applies.
        if (formatArgs2 != null && formatArgs2.format != null && (language = formatArgs2.format.language) != null && regex2.a(language)) {
            str = "en";
        } else if (formatArgs2 != null && formatArgs2.format != null && (language = formatArgs2.format.language) != null && regex.a(language)) {
            str = "ru";
        }
        // A missing current episode counts as not live.
        boolean zIsLive = simpleMediaInfo != null ? simpleMediaInfo.isLive : false;
        try {
            MediaInfo mediaInfo = mediaInfoWrapper.mediaInfo;
            // Each key is written only when both the MediaInfo and its s exist; otherwise it is
            // dropped without error.
            if (mediaInfo != null && mediaInfo.s != null) {
                mediaInfo.s.put("subs_language", str);
            }
            MediaInfo mediaInfo2 = mediaInfoWrapper.mediaInfo;
            if (mediaInfo2 != null && mediaInfo2.s != null) {
                mediaInfo2.s.put("audio_language", audioLanguage);
            }
            MediaInfo mediaInfo3 = mediaInfoWrapper.mediaInfo;
            if (mediaInfo3 != null && mediaInfo3.s != null) {
                mediaInfo3.s.put("isLive", zIsLive);
            }
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchanged, with no wrapping.
            throw sneakyThrow(e);
        }
        // Live items keep whatever title and subtitle the converter set.
        if (!zIsLive) {
            MediaInfo mediaInfo4 = mediaInfoWrapper.mediaInfo;
            if (mediaInfo4 != null && mediaInfo4.e != null) {
                // String.valueOf writes the text "null" when the title or episode is null.
                mediaInfo4.e.putString("com.google.android.gms.cast.metadata.TITLE", String.valueOf(mediaMetadata.title));
            }
            MediaInfo mediaInfo5 = mediaInfoWrapper.mediaInfo;
            if (mediaInfo5 != null && mediaInfo5.e != null) {
                mediaInfo5.e.putString("com.google.android.gms.cast.metadata.SUBTITLE", String.valueOf(mediaMetadata.episode));
            }
        }
        return mediaInfoWrapper;
    }

    // Rethrows a checked exception unchanged, as the overridden method declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
