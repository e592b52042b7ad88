/*
 * Static pass-throughs to Notification.BigPictureStyle setters for an Icon picture, its content
 * description, and whether the picture shows when collapsed; each call mutates the given style in
 * place.
 */
package valvovia;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper {
    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void setBigPictureDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
        bigPictureStyle.setContentDescription(charSequence);
    }

    public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean showWhenCollapsed) {
        bigPictureStyle.showBigPictureWhenCollapsed(showWhenCollapsed);
    }
}
