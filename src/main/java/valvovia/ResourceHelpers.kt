@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package valvovia

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

/**
 * Resource reads for composables written with an explicit composer (the forms of
 * dimensionResource and stringResource that Java and hand-expanded composables call).
 */
object ResourceHelpers {

    /**
     * The dimension resource id in dp, converted with the current density, as a plain float (the
     * padding helpers' argument form).
     */
    @JvmStatic
    fun dimen(@DimenRes id: Int, composer: Composer): Float {
        val context = composer.consume(LocalContext)
        val density = composer.consume(LocalDensity)
        return context.resources.getDimension(id) / density.density
    }

    @JvmStatic
    fun dimension(@DimenRes id: Int, composer: Composer): Float = dimen(id, composer)

    /** The string resource id, read through the current context. */
    @JvmStatic
    fun stringResource(@StringRes id: Int, composer: Composer): String =
        composer.consume(LocalContext).resources.getString(id)
}
