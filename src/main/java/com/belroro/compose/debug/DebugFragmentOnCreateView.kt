/*
 * Applies Theme with false, then renders a new DebugFragmentOnCreateContent for the same fragment
 * on each composition.
 */
package com.belroro.compose.debug

import androidx.compose.runtime.Composable
import com.belroro.widget.compose.theme.Theme

internal class DebugFragmentOnCreateView(private val fragment: DebugFragment) {

    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        Theme(false) {
            DebugFragmentOnCreateContent(fragment = fragment).invoke()
        }
    }

}
