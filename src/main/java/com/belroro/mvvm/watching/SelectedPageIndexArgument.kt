/*
 * Reads the selected tab index from a fragment's arguments: null when absent, ClassCastException
 * when the stored value is not an Int.
 */
package com.belroro.mvvm.watching

import androidx.fragment.app.Fragment

class SelectedPageIndexArgument : (Fragment) -> Int? {
    override fun invoke(fragment: Fragment) = with(fragment) {
        val value = arguments?.get("BUNDLE_KEY_SELECTED_TAB_INDEX")
        if (value != null && value !is Int)
            throw ClassCastException("Property BUNDLE_KEY_SELECTED_TAB_INDEX has different class type")
        value as Int?
    }
}
