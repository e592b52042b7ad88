/*
 * Supplies device facts: a type name from a lazily computed device type, a UUID derived from the
 * Android ID and build properties, and a large-screen check based on window size in dp. The window
 * manager and device type resolve on first use, and DeviceInfoTask coroutines run in a private
 * scope.
 */
package valvovia;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Set;
import java.util.UUID;

import kotlin.text.Charsets;

public final class DeviceInfo2 {
    public static final TextValue DEVICE_UUID_KEY = new TextValue("DEVICE_UUID");
    public final Lazy3 deviceType$delegate;
    public final Context context;
    public final Lazy3 windowManager$delegate;
    public final CoroutineScopeHolder scope;
    public final SettingsStore preferences;
    /**
     * Read by getDeviceId; while it is null, the id is rebuilt on every call.
     */
    public String cachedDeviceId;

    public DeviceInfo2(Context context, SettingsStore preferences) {
        this.context = context;
        this.preferences = preferences;
        DispatcherHolder dispatcherHolder = Dispatchers.Default;
        this.scope = DurationConverter.scopeOf(CoroutineScopes.INSTANCE.plus(ComposeSerialUtils.supervisorJob()));
        this.windowManager$delegate = LazyFactory2.lazy(new DeviceInfoLazyValue(this, 0));
        this.deviceType$delegate = LazyFactory2.lazy(new DeviceInfoLazyValue(this, 1));
        // Starts a background task at construction; the constructor does not wait for it.
        CoroutineBuilders.launch(this.scope, null, null, new DeviceInfoTask(this, null, 8), 3);
    }

    public final String getDeviceTypeName() {
        DeviceType deviceType = (DeviceType) this.deviceType$delegate.getValue();
        switch (deviceType) {
            case PHONE:
                return "androidPhone";
            case TABLET:
                return "androidTablet";
            case UNKNOWN:
                return "androidUnknown";
            default:
                // Reached only for a constant other than the three listed, and ends in an error.
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    public final UUID getDeviceId() {
        String str = this.cachedDeviceId;
        if (str == null) {
            // Each build property contributes the last digit of its length, giving a twelve-digit
            // suffix. For example, a BOARD of length 12 adds 2.
            byte[] bytes = StringFormatter.concat(Settings.Secure.getString(this.context.getContentResolver(), "android_id"), "-", "" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10)).getBytes(Charsets.UTF_8);
            // nameUUIDFromBytes yields a version 3, MD5-based UUID, so identical bytes always give
            // the same id.
            UUID nameUUIDFromBytes = UUID.nameUUIDFromBytes(bytes);
            str = nameUUIDFromBytes.toString();
            // The new string is handed to a background task; cachedDeviceId is not assigned here.
            CoroutineBuilders.launch(this.scope, null, null, new DeviceInfoTask(this, str, null, 9), 3);
        }
        UUID fromString = UUID.fromString(str);
        return fromString;
    }

    public final boolean isLargeScreen() {
        int i3 = Build.VERSION.SDK_INT;
        Context context = this.context;
        long size;
        computed: {
            // From API 30, the maximum window bounds are converted to dp. For example, 1080 by
            // 2400 px at density 2.625 gives about 411 by 914 dp.
            if (i3 >= 30) {
                Rect bounds = ((WindowManager) this.windowManager$delegate.getValue()).getMaximumWindowMetrics().getBounds();
                float f2 = context.getResources().getDisplayMetrics().density;
                if (f2 > 0.0f) {
                    size = DpSizes.pack(bounds.width() / f2, bounds.height() / f2);
                    break computed;
                }
            }
            // Used below API 30 or when the density is not positive. Display pixels are divided by
            // the density, or by 1 if it is not positive.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float f3 = displayMetrics.density;
            Float f;
            if (f3 > 0.0f) {
                f = Float.valueOf(f3);
            } else {
                f = null;
            }
            if (f != null) {
                f3 = f.floatValue();
            } else {
                f3 = 1.0f;
            }
            size = DpSizes.pack(displayMetrics.widthPixels / f3, displayMetrics.heightPixels / f3);
        }
        SizeClassPair sizeClasses = Converters.toSizeClasses(size);
        int widthClass = sizeClasses.widthClass;
        Set set = WidthClasses.DEFAULTS;
        boolean compactWidth = widthClass == 0;
        int heightClass = sizeClasses.heightClass;
        Set set2 = HeightClasses.DEFAULTS;
        // large only when neither width nor height falls into the smallest class
        return !compactWidth && heightClass != 0;
    }
}
