/*
 * Applies Theme with false, then renders a new ForceUpdateFragmentOnCreateContent for the same
 * fragment on each composition.
 */
package com.belroro.compose.errors.force_update

import androidx.compose.runtime.Composable
import com.belroro.widget.compose.theme.Theme

internal class ForceUpdateFragmentOnCreateView(private val fragment: ForceUpdateFragment) {

    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        Theme(false) {
            ForceUpdateFragmentOnCreateContent(fragment = fragment).invoke()
        }
    }

}
