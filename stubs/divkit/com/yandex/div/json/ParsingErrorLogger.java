// Stand-in for DivKit's com.yandex.div.json.ParsingErrorLogger: where the parsers report a value
// they skipped (an optional property with a bad value).
package com.yandex.div.json;

import android.util.Log;

public interface ParsingErrorLogger {
    void logError(Exception e);

    /** Writes the error to the Android log. */
    ParsingErrorLogger LOG = e -> Log.w("DivParsing", e.getMessage(), e);
}
