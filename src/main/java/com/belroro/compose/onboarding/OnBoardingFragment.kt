/*
 * Shows the onboarding flow in Compose. Onboarding entries and products are read from the fragment
 * arguments and passed to the view model to set up video playback. The view model's state is then
 * drawn by OnBoardingScreen, and its actions are sent back to viewModel.accept. A back callback
 * that does nothing is registered, so the back button cannot leave this screen while the view is
 * alive.
 */
package com.belroro.compose.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.fragment.compose.content
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.onboarding.composables.OnBoardingScreen
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.Product
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@UnstableApi
class OnBoardingFragment : Hilt_OnBoardingFragment<OnBoardingViewModel>() {

    /**
     * If the arguments or the key are missing, this gives an empty list, and a value that is not a
     * List throws ClassCastException. Element types are not checked, so a list holding other types
     * only fails when an item is used.
     */
    private val onBoardingList: List<OnBoarding> by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_ONBOARDING_LIST_KEY") ?: emptyList<OnBoarding>()
        if (value !is List<*>) {
            throw ClassCastException("Property BUNDLE_ONBOARDING_LIST_KEY has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        value as List<OnBoarding>
    }

    /**
     * Same extraction rules as onBoardingList: empty when absent, a ClassCastException when the
     * value is not a List, and no check on element types.
     */
    private val productsList: List<Product> by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_PRODUCTS_LIST_KEY") ?: emptyList<Product>()
        if (value !is List<*>) {
            throw ClassCastException("Property BUNDLE_PRODUCTS_LIST_KEY has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        value as List<Product>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content {
            // The qualified this reaches the fragment's viewModel from inside the content lambda.
            val viewModel = this@OnBoardingFragment.viewModel

            // Setup Welcome Screen's video playback
            viewModel.initializePlayer(requireContext(), onBoardingList, productsList)

            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed. Being created enabled, it takes back presses before the activity's
            // default handling.
            requireActivity().onBackPressedDispatcher
                .addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // Do nothing to disable back
                        }
                    },
                )

            AppTheme(darkMode = false) {
                OnBoardingScreen(
                    state = viewModel.state.collectAsState().value,
                    action = viewModel::accept,
                )
            }
        }
    }

    companion object {
        /**
         * Uses the class's simple name, for use as a fragment or log tag.
         */
        val TAG: String = OnBoardingFragment::class.java.simpleName
    }
}
