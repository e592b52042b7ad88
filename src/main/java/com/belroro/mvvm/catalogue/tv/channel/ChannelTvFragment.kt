/*
 * Shows the broadcasts of one channel in a vertical list under a horizontal strip of channel tabs,
 * both fed by LiveData from ChannelTvViewModel. onCreateView inflates the data-bound layout,
 * attaches the injected adapter and registers the fragment as the tab listener. onViewCreated then
 * sets up the observers: broadcasts go to the adapter, and each channels emission rebuilds the
 * tabs, either at once or through ChannelTvFragmentLayoutListener when the strip has no valid
 * layout yet. A deep-link channel id from the arguments can switch the view model to another
 * channel, and tab selections are written back to selectedPosition. onDestroyView undoes the
 * listener and adapter wiring.
 */
package com.belroro.mvvm.catalogue.tv.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import com.belroro.databinding.FmtChannelTvBinding
import com.belroro.databinding.VCatalogueTvTabBinding
import com.belroro.extensions.argument
import com.belroro.extensions.applyWindowInsets
import com.belroro.extensions.scrollToTabAfterLayout
import com.belroro.lists.catalogue.tv.channel.ChannelTvAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class ChannelTvFragment : BaseFragment<ChannelTvViewModel>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Public so that ChannelTvFragmentLayoutListener can reach the tab layout; valid only between
     * onCreateView and onDestroyView.
     */
    lateinit var binding: FmtChannelTvBinding
    /**
     * -1 means no deep link, so every check below requires a value of 0 or more.
     */
    val deepLinkChannelId: Long by argument(BUNDLE_DEEPLINK_CHANNEL_ID_KEY, -1L)

    companion object {
        val TAG: String = ChannelTvFragment::class.java.simpleName
        private const val BUNDLE_DEEPLINK_CHANNEL_ID_KEY = "BUNDLE_DEEPLINK_CHANNEL_ID_KEY"
    }

    /**
     * Provided by ChannelTvFragmentModule with a view model looked up using this fragment as
     * owner.
     */
    @Inject
    lateinit var adapter: ChannelTvAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_channel_tv, container, false)

        binding.root.applyWindowInsets()

        binding.viewModel = viewModel
        // Stable ids must be set before the adapter is attached below, because RecyclerView
        // throws if they change once the adapter has observers.
        adapter.apply { setHasStableIds(true) }

        binding.channelList.apply {
            layoutManager = LinearLayoutManager(
                this@ChannelTvFragment.context,
                RecyclerView.VERTICAL,
                false
            )
            this.adapter = this@ChannelTvFragment.adapter
        }

        // Registered here and removed in onDestroyView, so a recreated view never ends up with two
        // listeners.
        binding.tabLayout.addOnTabSelectedListener(this)

        val progressColors = intArrayOf(ContextCompat.getColor(requireContext(), R.color.brand))
        val progressBackground = ContextCompat.getColor(requireContext(), R.color.background)
        binding.refreshLayout.apply {
            setProgressBackgroundColorSchemeColor(progressBackground)
            setColorSchemeColors(*progressColors)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.broadcasts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        val layoutHorizontalPadding = view.context.resources.getDimensionPixelSize(R.dimen._5sdp)
        val layoutVerticalPadding = view.context.resources.getDimensionPixelSize(R.dimen._3sdp)
        // Tab views are found by index in this first child of the TabLayout, so the last child
        // matches the tab that was just added.
        val layout = binding.tabLayout.getChildAt(0) as ViewGroup

        viewModel.apply {
            val channelId = deepLinkChannelId
            // only a valid deep link channel that differs from the current one triggers a reload
            if (channelId >= 0L && channelId != this.channelId) {
                // Storing the id first means a second onViewCreated with the same deep link fails
                // the check above and skips the reload.
                this.channelId = channelId
                selectedChannelId.value = channelId
                loadChannelGroupByChannelId()
            }
        }
        val deviceType = DeviceHelper.getDeviceType(requireContext())

        viewModel.channels.observe(viewLifecycleOwner)
        {
            // Every emission rebuilds the strip from scratch; without this the tabs would pile up.
            binding.tabLayout.removeAllTabs()
            // Tab widths come from the tab layout's width, which is missing or stale before a
            // layout pass, so in that case the build waits for the next layout.
            if (!ViewCompat.isLaidOut(binding.tabLayout) || binding.tabLayout.isLayoutRequested)
            {
                binding.tabLayout.addOnLayoutChangeListener(
                    ChannelTvFragmentLayoutListener(
                        it,
                        this,
                        deviceType,
                        layout,
                        layoutHorizontalPadding,
                        layoutVerticalPadding
                    )
                )
            }
            else {
                it.forEachIndexed { index, tvChannel ->
                    val tab = binding.tabLayout.newTab()
                    // Despite its name this holds a position. The deep-link index is used only
                    // while selectedPosition is -1, meaning nothing has been picked yet. For
                    // example, deep link id 42 at index 3 with selectedPosition -1 gives 3, while
                    // selectedPosition 1 gives 1.
                    val isSelected =
                        if (deepLinkChannelId >= 0L && tvChannel.id == deepLinkChannelId && viewModel.selectedPosition.value == -1)
                            index
                        else viewModel.selectedPosition.value
                    val iprogbinding = VCatalogueTvTabBinding.inflate(layoutInflater, null, false)
                    if (tvChannel.hasLogo()) {
                        iprogbinding.title = tvChannel.noTrimLogo
                    } else {
                        tab.text = if (deviceType == DeviceType.PHONE) {
                            // On phones each space becomes a line break, so multi-word titles
                            // stack inside the narrow tab.
                            tvChannel.title.replace(' ', '\n')
                        } else {
                            tvChannel.title
                        }
                    }

                    tab.customView = iprogbinding.root
                    // Adding a tab as selected fires onTabSelected, which writes its position back
                    // to selectedPosition.
                    binding.tabLayout.addTab(tab, index == isSelected)

                    val tabView = layout[binding.tabLayout.tabCount - 1] as ViewGroup
                    val p = tabView.layoutParams as LinearLayout.LayoutParams
                    //calculate layout params for tab, special case for n-t channels count
                    var width = binding.tabLayout.width / 4 - layoutHorizontalPadding * 2
                    if (it.size > 4) {
                        width = (width * 0.95f).toInt()
                    }
                    tabView.setPadding(
                        tabView.paddingLeft,
                        layoutVerticalPadding,
                        tabView.paddingRight,
                        layoutVerticalPadding
                    )

                    p.marginStart = layoutHorizontalPadding
                    p.marginEnd = layoutHorizontalPadding
                    p.height = ViewGroup.LayoutParams.MATCH_PARENT
                    p.width = width
                    if (index == isSelected) {
                        binding.tabLayout.scrollToTabAfterLayout(isSelected)
                    }
                    // The layout params were changed in place, so a new pass is needed to apply
                    // them.
                    binding.tabLayout.requestLayout()
                }
            }
        }

        viewModel.getCurrentBroadcast().observe(viewLifecycleOwner)
        {
            // Without a season line, extra bottom padding keeps the tertiary text from ending
            // flush with the item below.
            if (!it.hasSeason()) {
                val padding = resources.getDimensionPixelSize(R.dimen._9sdp)
                binding.tertiaryText.setPadding(0, 0, 0, padding)
            } else binding.tertiaryText.setPadding(0, 0, 0, 0)
            binding.tertiaryText.requestLayout()
        }
    }


    override fun onDestroyView() {
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.channelList.apply {
            // The adapter is a fragment field that outlives the view, so detaching it lets the old
            // RecyclerView be released.
            layoutManager = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Clears the previous channel's icon so it is not shown while the new selection loads.
        binding.iconView.setImageResource(android.R.color.transparent)
        viewModel.selectedPosition.value = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }


    override fun onStart() {
        super.onStart()
        // Asks for a refresh only when the internet problem view is still showing on return to the
        // foreground.
        viewModel.refreshRequested.value = binding.internetProblemView.visibility == View.VISIBLE
    }

}
