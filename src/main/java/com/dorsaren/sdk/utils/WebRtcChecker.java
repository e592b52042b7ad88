/*
 * Precompiled patterns: one finds a browser name followed by a slash and version digits, ignoring
 * case; the other finds trailing digits.
 */
package com.dorsaren.sdk.utils;

import java.util.regex.Pattern;

public class WebRtcChecker {
    public static final Pattern chromePattern;
    /**
     * \d* also matches an empty string at the end, so find() succeeds even when there are no
     * digits.
     */
    public static final Pattern trailingDigitsPattern = Pattern.compile("\\d*$");

    static {
        chromePattern = Pattern.compile("(Chrom(?:e|ium)/[0-9]*)", Pattern.CASE_INSENSITIVE);
    }
}
