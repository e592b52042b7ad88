package com.belroro.mvvm.catalogue.trailers

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.util.UnstableApi
import com.belroro.mvvm.main.trailers.TrailersFragmentResult

/**
 * Takes the full-screen trailers' result back into the feed: full screen is over, and the feed
 * returns to the trailer and position it reports. A bundle without a result is ignored.
 */
@UnstableApi
internal class ResultObserver(private val fragment: CatalogueTrailersFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fullScreenResult = BundleCompat.getParcelable(result, "BUNDLE_TRAILERS_FULLSCREEN_EXTRA_KEY", TrailersFragmentResult::class.java)
            ?: return
        fragment.viewModel.setFullScreenResult(fullScreenResult)
    }
}
