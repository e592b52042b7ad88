// Stand-in for Modo (com.github.terrakok:modo-compose): screens and their keys.
package com.github.terrakok.modo

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.UUID
import kotlinx.parcelize.Parcelize

@RequiresOptIn(message = "This Modo API is experimental.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalModoApi

/** Identifies one screen instance in the navigation tree; it is saved with the screen. */
@Parcelize
data class ScreenKey(val value: String) : Parcelable

/** A new key, unique also across a restored process. */
fun generateScreenKey(): ScreenKey = ScreenKey(UUID.randomUUID().toString())

/** A node of the navigation tree. */
interface Screen : Parcelable {
    val screenKey: ScreenKey

    @Composable
    fun Content(modifier: Modifier)
}
