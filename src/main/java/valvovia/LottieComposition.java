/*
 * Holds an animation's layers, assets, bounds and frame range. Warnings are logged once and kept
 * in a set, getDuration turns the frame range into milliseconds, and getImages rescales images
 * when the system density differs from the last one used.
 */
package valvovia;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LottieComposition {
    public HashMap precomps;
    public HashMap images;
    public float scale;
    public HashMap fonts;
    public ArrayList assets;
    public RelationCollector collector;
    public WeakCache cache;
    public ArrayList layers;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public final RetryPolicy retryPolicy = new RetryPolicy();
    public final HashSet warnings = new HashSet<>();
    public int depth = 0;

    public final void addWarning(String warning) {
        LumeLogger.logOnce(warning);
        warnings.add(warning);
    }

    public final float getDuration() {
        // Truncated through long: frames 0 to 45 at 30 fps give 1.5 s, so 1500; a frameRate of 0
        // gives Infinity, which the cast turns into Long.MAX_VALUE.
        return (long) ((endFrame - startFrame) / frameRate * 1000.0F);
    }

    public final Map getImages() {
        float dpScale = GraphicsUtils.getSystemDensity();
        if (dpScale != this.scale) {
            // The density changed since the images were scaled, so rescale them.
            for (Map.Entry entry : (Set<Map.Entry>) images.entrySet()) {
                // Replacing the values of existing keys is not a structural change, so this loop
                // does not throw; going from density 2 to 3 scales by 2/3.
                images.put((String) entry.getKey(), ((ImageAsset) entry.getValue()).scale(this.scale / dpScale));
            }
        }

        this.scale = dpScale;

        return images;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (LModel layer : (ArrayList<LModel>) layers) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }
}
