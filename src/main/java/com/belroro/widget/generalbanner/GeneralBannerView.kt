/*
 * Shows a paged banner carousel: a ViewPager2 backed by GeneralBannerAdapter, paired with a pager
 * indicator whose commands the adapter receives. Item clicks travel from the adapter through the
 * nested ItemClickListener to the listener set by the caller. Each page selection tells the
 * adapter to play the promo at that position. The state property mirrors the indicator, and
 * teardown on detach happens only when the view is not a list item.
 */
package com.belroro.widget.generalbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.belroro.databinding.VGeneralBannerViewBinding
import com.belroro.entity.GeneralBannerEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.general.banner.GeneralBannerAdapter

class GeneralBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs,
    0,
    0
), OnItemClickListener<GeneralBannerEntity> {

    private val binding: VGeneralBannerViewBinding =
        VGeneralBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter gets a nested listener rather than this view, so its clicks reach _listener
     * through ItemClickListener; it is also handed the indicator's commands.
     */
    private val adapter = GeneralBannerAdapter(
        ItemClickListener(this),
        binding.pagerIndicator.indicatorCommands
    )
    private var _listener: OnItemClickListener<GeneralBannerEntity>? = null
    private val viewPagerChangeCallback = ViewPagerChangeCallback(this)
    /**
     * Defaults to true, so unless setIsListItem(false) is called, detaching leaves the adapter,
     * page callback and click listener in place.
     */
    private var _isListItem: Boolean = true

    /**
     * Built fresh from the indicator on every read; writing hands the whole state to the
     * indicator, not to the pager.
     */
    var state: GeneralBannerViewState
        get() = binding.pagerIndicator.run {
            GeneralBannerViewState(
                currentPosition = current,
                timeDelayNow = timeDelayNow,
                isFreeze = getIsFreeze()
            )
        }
        set(value) {
            binding.pagerIndicator.setState(value)
        }

    init {
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(viewPagerChangeCallback)
    }

    fun setIsListItem(value: Boolean) {
        _isListItem = value
        binding.pagerIndicator.setIsListItem(value)
    }

    fun setBannerItemClickLister(clickListener: OnItemClickListener<GeneralBannerEntity>) {
        _listener = clickListener
    }

    fun setBannerItemsList(list: List<GeneralBannerEntity>) {
        adapter.submitList(list)
        // ViewPager2 rejects a limit below one other than the default constant, so an empty list
        // falls back to OFFSCREEN_PAGE_LIMIT_DEFAULT; otherwise the limit is the adapter's current
        // list size, e.g. five banners keep five pages attached.
        binding.viewPager.offscreenPageLimit =
            if (list.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else adapter.differ.currentList.size
        binding.pagerIndicator.setupViewPager(binding.viewPager, list.size)
        // After the first layout pass, start the banner at position 1 if the indicator is there
        binding.viewPager.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the check runs only on the next layout pass after this call,
                // not on every later layout.
                binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (binding.pagerIndicator.current == 1) {
                    adapter.playPromoAt(1)
                }
            }
        })
    }

    override fun onItemClick(position: Int, id: Int, model: GeneralBannerEntity) {
        _listener?.onItemClick(position, id, model)
    }

    override fun onItemLongClick(position: Int, id: Int, entity: GeneralBannerEntity) {
    }

    override fun onDetachedFromWindow() {
        // A list item skips this whole block, so after detaching it still has its adapter, page
        // callback and click listener.
        if (!_isListItem) {
            _listener = null
            binding.viewPager.unregisterOnPageChangeCallback(viewPagerChangeCallback)
            binding.viewPager.adapter = null
            binding.pagerIndicator.onDestroy()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Reads the owner's private adapter, which a nested class may do; registered in init and
     * unregistered only in the non-list detach path.
     */
    class ViewPagerChangeCallback(private val owner: GeneralBannerView) :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            owner.adapter.playPromoAt(position)
        }
    }

    private class ItemClickListener(private val owner: GeneralBannerView) :
        OnItemClickListener<GeneralBannerEntity> {
        override fun onItemClick(position: Int, id: Int, model: GeneralBannerEntity) {
            owner._listener?.onItemClick(position, id, model)
        }

        override fun onItemLongClick(position: Int, id: Int, entity: GeneralBannerEntity) {
        }
    }

}
