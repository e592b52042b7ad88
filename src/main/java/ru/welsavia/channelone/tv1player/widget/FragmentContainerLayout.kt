/*
 * RelativeLayout that reports size changes to an optional listener. onMeasure and onLayout both
 * compare against the shared width and height fields and fire the callback only when the size
 * differs, so one change is normally reported once.
 */
package ru.welsavia.channelone.tv1player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

class FragmentContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Last size reported; both start at 0, so a first size of 0x0 is never reported.
     */
    private var width = 0
    private var height = 0
    var callback: ((width: Int, height: Int) -> Unit)? = null

    fun setChangeSizeListener(listener: (width: Int, height: Int) -> Unit) {
        callback = listener
    }

    // Fires after layout pass complete. In onMeasure can fire before layout pass.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val newWidth = r - l
        val newHeight = b - t
        if (width != newWidth || height != newHeight) {
            width = newWidth
            height = newHeight
            callback?.invoke(newWidth, newHeight)
        }
        super.onLayout(changed, l, t, r, b)
    }

    //Fires before onLayout. Can set dynamic width and height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Spec size is the size the parent offers, not the measured result; under AT_MOST it can
        // exceed the laid-out size, e.g. spec 1080 then layout 600 fires the callback twice.
        val newWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val newHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        if (width != newWidth || height != newHeight) {
            width = newWidth
            height = newHeight
            callback?.invoke(newWidth, newHeight)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
