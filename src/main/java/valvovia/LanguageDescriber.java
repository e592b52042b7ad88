/*
 * Supplies media3 player track names. Audio tracks get a language name, video tracks a resolution
 * string, and any other track a language name. getTrackName decides the track type from the sample
 * MIME type, falling back to the codecs string and then to which format fields are set.
 * getLanguageName prefers the track label, and otherwise uses the language tag's display name in
 * the default display locale.
 */
package valvovia;

import android.content.res.Resources;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.ui.TrackNameProvider;

import com.belroro.R;
import com.belroro.extensions.StringExtKt;

import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class LanguageDescriber implements TrackNameProvider {
    public static final Regex BROADCAST_LANGUAGE_REGEX = new Regex("Zxx|Amb");
    public final Resources resources;

    public LanguageDescriber(Resources resources) {
        resources.getClass();
        this.resources = resources;
    }

    @Override // androidx.media3.ui.TrackNameProvider
    public final String getTrackName(Format format) {
        format.getClass();
        String str = format.sampleMimeType;
        int i2 = format.height;
        int i = format.width;
        String str2 = format.codecs;
        // 1 = audio, 2 = video, -1 = unknown
        int k = MimeTypes.getTrackType(str);
        // With no type from the MIME type, the codecs string is checked for a video and then an
        // audio MIME type. Failing both, a set width or height means video, and a set channel
        // count or sample rate means audio; otherwise the type stays unknown.
        if (k == -1) {
            if (MimeTypes.getVideoMediaMimeType(str2) == null) {
                if (MimeTypes.getAudioMediaMimeType(str2) == null) {
                    if (i != -1 || i2 != -1) {
                        k = 2;
                    } else if (format.channelCount == -1 && format.sampleRate == -1) {
                        k = -1;
                    } else {
                        k = 1;
                    }
                } else {
                    k = 1;
                }
            } else {
                k = 2;
            }
        }
        Resources resources = this.resources;
        if (k == 1) {
            String languageName = getLanguageName(format);
            Regex regex = BROADCAST_LANGUAGE_REGEX;
            // Example: in a language name containing Zxx or Amb, each match is replaced by the
            // localized player_broadcast_other_language string.
            if (regex.containsMatchIn(languageName)) {
                String string = resources.getString(R.string.player_broadcast_other_language);
                string.getClass();
                return regex.replace(languageName, string);
            }
            return languageName;
        }
        if (k != 2) {
            return getLanguageName(format);
        }
        // Video needs both dimensions, or the name is empty. Example: width 1920 and height 1080
        // become the two format arguments of player_video_resolution.
        if (i != -1 && i2 != -1) {
            String string2 = resources.getString(R.string.player_video_resolution, Integer.valueOf(i), Integer.valueOf(i2));
            string2.getClass();
            return string2;
        }
        return "";
    }

    public static String getLanguageName(Format format) {
        String str;
        String str2;
        String str3 = format.label;
        // A null or blank label counts as missing, so the language tag is used instead.
        if (str3 != null && !StringsKt.isBlank(str3)) {
            str2 = format.label;
            str2.getClass();
        } else {
            str2 = "";
        }
        if (str2.length() == 0) {
            String str4 = format.language;
            // A null, empty or "und" language tag yields no name at all.
            if (str4 != null && str4.length() != 0 && !"und".equals(str4)) {
                Locale forLanguageTag = Locale.forLanguageTag(str4);
                Locale locale = Locale.getDefault(Locale.Category.DISPLAY);
                locale.getClass();
                str = forLanguageTag.getDisplayName(locale);
                str.getClass();
            } else {
                str = "";
            }
            if (str.length() == 0) {
                return "";
            }
            // The locale's display name is capitalized with StringExtKt.capitalize before it is
            // returned.
            return StringExtKt.capitalize(str);
        }
        return str2;
    }
}
