/*
 * Hosts the Compose search screen inside a fragment: the view model's state flow is collected
 * against the view lifecycle and rendered by SearchScreen, whose user actions go back to the view
 * model's onAction. The same fixed screen context feeds both analytics and the composition local.
 */
package com.belroro.compose.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.compose.search.composables.SearchScreen
import com.belroro.utils.analytics.models.ShowcaseScreenContext
import com.belroro.widget.compose.theme.LocalShowcaseScreenContext
import com.belroro.widget.compose.theme.ShowcaseTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<SearchViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        setAnalyticsContext(screenContext)
        ShowcaseTheme(onColorScheme = false) {
            // Tied to viewLifecycleOwner rather than the fragment, so collection stops when the
            // view is destroyed even if the fragment survives on the back stack.
            val state by viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)

            CompositionLocalProvider(LocalShowcaseScreenContext provides screenContext) {
                SearchScreen(
                    state = state,
                    action = viewModel::onAction,
                )
            }
        }
    }

    companion object {
        val TAG: String = SearchFragment::class.java.simpleName

        /**
         * Built once per process and shared by every instance.
         */
        private val screenContext = ShowcaseScreenContext(
            "/search",
            ShowcaseScreenContext.ScreenType.Search
        )
    }

}
