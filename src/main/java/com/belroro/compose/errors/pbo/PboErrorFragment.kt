/*
 * Shows an error screen built with Compose, driven by a view model. The error type and message
 * come from the fragment arguments, and setUpPboError receives them with the view model. Back
 * presses and every action on the screen are sent to the view model's accept method.
 */
package com.belroro.compose.errors.pbo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import com.belroro.compose.errors.pbo.composables.PboErrorScreenContent
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.widget.compose.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class PboErrorFragment : Hilt_PboErrorFragment<PboErrorViewModel>() {

    companion object {
        val simpleName: String = PboErrorFragment::class.java.simpleName
    }

    // Read from the fragment arguments, falling back to MANY_DEVICES when absent
    private val type: PboErrorType by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_ERROR_TYPE") ?: PboErrorType.MANY_DEVICES
        // A missing key has already become MANY_DEVICES by this point, so only a stored value of
        // another class throws here.
        if (value !is PboErrorType) {
            throw ClassCastException("Property BUNDLE_ERROR_TYPE has different class type")
        }
        value
    }

    // Read from the fragment arguments, falling back to an empty message when absent
    private val message: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_ERROR_MESSAGE") ?: ""
        // A missing key gives the empty string, so only a stored value that is not a String
        // throws.
        if (value !is String) {
            throw ClassCastException("Property BUNDLE_ERROR_MESSAGE has different class type")
        }
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While it is enabled it takes the back press and sends Cancel to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.accept(PboErrorScreenResult.Cancel)
                }
            })

        setUpPboError(viewModel, type, message, null)

        AppTheme(false) {
            // collectAsState recomposes the screen on each new state.
            PboErrorScreenContent(state = viewModel.state.collectAsState().value, action = viewModel::accept, modifier = Modifier)
        }
    }
}
