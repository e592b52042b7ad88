package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Lays out as a plain FrameLayout; no insets are applied here.
 */
class WindowInsetsFrameLayout : FrameLayout {
  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

  // Kept for callers; the height is not used.
  fun setBottomViewHeight(h: Int) {}

  var systemFit = true
}
