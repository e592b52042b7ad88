/*
 * Hosts the force-update error screen in a Compose-backed fragment. The message property reads the
 * BUNDLE_MESSAGE_INFO argument, and onCreateView hands this fragment to
 * ForceUpdateFragmentOnCreateView.
 */
package com.belroro.compose.errors.force_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.belroro.extensions.BundleExtractorDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForceUpdateFragment : Hilt_ForceUpdateFragment<ForceUpdateViewModel>() {

    companion object {
        val TAG: String = ForceUpdateFragment::class.java.simpleName
    }

    // Message passed in the fragment arguments, empty when absent.
    internal val message: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("BUNDLE_MESSAGE_INFO") ?: ""
        // Missing arguments or a missing key both become the empty string. Only a stored value of
        // another type, such as an Int 5, reaches this throw.
        if (value !is String) {
            throw ClassCastException("Property BUNDLE_MESSAGE_INFO has different class type")
        }
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            ForceUpdateFragmentOnCreateView(fragment = this@ForceUpdateFragment).invoke()
        }
    }

}
