/*
 * Text span that applies a Compose DrawStyle to an Android TextPaint, so spanned text is drawn
 * filled or outlined. On each paint update, Fill sets fill mode, and a Stroke copies its width,
 * miter, join, cap and path effect onto the paint.
 */
package valvovia

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeTextStyle(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is left alone and nothing throws.
        if (textPaint != null) {
            val drawStyle = style
            // Fill is matched by equality and Stroke by type; any other style throws.
            if (drawStyle == Fill) {
                textPaint.style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                textPaint.style = Paint.Style.STROKE
                // Width and miter are passed through unchanged.
                textPaint.strokeWidth = drawStyle.width
                textPaint.strokeMiter = drawStyle.miter
                // Compose joins and caps map one to one onto Paint enums; any value outside the
                // three known ones falls back to MITER for joins and BUTT for caps.
                textPaint.strokeJoin = when (drawStyle.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                textPaint.strokeCap = when (drawStyle.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Taken from the stroke; null clears any path effect already on this paint.
                textPaint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
