/*
 * Hosts the catalogue as a pager sized by the view model's tab list, collecting its state for the
 * content composable. On launch the effect activates the view model, stores the genre id in the
 * state bundle, optionally selects a tab, sets the screen context, then scrolls the pager on each
 * view model event. User actions go back through accept.
 */
package com.belroro.compose.catalogue

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.compose.catalogue.composables.CatalogueScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.blureffect.RecordLayer
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

@Parcelize
class CatalogueScreen(
        private val tabId: Int = -1,
        private val secondaryId: Int = -1,
        private val genreId: Int = -1,
) : BaseScreen(CatalogueScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val catalogueViewModel = hiltViewModel<CatalogueViewModel>()
        val screenStateFlow = catalogueViewModel.screenState.collectAsState()
        // The count lambda reads the latest state, so the page count follows the tab list, and no
        // tabs means zero pages.
        val pagerState = rememberPagerState { screenStateFlow.value.tabs.size }
        LaunchedScreenEffect {
            catalogueViewModel.activateScreen(screenKey.value)
            catalogueViewModel.mutableScreenState.update {
                it.copy(
                        screenData = bundleOf("BUNDLE_GENRE_ID_KEY" to genreId)
                )
            }
            // Zero and the default -1 skip setData. The collect below must stay last, because it
            // suspends until the channel closes or the effect is cancelled.
            if (tabId > 0) catalogueViewModel.setData(tabId)
            catalogueViewModel.updateScreenContext(catalogueViewModel.screensResolver.screenContextAt(tabId))
            // Keep the pager in sync with tab changes requested by the view model
            catalogueViewModel.events.receiveAsFlow().collect { selectedTab -> pagerState.scrollToPage(selectedTab) }
        }

        val actions = catalogueViewModel::accept

        CatalogueScreenContent(
                state = screenStateFlow.value,
                pagerState = pagerState,
                action = actions,
                modifier = Modifier.RecordLayer().statusBarPadding(),
        )
    }

}
