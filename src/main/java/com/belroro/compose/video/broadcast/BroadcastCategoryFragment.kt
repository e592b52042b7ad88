/*
 * Hosts a Compose broadcast screen in a fragment, for a category slug read from its arguments.
 * When the view is created, it builds a screen context from the slug and passes the slug (only if
 * non-empty) and the context to the view model. It then renders BroadcastScreen from the view
 * model's collected state. The context and visibility changes reach descendants through
 * composition locals, and user actions flow back to handleAction.
 */
package com.belroro.compose.video.broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.belroro.compose.video.broadcast.composables.BroadcastScreen
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.utils.analytics.models.ShowcaseScreenContext
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.theme.LocalShowcaseScreenContext
import com.belroro.widget.compose.theme.LocalVisibilityChanges
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BroadcastCategoryFragment : Hilt_BroadcastCategoryFragment<BroadcastCategoryViewModel>() {

    // Category slug taken from the fragment arguments, empty when absent
    private val slug: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_CATEGORY_SLUG_KEY") ?: ""
        // A value of another type under the key fails on first access to slug instead of being
        // converted.
        if (value !is String) {
            throw ClassCastException("Property BUNDLE_CATEGORY_SLUG_KEY has different class type")
        }
        value
    }

    companion object {
        const val TAG = "BroadcastCategoryFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return content {
            // A slug of "football" gives the path "/dazn/football".
            val context = ShowcaseScreenContext(
                urlPath = "/dazn/$slug",
                screenType = ShowcaseScreenContext.ScreenType.Broadcast
            )

            // An empty slug is skipped, so the view model keeps whatever slug it already holds.
            if (slug.isNotEmpty()) {
                viewModel.slug = slug
            }
            // These calls sit in the composable body, so they may run again whenever this outer
            // scope recomposes.
            viewModel.updateScreenContext(context)

            AppTheme(false) {
                // Each new emission from state recomposes the provider block with the latest
                // value.
                val state = viewModel.state.collectAsState()

                CompositionLocalProvider(
                    LocalShowcaseScreenContext provides context,
                    LocalVisibilityChanges provides visibilityChanges
                ) {
                    BroadcastScreen(
                        state = state.value,
                        viewModel::handleAction
                    )
                }
            }
        }
    }
}
