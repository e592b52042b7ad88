/*
 * Shows the splash screen by inflating its layout through data binding and binding it to the view
 * model from the base fragment. It also swallows the system back press for as long as the
 * fragment's view exists.
 */
package com.belroro.mvvm.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtSplashBinding
import com.belroro.mvvm.BaseFragment

@SuppressLint("RestrictedApi")
class SplashFragment: BaseFragment<SplashViewModel>() {

    companion object {
        val TAG: String = SplashFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // override default back button behavior
        val callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing here, the back press is ignored
            }
        }
        // The callback is registered against viewLifecycleOwner, so the dispatcher removes it when
        // the view is destroyed. The true in the constructor makes it active from the start.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        val binding: FmtSplashBinding = DataBindingUtil.inflate(inflater, R.layout.fmt_splash, container, false)
        // This lets LiveData expressions in the layout update the views while the fragment is
        // active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }
}
