/*
 * Shows onboarding pages in a ViewPager2 with a page indicator and blocks the back button. The
 * onboarding list comes from the fragment arguments and is handed to the view model. The injected
 * adapter gets the view model's list through an observer. Each page swipe writes the selected
 * position back into the view model. When the view is destroyed, the indicator is detached from
 * the pager.
 */
package com.belroro.mvvm.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.belroro.R
import com.belroro.databinding.FmtOnboardingBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.applyWindowInsets
import com.belroro.lists.onboarding.OnBoardingAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.Product
import javax.inject.Inject

class OnBoardingFragment : BaseFragment<OnBoardingViewModel>() {

    /**
     * If the arguments or the key are missing, this yields an empty list. A value that is not a
     * List throws ClassCastException. The element type is not checked here, so wrong elements only
     * fail when they are used.
     */
    private val onBoardingList by BundleExtractorDelegate {
        val key = "BUNDLE_ONBOARDING_LIST_KEY"
        val value = it.arguments?.get(key) ?: emptyList<OnBoarding>()
        if (value !is List<*>) {
            throw ClassCastException("Property $key has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        value as List<OnBoarding>
    }

    private val productsList by BundleExtractorDelegate {
        val key = "BUNDLE_PRODUCTS_LIST_KEY"
        val value = it.arguments?.get(key) ?: emptyList<Product>()
        if (value !is List<*>) {
            throw ClassCastException("Property $key has different class type")
        }
        @Suppress("UNCHECKED_CAST")
        value as List<Product>
    }

    /**
     * The same instance serves as the pager adapter and receives each list the view model emits.
     */
    @Inject
    lateinit var adapter: OnBoardingAdapter

    lateinit var binding: FmtOnboardingBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {


        binding = DataBindingUtil.inflate<FmtOnboardingBinding>(
            inflater, R.layout.fmt_onboarding, container, false
        ).apply {


                val vm: OnBoardingViewModel = this@OnBoardingFragment.viewModel
                // The list is given to the view model before the binding gets the view model, so
                // bound views start from this data.
                vm.setOnBoarding(onBoardingList)


                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // DO Nothing
                        }
                    }
                )

                viewModel = vm
                lifecycleOwner = viewLifecycleOwner
                // Each selected position, starting at 0, is stored in the view model's page value
                // so bound views can follow the current page.
                pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        this@OnBoardingFragment.viewModel.page.value = position
                    }
                })
                pager.adapter = adapter
            }


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // On every emission the new list is submitted, and then the indicator is re-attached to
        // the pager so it can reflect the updated pages.
        viewModel.onBoardings.observe(viewLifecycleOwner) {

            adapter.submitList(it)
            binding.pageIndicator.setViewPager(binding.pager)
        }

    }




    override fun onDestroyView() {
        // Before the view goes away, the indicator's callback is removed from the pager it holds
        // and that reference is cleared. Otherwise the pager could keep calling into the
        // indicator.
        binding.pageIndicator.apply {
            viewPager?.get()?.unregisterOnPageChangeCallback(pageChangeCallback)
            viewPager = null
        }




        super.onDestroyView()
    }

    companion object {
        internal val TAG: String = OnBoardingFragment::class.java.simpleName
    }

}
