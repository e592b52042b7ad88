/*
 * Hosts the debug screen in a fragment built on Hilt_DebugFragment with DebugViewModel. Its view
 * comes from Compose content that runs DebugFragmentOnCreateView for this fragment.
 */
package com.belroro.compose.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugFragment : Hilt_DebugFragment<DebugViewModel>() {

    companion object {
        val TAG: String = DebugFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // content builds a Compose-backed view, so inflater and container go unused.
        return content {
            DebugFragmentOnCreateView(fragment = this@DebugFragment).invoke()
        }
    }

}
