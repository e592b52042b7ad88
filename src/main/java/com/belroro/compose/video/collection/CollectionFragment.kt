/*
 * Hosts the Compose screen for one collection. On view creation it tags analytics with the
 * collection path, hands the argument id to the view model and calls fetchVideo. It then renders
 * CollectionScreenContent from the view model's state and routes user actions to accept.
 */
package com.belroro.compose.video.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.belroro.compose.video.collection.composables.CollectionScreenContent
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectionFragment : Hilt_CollectionFragment<CollectionViewModel>() {
    companion object {
        val TAG: String = CollectionFragment::class.java.simpleName
    }

    // Reads the collection id from the fragment arguments, falling back to 0 when absent
    private val collectionId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_COLLECTION_ID_KEY") ?: 0L
        // A stored value of another type, such as an Int, is rejected with an exception rather
        // than converted.
        if (value !is Long) {
            throw ClassCastException("Property BUNDLE_COLLECTION_ID_KEY has different class type")
        }
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // The slug is empty here, so collection id 7 yields the path "/collections/_7".
        setAnalyticsContext(SimpleScreenContext(buildCollectionPath(collectionId, "")))
        with(viewModel) {
            // The argument id is copied into videoId before fetchVideo is called.
            this.videoId = this@CollectionFragment.collectionId
            fetchVideo()
        }
        AppTheme(false) {
            // collectAsState makes the screen recompose whenever the view model emits a new state.
            val state = viewModel.state.collectAsState().value
            CollectionScreenContent(
                state = state,
                action = viewModel::accept
            )
        }
    }
}
