/*
 * Fills VAST tracking templates. The constructor builds a macro-to-value table once, from device
 * data, a per-install UUID kept in shared preferences, the app package, an SDK version and fixed
 * -1 placeholders. Each resolveMacros call refreshes the timestamp, cache-busting digits and
 * expand key code. It then replaces every macro in the text case-insensitively with its
 * URL-encoded value and finally deletes leftover double-brace tokens.
 */
package valvovia;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class VastMacroResolver {
    /**
     * The match is reluctant, so "{{A}}x{{B}}" yields two tokens and the x between them survives.
     */
    public static final Regex MACRO_PATTERN = new Regex("\\{\\{.*?\\}\\}");

    public final Integer expandButtonKeyCode;

    /**
     * EnumMap iterates in VastMacro declaration order, which fixes the order of substitutions.
     */
    public final EnumMap<VastMacro, String> params;

    public VastMacroResolver(Context context, Integer num) {
        this.expandButtonKeyCode = num;
        EnumMap<VastMacro, String> enumMap = new EnumMap<>(VastMacro.class);
        enumMap.put(VastMacro.USER_OS_NAME, "Android");
        String release = Build.VERSION.RELEASE;
        // The major version is the text before the first dot, or all of it if there is no dot:
        // "12.1" gives "12" and "13" gives "13". A null release ends as an empty string.
        String osMajor = Uri.encode(release != null ? StringsKt.substringBefore(release, ".", release) : null);
        if (osMajor == null) {
            osMajor = "";
        }
        enumMap.put(VastMacro.USER_OS_VER_MAJOR, osMajor);
        // The minor version is everything after the first dot, defaulting to "0.0": "12.1" gives
        // "1", "11.0.3" gives "0.3" and "13" gives "0.0".
        String osMinor = Uri.encode(release != null ? StringsKt.substringAfter(release, ".", "0.0") : null);
        if (osMinor == null) {
            osMinor = "";
        }
        enumMap.put(VastMacro.USER_OS_VER_MINOR, osMinor);
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        enumMap.put(VastMacro.DEVICE_VENDOR, manufacturer);
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        enumMap.put(VastMacro.DEVICE_MODEL, model);
        VastMacro ifaMacro = VastMacro.IFA;
        SharedPreferences sharedPreferences = context.getSharedPreferences("tvis_tracking", 0);
        // The UUID is generated on first use and persisted, so later instances reuse it; apply
        // updates the in-memory preferences at once, so the read below sees the new value.
        if (!sharedPreferences.contains("uuid")) {
            sharedPreferences.edit().putString("uuid", UUID.randomUUID().toString()).apply();
        }
        String uuid = sharedPreferences.getString("uuid", "");
        if (uuid == null) {
            uuid = "";
        }
        enumMap.put(ifaMacro, uuid);
        enumMap.put(VastMacro.IFATYPE, "sessionid");
        enumMap.put(VastMacro.PAGEURL, "0");
        VastMacro appBundleMacro = VastMacro.APPBUNDLE;
        String appBundle = "";
        // Any failure while reading the package name leaves the bundle value empty.
        try {
            Context applicationContext = context.getApplicationContext();
            String packageName = applicationContext != null ? applicationContext.getPackageName() : null;
            String encodedPackage = Uri.encode(packageName != null ? packageName : "");
            appBundle = encodedPackage;
        } catch (Exception unused) {
        }
        enumMap.put(appBundleMacro, appBundle);
        VastMacro sdkVersionMacro = VastMacro.TVIS_SDK_VERSION;
        String sdkVersion = Uri.encode("1.2.0");
        enumMap.put(sdkVersionMacro, sdkVersion);
        // These macros get no real value here and resolve to -1.
        enumMap.put(VastMacro.CLIENTUA, "-1");
        enumMap.put(VastMacro.DOMAIN, "-1");
        enumMap.put(VastMacro.VASTVERSIONS, "-1");
        enumMap.put(VastMacro.APIFRAMEWORKS, "-1");
        enumMap.put(VastMacro.PLAYERSIZE, "-1");
        enumMap.put(VastMacro.USER_BROWSER, "-1");
        enumMap.put(VastMacro.USER_BROWSER_VER_MAJOR, "-1");
        enumMap.put(VastMacro.USER_BROWSER_VER_MINOR, "-1");
        this.params = enumMap;
    }

    public final void fillDynamicParams() {
        // Uses the default locale and time zone; the pattern includes milliseconds and a numeric
        // zone offset such as +0300.
        this.params.put(VastMacro.TIMESTAMP, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(Calendar.getInstance().getTime()));
        VastMacro cacheBustingMacro = VastMacro.CACHEBUSTING;
        IntRange range = RangesKt.until(0, 8);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        // eight random decimal digits
        while (it.hasNext()) {
            it.nextInt();
            Random.Default.getClass();
            arrayList.add(Integer.valueOf(Random.Default.nextInt(10)));
        }
        // Joins the digits with no separator, prefix, suffix or truncation, so leading zeros stay
        // and the value is eight characters long.
        this.params.put(cacheBustingMacro, CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null));
        // A null key code resolves to -1, like the other unavailable values.
        Integer num = this.expandButtonKeyCode;
        if (num != null) {
            this.params.put(VastMacro.EXPAND_BUTTON_KEY_CODE, num.toString());
        } else {
            this.params.put(VastMacro.EXPAND_BUTTON_KEY_CODE, "-1");
        }
    }

    /**
     * Synchronized because fillDynamicParams mutates the shared map that the loop then iterates.
     */
    public final synchronized String resolveMacros(String text) {
        fillDynamicParams();
        for (Map.Entry<VastMacro, String> entry : this.params.entrySet()) {
            text = StringsKt.replace(text, entry.getKey().macro, Uri.encode(entry.getValue()), true);
        }
        // UNKNOWN_BRACKET.macro is used as a regular expression and applied after the unmatched
        // double-brace tokens are already removed.
        return new Regex(VastMacro.UNKNOWN_BRACKET.macro).replace(MACRO_PATTERN.replace(text, ""), "");
    }
}
