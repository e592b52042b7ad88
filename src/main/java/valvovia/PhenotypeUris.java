/*
 * Builds phenotype content URIs and subpackage names. getMeasurementUri caches its parsed Uri in a
 * static map under a class-wide lock, so later calls return the same object. buildSubpackageName
 * appends '#' and the app's package name to the given name.
 */
package valvovia;

import android.content.Context;
import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public abstract class PhenotypeUris {
    public static Boolean cachedResult;
    public static final ArrayMap uriCache = new ArrayMap(0);

    public static synchronized Uri getMeasurementUri() {
        Uri uri;
        SimpleArrayMap cache = uriCache;
        Uri uri2 = (Uri) cache.get("com.google.android.gms.measurement");
        if (uri2 == null) {
            uri = Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode("com.google.android.gms.measurement"));
            cache.put("com.google.android.gms.measurement", uri);
        } else {
            uri = uri2;
        }
        return uri;
    }

    public static String buildSubpackageName(Context context, String str) {
        // Example: "flags" in package com.example.app gives "flags#com.example.app"; a name that
        // already contains '#' is rejected.
        if (!str.contains("#")) {
            String packageName = context.getPackageName();
            int length = str.length();
            // The capacity covers the name, the '#' and the package name exactly.
            StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + length + 1);
            sb.append(str);
            sb.append('#');
            sb.append(packageName);
            return sb.toString();
        }
        ThrowHelper.throwIllegalArgumentMessage("The passed in package cannot already have a subpackage: ".concat(str));
        return null;
    }
}
