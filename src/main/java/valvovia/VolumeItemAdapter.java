/*
 * Builds one list row per route for the volume dialog. Each row binds the route's name, a volume
 * slider, the icon alpha and visibility. The dialog supplies the layout, sizes, colour source,
 * seek-bar listener and the shared collections read here, and each bound slider is registered in
 * the dialog's sliderMap. No row is clickable, because isEnabled is false for every position.
 */
package valvovia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteVolumeSlider;

import com.belroro.R;

import java.util.ArrayList;
import java.util.HashSet;

public final class VolumeItemAdapter extends ArrayAdapter {
    public final VolumeControllerDialog dialog;
    /**
     * Holds the value from UiUtils2.getDisabledAlpha, used as the icon alpha fraction for disabled
     * routes.
     */
    public final float density;

    public VolumeItemAdapter(VolumeControllerDialog volumeControllerDialog, Context context, ArrayList arrayList) {
        super(context, 0, arrayList);
        this.dialog = volumeControllerDialog;
        this.density = UiUtils2.getDisabledAlpha(context);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        VolumeControllerDialog volumeControllerDialog = this.dialog;
        // A newly inflated row keeps the layout's defaults. A recycled row has the dialog's
        // current item layout and square icon size applied again.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mr_controller_volume_item, viewGroup, false);
        } else {
            VolumeControllerDialog.applyItemLayout((LinearLayout) view.findViewById(R.id.volume_item_container), volumeControllerDialog.itemLayout);
            View findViewById = view.findViewById(R.id.mr_volume_item_icon);
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            layoutParams.height = volumeControllerDialog.iconSize;
            layoutParams.width = volumeControllerDialog.iconSize;
            findViewById.setLayoutParams(layoutParams);
        }
        RouteItem routeItem = (RouteItem) getItem(i);
        if (routeItem != null) {
            boolean enabled = routeItem.enabled;
            TextView textView = (TextView) view.findViewById(R.id.mr_name);
            textView.setEnabled(enabled);
            textView.setText(routeItem.name);
            MediaRouteVolumeSlider mediaRouteVolumeSlider = (MediaRouteVolumeSlider) view.findViewById(R.id.mr_volume_slider);
            Context context = viewGroup.getContext();
            View view2 = volumeControllerDialog.colorSource;
            // A contrast colour that is not fully opaque is composited with the colour held as an
            // Integer in the colorSource view's tag.
            int pickContrastColor = UiUtils2.pickContrastColor(context);
            int alpha = Color.alpha(pickContrastColor);
            if (alpha != 255) {
                pickContrastColor = ColorBlend.composite(pickContrastColor, (Integer) view2.getTag());
            }
            mediaRouteVolumeSlider.a(pickContrastColor, pickContrastColor);
            mediaRouteVolumeSlider.setTag(routeItem);
            volumeControllerDialog.sliderMap.put(routeItem, mediaRouteVolumeSlider);
            mediaRouteVolumeSlider.b(!enabled);
            mediaRouteVolumeSlider.setEnabled(enabled);
            if (enabled) {
                // Group routes count as fixed volume unless group volume is enabled.
                if (volumeControllerDialog.volumeControlEnabled && ((routeItem.isGroup() && !RouteRegistry.isGroupVolumeEnabled()) ? 0 : routeItem.volumeHandling) == 1) {
                    mediaRouteVolumeSlider.setMax(routeItem.volumeMax);
                    mediaRouteVolumeSlider.setProgress(routeItem.volume);
                    mediaRouteVolumeSlider.setOnSeekBarChangeListener(volumeControllerDialog.seekBarListener);
                } else {
                    // A fixed-volume route shows a full, disabled slider.
                    mediaRouteVolumeSlider.setMax(100);
                    mediaRouteVolumeSlider.setProgress(100);
                    mediaRouteVolumeSlider.setEnabled(false);
                }
            }
            ((ImageView) view.findViewById(R.id.mr_volume_item_icon)).setAlpha(enabled ? 255 : (int) (this.density * 255.0f));
            ((LinearLayout) view.findViewById(R.id.volume_item_container)).setVisibility(volumeControllerDialog.hiddenItems.contains(routeItem) ? 4 : 0);
            HashSet hashSet = volumeControllerDialog.animatingItems;
            // animatingItems may be null. Matching rows get a zero-duration 0→0 alpha animation
            // with fill-after, so they stay fully transparent. clearAnimation first drops any
            // animation left on a recycled row.
            if (hashSet != null && hashSet.contains(routeItem)) {
                Animation alphaAnimation = new AlphaAnimation(0.0f, 0.0f);
                alphaAnimation.setDuration(0L);
                alphaAnimation.setFillEnabled(true);
                alphaAnimation.setFillAfter(true);
                view.clearAnimation();
                view.startAnimation(alphaAnimation);
            }
        }
        return view;
    }

    @Override
    public final boolean isEnabled(int i) {
        return false;
    }
}
