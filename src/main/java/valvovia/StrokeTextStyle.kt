package valvovia

import androidx.compose.ui.text.PlatformTextStyle
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeTextStyle(val style: PlatformTextStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint != null) {
            val drawStyle = style
            // FillStyle is matched by equality and StrokeStyle by type; any other style throws.
            if (drawStyle == FillStyle) {
                textPaint.style = Paint.Style.FILL
            } else if (drawStyle is StrokeStyle) {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = drawStyle.strokeWidth
                textPaint.strokeMiter = drawStyle.strokeMiter
                // Codes 0, 1 and 2 map in order; any other join or cap falls back to MITER or
                // BUTT.
                textPaint.strokeJoin = when (drawStyle.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                textPaint.strokeCap = when (drawStyle.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Cleared so no path effect already on this paint alters the stroke.
                textPaint.pathEffect = null
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
