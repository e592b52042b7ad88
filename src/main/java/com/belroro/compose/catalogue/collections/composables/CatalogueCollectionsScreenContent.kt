package com.belroro.compose.catalogue.collections.composables

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belroro.compose.catalogue.collections.CatalogueCollectionsScreenActions
import com.belroro.compose.catalogue.collections.CatalogueCollectionsScreenState
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.ThemeConfig

@Composable
fun CatalogueCollectionsScreenContent(
    state: CatalogueCollectionsScreenState,
    action: (CatalogueCollectionsScreenActions) -> Unit,
    modifier: Modifier = Modifier
) {
    val config = ThemeConfig.current
    val isTablet = config.isTablet
    val isLandscape = config.isLandscape
    // Landscape wins over tablet: 1 column in landscape, else 3 on tablets and 2 on phones. With
    // no remember keys, the count is not recomputed while this stays composed.
    val columnsCount = remember {
        mutableIntStateOf(
            if (isLandscape) 1 else if (isTablet) 3 else 2
        )
    }

    Surface(
        modifier = modifier,
        color = BackgroundColor,
    ) {
        ScreenContent(
            state = state,
            action = action,
            isLandscape = isLandscape,
            columnsCount = columnsCount,
        )
    }
}
