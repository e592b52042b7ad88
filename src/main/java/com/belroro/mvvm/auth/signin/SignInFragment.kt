/*
 * Builds the sign-in screen's tab row and keeps the selected tab in step with the view model's
 * inputMode. Tab titles from the view model become tabs, and the tab whose index equals inputMode
 * is preselected. Picking a tab writes its position back into inputMode, whose observer then
 * selects that tab. onCreateView must run first: it inflates the binding, loads SignUpFlowData
 * from the arguments and registers this fragment as tab listener, which onDestroyView removes
 * again.
 */
package com.belroro.mvvm.auth.signin

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.belroro.R
import com.belroro.databinding.FmtSigninBinding
import com.belroro.mvvm.BaseFragment
import com.belroro.extensions.hideKeyboard
import com.belroro.mvvm.auth.signup.SignUpFlowData
import com.belroro.widget.DefaultTabView
import com.google.android.material.tabs.TabLayout

class SignInFragment : BaseFragment<SignInViewModel>(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: FmtSigninBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // inputMode must already hold a value here or the !! throws; this one snapshot decides
        // which new tab starts selected.
        val inputMode: Int = viewModel.inputMode.value!!
        viewModel.tabTitles.observe(viewLifecycleOwner, Observer { tabTitles: List<String> ->
            for ((index, tabTitle) in tabTitles.withIndex()) {
                binding.tabLayout.run {
                    addTab(newTab().apply {
                        customView = DefaultTabView(context)
                        (customView as DefaultTabView).setText(tabTitle)
                    }, index == inputMode)
                    requestLayout()
                }
            }
        })
        viewModel.inputMode.observe(viewLifecycleOwner, Observer {
            binding.run {
                // An out-of-range index yields null, so nothing is selected; selecting the
                // already-selected tab goes to onTabReselected, so the round trip through
                // onTabSelected ends.
                tabLayout.getTabAt(it)?.select()
            }
        })

        // Bound to the view lifecycle and enabled, so back presses call navigateAfterSignIn
        // instead of the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.navigateAfterSignIn()
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_signin, container, false)
        // The arguments must carry a SignUpFlowData under this key, or the cast throws.
        viewModel.signUpFlowData = arguments?.getParcelable<Parcelable>("BUNDLE_FLOW_TYPE_KEY") as SignUpFlowData
        binding.viewModel = viewModel
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.lifecycleOwner = this
        binding.root.hideKeyboard()
        return binding.root
    }

    override fun onDestroyView() {
        binding.tabLayout.clearOnTabSelectedListeners()
        super.onDestroyView()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Feeds the inputMode observer, which selects the matching tab.
        viewModel.inputMode.value = tab.position
    }

    companion object {
        val TAG: String = SignInFragment::class.java.simpleName
    }
}
