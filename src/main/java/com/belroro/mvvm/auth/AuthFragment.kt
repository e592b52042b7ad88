/*
 * Inflates the auth screen and feeds its view model a background and title read from the fragment
 * arguments. The background asset is chosen by orientation and device type before the layout is
 * bound to the view model.
 */
package com.belroro.mvvm.auth

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtAuthBinding
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.models.VideoAssets

class AuthFragment : BaseFragment<AuthViewModel>() {

    companion object {
        val TAG: String = AuthFragment::class.java.simpleName
        private const val BUNDLE_BACKGROUND_KEY = "BUNDLE_BACKGROUND_KEY"
        private const val BUNDLE_TITLE_KEY = "BUNDLE_TITLE_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FmtAuthBinding>(inflater, R.layout.fmt_auth, container, false)

        // Missing arguments fall back to an empty bundle, so both lookups below take their
        // defaults.
        val bundle = arguments ?: Bundle()
        val background = (bundle.getParcelable<VideoAssets>(BUNDLE_BACKGROUND_KEY) ?: VideoAssets.EMPTY)
            .let {
                // Vertical art is used in portrait or on non-phones. Horizontal art is used only
                // for a phone not in portrait, for example a phone in landscape or one whose
                // current activity is null.
                if (viewModel.helper.getCurrentActivity()?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT || !viewModel.isPhone) {
                    it.vProductBackground
                } else {
                    it.hProductBackground
                }
            }
        val title = bundle.getString(BUNDLE_TITLE_KEY) ?: ""
        viewModel.background.value = background
        viewModel.title.value = title

        binding.viewModel = viewModel
        // Lets the layout observe the view model's LiveData fields against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    fun setupObservers() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
