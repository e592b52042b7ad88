/*
 * Lets a row holder expose one click handler that takes the clicked view.
 */
package com.belroro.lists

import android.view.View

interface OnItemClickListenerBinding {
    fun onClick(view: View)
}
