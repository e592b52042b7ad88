package com.belroro.compose.catalogue.tv.composables

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.catalogue.tv.CatalogueTvScreenActions
import com.belroro.compose.catalogue.tv.CatalogueTvScreenState
import com.belroro.widget.compose.theme.ScreenBackgroundColor

/**
 * Puts the TV catalogue body on the screen background and passes every user action on to action
 * unchanged.
 */
@Composable
fun CatalogueTvScreenContent(
    state: CatalogueTvScreenState,
    action: (CatalogueTvScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = Modifier, color = ScreenBackgroundColor) {
        CatalogueTvScreenBody(state, action = action)
    }

}
