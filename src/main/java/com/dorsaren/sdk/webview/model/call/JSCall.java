/*
 * Builds the JavaScript statement text for one call into the page, e.g.
 * loadSegment("p","u",0,1,2,1.5,"t");. Strings are written as escaped double-quoted literals, and
 * Maps as object literals with quoted keys and values. Any other parameter is written with
 * StringBuilder.append, so numbers and booleans appear bare and a null becomes null.
 */
package com.dorsaren.sdk.webview.model.call;

import android.webkit.ValueCallback;

import java.util.Map;

public class JSCall {
    public final String script;
    public final CallType type;
    /**
     * Always null, because it is final and initialized here.
     */
    public final ValueCallback<String> callback = null;

    public JSCall(String methodName, Object[] params, CallType type) {
        this.type = type;
        StringBuilder result = new StringBuilder();
        result.append(methodName).append('(');
        // With null or empty params the script is just name();.
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                Object p = params[i];
                if (p instanceof String) {
                    appendQuoted(result, p);
                } else if (p instanceof Map) {
                    // Keys and values are quoted via String.valueOf, so a map entry 1 to null is
                    // written as "1":"null". An empty map becomes {}.
                    Map<Object, String> stringMap = (Map<Object, String>) p;
                    result.append('{');
                    Object[] keys = stringMap.keySet().toArray();
                    // Keys are taken from keySet once, so the output order follows the map's own
                    // iteration order.
                    for (int j = 0; j < stringMap.size(); j++) {
                        Object key = keys[j];
                        appendQuoted(result, key);
                        result.append(':');
                        appendQuoted(result, stringMap.get(key));
                        if (j != stringMap.size() - 1) {
                            result.append(',');
                        }
                    }
                    result.append('}');
                } else {
                    result.append(p);
                }
                // Commas are added only between parameters, never after the last one.
                if (i + 1 < params.length) {
                    result.append(',');
                }
            }
        }
        result.append(");");
        script = result.toString();
    }

    private static void appendQuoted(StringBuilder sb, Object value) {
        String s = String.valueOf(value);
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Quotes and backslashes are backslash-escaped so the value cannot end the literal
            // early.
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
    }
}
