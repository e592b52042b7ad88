/*
 * Static helper that calls discardDisplayList on the given RenderNode.
 */
package valvovia;

import android.graphics.RenderNode;

public abstract class RenderNodeHelper {
    public static void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
