package nsk.ads.sdk.library.adsmanagment.data.cue;

import java.util.regex.Pattern;

/**
 * The PDT offset written without a colon, such as "+0300": sign, hours and minutes as groups 1,
 * 2 and 3.
 */
final class PdtPatterns {
    static final Pattern pattern = Pattern.compile("([+-])(\\d{2})(\\d{2})$");

    private PdtPatterns() {
    }
}
