/*
 * Turns the string form of a segment result into bytes. The type may be "Base64" or
 * "windows-1252", matched without regard to case. An unknown type, a failed decode or an empty
 * result all end in SegmentDecodingException.
 */
package com.dorsaren.sdk.webview.decode;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class SegmentResultDecoder {

    public static byte[] decode(String data, String type) throws SegmentDecodingException {
        byte[] binaryData = null;
        if (type.equalsIgnoreCase("Base64")) {
            try {
                // For example "AAEC" decodes to the three bytes 0, 1, 2. Invalid Base64 is
                // swallowed here and turned into the exception below.
                binaryData = Base64.decode(data, Base64.DEFAULT);
            } catch (IllegalArgumentException ignored) {
            }
        } else if (type.equalsIgnoreCase("windows-1252")) {
            try {
                // Each character maps to one byte. Characters the charset cannot represent become
                // the replacement byte.
                binaryData = data.getBytes("windows-1252");
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        if (binaryData == null || binaryData.length == 0) {
            throw new SegmentDecodingException("Can`t decode result for type:" + type);
        }
        return binaryData;
    }

}
