/*
 * Draws section titles over a RecyclerView, where each TitleItem spans adapter positions startPos
 * to endPos. Each draw pass scans the visible children. A title follows its section's first child,
 * is pushed out by its section's last child, and otherwise stays pinned at stickyX. Callers set
 * items and baselineY; textBounds is only read here.
 */
package com.belroro.mvvm.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R

class RecyclerStickyTitleDecorator(context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stickyX: Float
    private val textOffset: Float
    /**
     * Set once the top padding is applied, so it is applied on one pass and not on every draw.
     */
    private var paddingApplied: Boolean = false
    private var stickyTitle: String? = null
    var items: List<TitleItem> = listOf()

    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.typeface = ResourcesCompat.getFont(context, R.font.bebas)
        paint.textSize = context.resources.getDimensionPixelSize(R.dimen.text_60).toFloat()
        stickyX = context.resources.getDimensionPixelSize(R.dimen.dimen_15).toFloat()
        textOffset = context.resources.getDimensionPixelSize(R.dimen.dimen_5).toFloat()
    }

    /**
     * Baseline Y shared by every title; while it stays 0, no top padding is reserved.
     */
    var baselineY: Float = 0f

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Reserve room above the list for the title row once the baseline is known.
        if (!paddingApplied && baselineY > 0 && textOffset > 0) {
            parent.setPadding(
                parent.paddingLeft,
                textOffset.toInt() + baselineY.toInt(),
                parent.paddingRight,
                parent.paddingBottom
            )
            paddingApplied = true
        }
        val layoutManager = parent.layoutManager ?: return
        val count = layoutManager.childCount
        var first = ""
        var noTitle = true
        for (pos in 0 until count) {
            layoutManager.getChildAt(pos)?.apply {
                val posPos = layoutManager.getPosition(this)
                items.forEach { item ->
                    val startPos = item.startPos
                    val endPos = item.endPos
                    val text = item.text
                    // Records the title covering the child at index 0, the fallback pinned title
                    // when no section end is drawn.
                    if (startPos <= posPos && endPos >= posPos && pos == 0) {
                        first = text
                    }
                    // A title follows its section's first child only while that child is at least
                    // stickyX minus textOffset from the left. For example, with stickyX 15 and
                    // textOffset 5, a child at x 40 draws its title at 45.
                    if (startPos == posPos && x >= (stickyX - textOffset)) {
                        item.x = x + textOffset
                        c.drawText(text, item.x, baselineY, paint)
                    } else if (item.startPos == posPos) {
                        stickyTitle = text
                    }
                    // Once the last child's right edge lies within the text width plus stickyX,
                    // the title is right-aligned to that edge and no title is pinned on this pass.
                    if (endPos == posPos && (x + width) <= (item.textBounds.width() + stickyX)) {
                        item.x = (x + width) - item.textBounds.width()
                        c.drawText(text, item.x, baselineY, paint)
                        stickyTitle = null
                        noTitle = false
                    } else if (endPos == posPos && pos == 0) {
                        stickyTitle = text
                    }
                }
            }
        }
        // If no section end was drawn on this pass, this falls back to the title over child 0.
        if (noTitle && items.isNotEmpty()) {
            stickyTitle = first
        }
        stickyTitle?.let {
            c.drawText(it, stickyX, baselineY, paint)
        }
    }
}
