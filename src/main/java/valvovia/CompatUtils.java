/*
 * Thin static wrappers over framework methods that only exist on newer Android releases, so
 * callers must check Build.VERSION.SDK_INT before each call. They cover typed Bundle and Intent
 * extras, accessibility node queries, per-app locales, editor bounds for cursor anchor info, and
 * back-callback registration on a view's dispatcher.
 */
package valvovia;

import android.app.LocaleManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcelable;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import com.yandex.authsdk.YandexAuthException;

import java.io.Serializable;

public abstract class CompatUtils {
    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        return bundle.getParcelable(str, cls);
    }

    public static Object[] getParcelableArrayCompat(Bundle bundle, String str) {
        return bundle.getParcelableArray(str, Parcelable.class);
    }

    public static Object getParcelableExtraCompat(Intent intent, String str, Class cls) {
        return intent.getParcelableExtra(str, cls);
    }

    public static Serializable getAuthErrorExtra(Intent intent) {
        // Reads the auth SDK's error extra, typed as YandexAuthException.
        return intent.getSerializableExtra("com.yandex.authsdk.EXTRA_ERROR", YandexAuthException.class);
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static LocaleList getApplicationLocales2(Object obj) {
        // obj must be a LocaleManager, as returned by getSystemService; any other type throws
        // ClassCastException.
        return ((LocaleManager) obj).getApplicationLocales();
    }

    public static final void setEditorBounds2(CursorAnchorInfo.Builder builder, Rect rect2) {
        // Editor and handwriting bounds are both set to the same converted rectangle.
        builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(RectHelper_androidKt.toAndroidRectF(rect2)).setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(rect2)).build());
    }

    public static final void setHandwritingBounds2(CursorAnchorInfo.Builder builder, Rect rect2) {
        // Same body as setEditorBounds2: the name does not change which bounds are set.
        builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(RectHelper_androidKt.toAndroidRectF(rect2)).setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(rect2)).build());
    }

    public static final void registerBackCallback(View owner, Object obj) {
        // Objects that are not an OnBackInvokedCallback are ignored silently, and nothing is
        // registered when the view has no dispatcher.
        if (obj instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = owner.findOnBackInvokedDispatcher();
            if (onBackInvokedDispatcher != null) {
                // The first argument is the dispatch priority; the same callback must later be
                // passed to unregisterBackCallback.
                onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj);
            }
        }
    }

    public static final void unregisterBackCallback(View owner, OnBackInvokedCallback callback) {
        // A null callback or a missing dispatcher makes this a no-op.
        if (callback != null) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = owner.findOnBackInvokedDispatcher();
            if (onBackInvokedDispatcher != null) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback);
            }
        }
    }
}
