/*
 * A composable-shaped content callback that either skips its whole group or throws
 * NullPointerException.
 */
package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.runtime.Composer

private class FighterCardHorizontalConstraintLayoutContent : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skipping needs the low two bits of changed to equal 2: changed 6 gives 6 and 3 = 2, so a
        // skipping composer jumps to the group end.
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
