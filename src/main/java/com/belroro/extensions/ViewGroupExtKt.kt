/*
 * Recolours the radio buttons in a button group so the child at the checked index gets one text
 * colour and every other button gets the other.
 */
package com.belroro.extensions

import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.belroro.widget.CheckableButtonGroupView
import com.belroro.widget.TranslateRadioButtonView

fun CheckableButtonGroupView.updateRadioTextColors(checkedIndex: Int) {
    // The index counts every child, so other child views still use up an index and are left
    // unchanged.
    children.forEachIndexed { index, view ->
        if (view is TranslateRadioButtonView) {
            // color resources for the checked and the unchecked button
            view.setTextColor(ContextCompat.getColor(view.context, if (checkedIndex == index) 2131100624 else 2131100603))
        }
    }
}
