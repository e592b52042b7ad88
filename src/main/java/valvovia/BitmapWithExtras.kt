/*
 * Holds a bitmap together with string extras, printed under the label Value.
 */
package valvovia

import android.graphics.Bitmap

data class BitmapWithExtras(
    val bitmap: Bitmap,
    val extras: Map<String, String>,
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
