/*
 * Shows the help FAQ list. It inflates the data-bound layout, binds the view model, attaches the
 * injected adapter to the RecyclerView and colours the pull-to-refresh spinner. Once the view
 * exists, each list emitted by the view model's faqs goes to the adapter, and the adapter is
 * detached when the view is destroyed.
 */
package com.belroro.mvvm.settings.help.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtSettingsHelpFaqBinding
import com.belroro.lists.settings.help.faq.HelpFaqAdapter
import com.belroro.mvvm.BaseFragment
import javax.inject.Inject

class SettingsHelpFaqFragment : BaseFragment<SettingsHelpFaqViewModel>() {

    companion object {
        val TAG: String = "SettingsHelpFaqFragment"
    }

    /**
     * Assigned only at the end of onCreateView and read in onDestroyView. Because it is lateinit,
     * reading it before the first onCreateView throws.
     */
    lateinit var binding: FmtSettingsHelpFaqBinding

    @Inject
    lateinit var faqAdapter: HelpFaqAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FmtSettingsHelpFaqBinding>(inflater, R.layout.fmt_settings_help_faq, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // RecyclerView rejects this call once the adapter has observers, so it must run before the
        // adapter is attached below.
        faqAdapter.setHasStableIds(true)
        binding.faqList.apply {
            adapter = faqAdapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            isNestedScrollingEnabled = false
        }
        val swipeRefreshColorSchemeColors = intArrayOf(ContextCompat.getColor(requireContext(), R.color.darkAccentColor))
        val swipeBackGroundColors = ContextCompat.getColor(requireContext(), R.color.darkTextColor)
        binding.swipeRefresh.apply {
            setProgressBackgroundColorSchemeColor(swipeBackGroundColors)
            setColorSchemeColors(*swipeRefreshColorSchemeColors)
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding.faqList.layoutManager = null
        binding.faqList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the observer is removed with the view. A recreated view
        // receives the current list at once.
        viewModel.faqs.observe(viewLifecycleOwner) {
            faqAdapter.submitList(it)
        }
    }
}
