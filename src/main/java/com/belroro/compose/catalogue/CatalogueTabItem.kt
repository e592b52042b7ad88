/*
 * Contract for a catalogue tab: a title resource, a composable label and content, and the key that
 * orders the tabs.
 */
package com.belroro.compose.catalogue

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

interface CatalogueTabItem {

    @StringRes
    fun titleResId(): Int

    @Composable
    fun label(): String

    fun sortOrder(): Int

    @Composable
    fun render(bundle: Bundle)

}
