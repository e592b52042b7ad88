/*
 * Loads typefaces synchronously from font requests and caches each created typeface in a 16-entry
 * memory cache under a caller-supplied key. loadFontSync first checks the cache, then fetches font
 * info and reduces the fetch status and per-font result codes to a single code. It creates a
 * typeface only when that code is 0, and caches the typeface on success. buildCacheKey produces
 * keys from the request identifiers and a style int. A one-thread executor, a lock object and an
 * initial state store are also created statically; neither method here uses them.
 */
package valvovia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final MemoryCache fontCache = new MemoryCache(16);
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object fontLock;
    public static final FontStateStore initialFontState;

    static {
        // The pool keeps at most one thread. Its core size is 0 and core timeout is allowed, so an
        // idle thread ends after 10 seconds, while the unbounded deque queues any waiting tasks.
        ThreadFactoryImpl threadFactoryImpl = new ThreadFactoryImpl(2);
        LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<>();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, timeUnit, linkedBlockingDeque, threadFactoryImpl);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = threadPoolExecutor;
        fontLock = new Object();
        initialFontState = new FontStateStore(0);
    }

    /**
     * Each identifier is joined to the int with "-", and entries are separated by ";". For
     * example, identifiers a and b with 400 give "a-400;b-400"; an empty list gives "".
     */
    public static String buildCacheKey(int i, List list) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < list.size(); index++) {
            builder.append(((FontRequestInfo) list.get(index)).identifier);
            builder.append("-");
            builder.append(i);
            if (index < list.size() - 1) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    /**
     * str is the cache key, and the int is forwarded to typeface creation.
     */
    public static FontSpec loadFontSync(String str, Context context, List list, int i) {
        MemoryCache cache = fontCache;
        // This trace section is ended in the outer finally, so every return path, including cache
        // hits, closes it.
        Trace.beginSection(TraceLabels.section("getFontSync"));
        try {
            Typeface typeface = (Typeface) cache.get(str);
            if (typeface != null) {
                return new FontSpec(typeface);
            }
            FontFetchResult fetchResult;
            try {
                fetchResult = FontFetcher.fetch(context, list);
            } catch (PackageManager.NameNotFoundException unused) {
                return new FontSpec(-1);
            }
            List fonts = fetchResult.fonts;
            int statusCode = fetchResult.statusCode;
            // 0 = ok, 1 = no fonts, -2 = fetch status 1, -3 = any other failure; positive font codes pass through
            int resultCode;
            if (statusCode == 0) {
                // Only the first entry of fonts is checked for per-font codes, so this branch
                // assumes the list has at least one entry.
                FontInfo[] infos = (FontInfo[]) fonts.get(0);
                if (infos == null || infos.length == 0) {
                    resultCode = 1;
                } else {
                    resultCode = 0;
                    // The first font with a non-zero code decides the result: negative codes
                    // become -3 and positive codes pass through. For example, codes [0, 3, -5]
                    // give 3.
                    for (FontInfo info : infos) {
                        int code = info.resultCode;
                        if (code != 0) {
                            resultCode = code < 0 ? -3 : code;
                            break;
                        }
                    }
                }
            } else if (statusCode == 1) {
                resultCode = -2;
            } else {
                resultCode = -3;
            }
            if (resultCode != 0) {
                return new FontSpec(resultCode);
            }
            Typeface createdTypeface;
            // With more than one font list on API 29 or later, creation uses fallback. Otherwise
            // only the first entry is used, and any further entries are ignored.
            if (fonts.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                Trace.beginSection(TraceLabels.section("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    createdTypeface = TypefaceFactory.impl.createFromFontInfoWithFallback(context, fonts, i);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontInfo[] infos = (FontInfo[]) fonts.get(0);
                Trace.beginSection(TraceLabels.section("TypefaceCompat.createFromFontInfo"));
                try {
                    createdTypeface = TypefaceFactory.impl.createFontFamilyTypeface(context, infos, i);
                } finally {
                    Trace.endSection();
                }
            }
            // A null typeface is reported as -3 and nothing is cached, so the next call fetches
            // again.
            if (createdTypeface != null) {
                cache.put(str, createdTypeface);
                return new FontSpec(createdTypeface);
            }
            return new FontSpec(-3);
        } finally {
            Trace.endSection();
        }
    }
}
