package com.belroro.compose.kids.errors.notfound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.belroro.R
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.ContentNotFound
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ContentErrorFragment : Hilt_ContentErrorFragment<ContentErrorViewModel>() {

    // Error type from the fragment arguments, UNKNOWN when absent; a value of another type is rejected.
    private val contentErrorType: ContentErrorType by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_KEY_ERROR_TYPE") ?: ContentErrorType.UNKNOWN
        // Any stored value that is not a ContentErrorType fails when the property is read, rather
        // than later showing a wrong message.
        if (value !is ContentErrorType) {
            throw ClassCastException("Property BUNDLE_KEY_ERROR_TYPE has different class type")
        }
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        Theme(darkTheme = false) {
            // Close taps go to the view model. Only the description depends on the error type;
            // the button label is fixed.
            ContentNotFound(
                action = viewModel::accept,
                descriptionRes = contentErrorType.messageText(),
                buttonRes = R.string.kids_profile_list_close_button,
            )
        }
    }

    companion object {
        const val TAG = "ContentErrorFragment"
    }
}
