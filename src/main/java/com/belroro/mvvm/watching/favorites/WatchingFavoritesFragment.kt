package com.belroro.mvvm.watching.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtImWatchingFavoritesBinding
import com.belroro.lists.watching.WatchingFragments
import com.belroro.lists.watching.favorites.FavoritesAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.mvvm.watching.MenuAvailablePublisher
import com.belroro.mvvm.watching.OnSelectItemChanger
import com.belroro.mvvm.watching.WatchingViewModel
import com.belroro.mvvm.watching.tabIndex
import com.belroro.utils.MutableSafeLiveData
import com.belroro.widget.GridAutoFitLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * Shows the favorites tab. The one refreshing flag is returned as menu availability and bound as
 * content visibility, so the two always change together.
 */
class WatchingFavoritesFragment : BaseFragment<WatchingFavoritesViewModel>(),
    OnSelectItemChanger, MenuAvailablePublisher {

    private var viewModel: WatchingViewModel? = null

    @Inject
    lateinit var adapter: FavoritesAdapter

    private var snackbar: Snackbar? = null

    private val refreshing = MutableSafeLiveData(false)

    override fun getMenuAvailable(): MutableSafeLiveData<Boolean> = refreshing

    lateinit var binding: FmtImWatchingFavoritesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
            ): View {
        // The index is the position of Favorites in WatchingFragments.tabs, or -1 if it is absent.
        selectTab(tabIndex(WatchingFragments.tabs.indexOf(WatchingFragments.Favorites)))

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fmt_im_watching_favorites, container, false, null)
        binding.viewModel = model.apply {
            // This is null until onItemSelected has run, and a later call does not reach this
            // model.
            parentViewModel = viewModel
            contentVisible = refreshing
        }
        binding.lifecycleOwner = this

        val v = intArrayOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        val bgColor = ContextCompat.getColor(requireContext(), R.color.background_white)

        binding.swipeRefresh.run {
            setProgressBackgroundColorSchemeColor(bgColor)
            setColorSchemeColors(*v)
        }

        // This must come before the adapter is attached below, because RecyclerView refuses to
        // change stable ids once observers are registered.
        adapter.setHasStableIds(true)

        binding.recyclerView.run {
            val columnWidth = this.resources.getDimensionPixelSize(R.dimen.list_item_im_width)
            val layoutManager = GridAutoFitLayoutManager(1).apply {
                columnWidthChanged = true
                sizeChanged = true
                // A non-positive dimension keeps the manager's own column width.
                if (columnWidth > 0 && columnWidth != this.columnWidth) {
                    this.columnWidth = columnWidth
                    columnWidthChanged = true
                }
            }
            setLayoutManager(layoutManager)
            adapter = this@WatchingFavoritesFragment.adapter
            itemAnimator = null
        }

        return binding.root
    }

    override fun H() {
        binding.recyclerView.run {
            layoutManager = null
            adapter = null
        }
        // If this ends in onDismissed, MANUAL counts like TIMEOUT, so a pending deletion is
        // committed rather than dropped.
        snackbar?.c(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL)
        super.H()
    }

    override fun O() {
        super.O()
        model.geoAvailable.i(binding.internetProblemView.visibility == View.VISIBLE)
        model.onEditModeExited()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        model.items.observe(u()) {
            adapter.submitList(it)
        }

        // Swipe refresh stays off while the undo snackbar is up and is turned back on at every
        // dismissal.
        model.deletedCountEvent.observe(u()) { count ->
            binding.swipeRefresh.isEnabled = false
            // Each event replaces the reference, so only the latest snackbar can be reached from
            // here.
            snackbar = Snackbar.h(binding.contentFrame,
                requireContext().getString(R.string.watching_table_deleted_message, count)).apply {
                setAction(requireContext().getText(R.string.watching_table_deleted_cancel)) {
                    binding.swipeRefresh.isEnabled = true
                }
                a(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // Only TIMEOUT and MANUAL commit the deletion. Tapping the cancel action
                        // (DISMISS_EVENT_ACTION), a swipe or a following snackbar leaves the items
                        // in place.
                        when (event) {
                            BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT,
                            BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL -> {
                                model.run {
                                    deleteSelectedItems()
                                }
                            }
                        }
                        binding.swipeRefresh.isEnabled = true
                    }
                })
            }
            (snackbar!!.i_3.layoutParams as CoordinatorLayout.LayoutParams).run {
                b()
                // top, centered horizontally
                c = 49
                d = 49
                // Writing the params back applies the edits above to the view.
                snackbar!!.i_3.layoutParams = this
            }
            snackbar!!.j()
        }
    }

    override fun onItemSelected(model: WatchingViewModel?) {
        viewModel = model
    }

    companion object

}
