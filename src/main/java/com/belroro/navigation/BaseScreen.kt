/*
 * Provides a base for navigation screens that wraps each subclass's content. Each screen key is
 * built from a generated key, the subclass's simple name and optional parameters. Content gets an
 * activity-scoped BaseScreenViewModel. When its debug flag is true, Content overlays the screen
 * key in the top-end corner above ScreenContent; otherwise it draws ScreenContent alone.
 */
package com.belroro.navigation

import com.belroro.R
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.belroro.widget.compose.theme.dimColor
import com.belroro.widget.compose.theme.textColor
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlin.reflect.KClass

abstract class BaseScreen(final override val screenKey: ScreenKey) : Screen {

    /**
     * Passes no parameters, so the key gets no underscore suffix.
     */
    constructor(kClass: KClass<out BaseScreen>) : this(
        kClass.buildKey()
    )

    /**
     * Parameters are appended by their string form, so params 5 and "a" give the suffix _5_a.
     */
    constructor(kClass: KClass<out BaseScreen>, vararg params: Any) :
            this(kClass.buildKey(*params))

    @Composable
    abstract fun ScreenContent(modifier: Modifier)

    @Composable
    final override fun Content(modifier: Modifier) {
        // A missing activity, or one that is not a ViewModelStoreOwner, makes the cast yield null,
        // so error throws IllegalStateException.
        val viewModel = hiltViewModel<BaseScreenViewModel>(
            viewModelStoreOwner = LocalActivity.current as? ViewModelStoreOwner
                ?: error("ViewModelStoreOwner required"))
        // Collecting as state recomposes Content whenever the debug flag changes.
        val debugEnabled = viewModel.debugState.collectAsState()
        if (debugEnabled.value) {
            Box(modifier = Modifier.fillMaxSize(1f)) {
                ScreenContent(modifier)
                // The status bar and default padding come before the background, so that gap stays
                // transparent; the later horizontal padding sits inside the dim fill.
                Text(
                    text = screenKey.value,
                    color = textColor,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .statusBarPadding()
                        .padding(dimensionResource(R.dimen.padding_default))
                        .background(dimColor.copy(alpha = 0.8f), RectangleShape)
                        .padding(horizontal = dimensionResource(R.dimen.padding_default)),
                )
            }
        } else {
            ScreenContent(modifier)
        }
    }

    companion object {

        // Builds "<generated key> - <class name>[_<param>_<param>...]"
        private fun KClass<*>.buildKey(vararg args: Any?): ScreenKey {
            val generatedKey = generateScreenKey().value
            // Falls back to UnknownScreen when the class has no simple name, as with anonymous
            // classes.
            val simpleName = this::simpleName.get() ?: "UnknownScreen"
            val argsSuffix = buildString {
                // With no args the suffix stays empty; args 3 and null give _3_null.
                if (args.isNotEmpty()) {
                    append("_")
                    append(args.joinToString("_"))
                }
            }
            // For a DetailsScreen with param 42 this yields "<generated key> - DetailsScreen_42".
            return ScreenKey("$generatedKey - $simpleName$argsSuffix")
        }
    }


}
