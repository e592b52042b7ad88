package com.belroro.lists.settings

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R

/**
 * Spaces the items of a settings grid: half the card padding on every side of each item, so
 * neighbouring items sit a whole padding apart.
 */
class ListPaddingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val padding = context.resources.getDimensionPixelSize(R.dimen.card_inner_padding_half)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(padding, padding, padding, padding)
    }
}
