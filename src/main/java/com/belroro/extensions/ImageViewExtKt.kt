/*
 * Fills an image URL's {SIZE} placeholder with the view's size; with no height yet, uses half the
 * width, so width 400 gives 400x200.
 */
package com.belroro.extensions

import android.widget.ImageView

fun withImageSize(url: String, view: ImageView): String {
    return if (view.height <= 0) {
        url.replace("{SIZE}", "${view.width}x${(view.width * 0.5).toInt()}")
    } else {
        url.replace("{SIZE}", "${view.width}x${view.height}")
    }
}
