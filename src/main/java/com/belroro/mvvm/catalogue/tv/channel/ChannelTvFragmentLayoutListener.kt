/*
 * Builds the channel tabs once the tab layout has been laid out, using the same selection, label
 * and width rules as ChannelTvFragment's immediate path. It reads the fragment's binding and view
 * model when the callback runs, not when the listener is registered, and it measures widths from
 * the layout's now-valid width.
 */
package com.belroro.mvvm.catalogue.tv.channel

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.get
import com.belroro.databinding.VCatalogueTvTabBinding
import com.belroro.extensions.scrollToTabAfterLayout
import com.belroro.repositories.models.TvChannel
import com.belroro.utils.DeviceType

class ChannelTvFragmentLayoutListener(
    private val items: List<TvChannel>,
    private val fragment: ChannelTvFragment,
    private val deviceType: DeviceType,
    private val group: ViewGroup,
    private val tabHorizontalPadding: Int,
    private val tabVerticalPadding: Int
) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so it runs once: the requestLayout calls below would otherwise trigger it
        // again and add a second set of tabs.
        view.removeOnLayoutChangeListener(this)
        items.forEachIndexed { index, tvChannel ->
            val tabLayout = fragment.binding.tabLayout
            val tab = tabLayout.newTab()
            // Holds a position: the deep-link index only while selectedPosition is -1, otherwise
            // the stored selection.
            val isSelected =
                if (fragment.deepLinkChannelId >= 0L && tvChannel.id == fragment.deepLinkChannelId && fragment.viewModel.selectedPosition.value == -1)
                    index
                else fragment.viewModel.selectedPosition.value
            val binding = VCatalogueTvTabBinding.inflate(fragment.layoutInflater, null, false)
            if (tvChannel.hasLogo()) {
                binding.title = tvChannel.noTrimLogo
            } else {
                tab.text = if (deviceType == DeviceType.PHONE) {
                    tvChannel.title.replace(' ', '\n')
                } else {
                    tvChannel.title
                }
            }

            tab.customView = binding.root
            tabLayout.addTab(tab, index == isSelected)

            // group is the tab container captured in onViewCreated, so index tabCount - 1 is the
            // tab view just added.
            val tabView = group[tabLayout.tabCount - 1] as ViewGroup
            val p = tabView.layoutParams as LinearLayout.LayoutParams
            //calculate layout params for tab, special case for n-t channels count
            var width = tabLayout.width / 4 - tabHorizontalPadding * 2
            if (items.size > 4) {
                width = (width * 0.95f).toInt()
            }
            tabView.setPadding(
                tabView.paddingLeft,
                tabVerticalPadding,
                tabView.paddingRight,
                tabVerticalPadding
            )

            p.marginStart = tabHorizontalPadding
            p.marginEnd = tabHorizontalPadding
            p.height = ViewGroup.LayoutParams.MATCH_PARENT
            p.width = width
            if (index == isSelected) {
                fragment.binding.tabLayout.scrollToTabAfterLayout(isSelected)
            }
            tabLayout.requestLayout()
        }
    }

}
