/*
 * Holds a Context, a Density, a timeout and PaddingValues, with equals and hashCode written by
 * hand over all four so instances compare by content.
 */
package valvovia

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density

internal class ScopedContext(
    val context: Context,
    val density: Density,
    val timeout: Long,
    val config: PaddingValues,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass here, so it returns false.
        if (javaClass != other?.javaClass) return false
        other as ScopedContext
        return context == other.context &&
            density == other.density &&
            timeout == other.timeout &&
            config == other.config
    }

    /**
     * Folds the fields in the same order as equals with factor 31, so equal instances always share
     * a hash.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + timeout.hashCode()
        return 31 * result + config.hashCode()
    }
}
