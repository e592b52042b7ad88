/*
 * Stateless string helpers: Base64 encoding of UTF-8 text, URL template resolution through an
 * optional resolver, and parsing of a pipe-separated string into a SocioDemographic.
 */
package valvovia;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.List;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.collections.EmptyList;

import ru.welsavia.channelone.tv1player.api.model.SocioDemographic;
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver;
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolverImpl;
import ru.welsavia.channelone.tv1player.util.Loggi;
import ru.welsavia.channelone.tv1player.util.TimeUtils;

public final class TextCodec {

    public static final TextCodec INSTANCE = new TextCodec();

    private TextCodec() {
    }

    /**
     * Flag 0 is Base64.DEFAULT, which wraps long output and ends with a newline, so "hi" encodes
     * to "aGk=" plus a newline. Any exception, such as a null text, gives an empty string.
     */
    public static String encodeBase64(String text) {
        try {
            Charset charset = Charsets.UTF_8;
            byte[] bytes = text.getBytes(charset);
            byte[] encoded = Base64.encode(bytes, 0);
            return new String(encoded, charset);
        } catch (Exception unused) {
            Loggi.INSTANCE.getClass();
            return "";
        }
    }

    /**
     * Returns the input unchanged when the resolver is null or resolves to null; a non-null
     * resolver must be an ApiMustacheResolverImpl or the cast throws.
     */
    public static String applyTransform(String url, ApiMustacheResolver configStoreSource) {
        String transformed = configStoreSource != null ? ((ApiMustacheResolverImpl) configStoreSource).resolveMustaches(url) : null;
        if (transformed != null) {
            url = transformed;
        }
        return url;
    }

    // Parses "flag|date|item/item/..."; an empty date means today, and any failure yields the default config.
    public static SocioDemographic parseSegments(String segments) {
        try {
            // The split has no limit, so parts after the third are ignored, and fewer than three
            // parts throw and reach the default.
            List parts = StringsKt.split(segments, new String[]{"|"}, false, 0);
            // Any text other than "true", in any letter case, parses as false.
            boolean parsedFlag = Boolean.parseBoolean((String) parts.get(0));
            String str = (String) parts.get(1);
            if (str.length() == 0) {
                str = TimeUtils.INSTANCE.formatIsoDateTime(new Date(), "yyyy-MM-dd'T'HH:mm:ssZ");
            }
            // An empty third part gives an empty list, while "a/b" gives [a, b]; so "false||a/b"
            // yields flag false, the current time and [a, b].
            return new SocioDemographic(str, ((CharSequence) parts.get(2)).length() <= 0 ? EmptyList.INSTANCE : StringsKt.split((CharSequence) parts.get(2), new String[]{"/"}, false, 0), parsedFlag);
        } catch (Exception e) {
            Loggi logger = Loggi.INSTANCE;
            e.getMessage();
            logger.getClass();
            SocioDemographic.Companion.getClass();
            // The fallback has a null list and a true flag, unlike the empty list that an empty
            // third part gives.
            return new SocioDemographic(TimeUtils.INSTANCE.formatIsoDateTime(new Date(), "yyyy-MM-dd'T'HH:mm:ssZ"), null, true);
        }
    }
}
