/*
 * Shows the favorites list as an auto-fitting grid whose data comes from the view model's items
 * LiveData, with the page bound to that view model through data binding. The parent
 * WatchingViewModel is set through onItemSelected and handed to the view model when the view is
 * created. Each deletedCountEvent opens a top snackbar: swipe-to-refresh stays off while it shows,
 * and deleteSelectedItems runs only when the bar times out or is dismissed in code, not when its
 * cancel action is tapped.
 */
package com.belroro.mvvm.watching.favorites

import android.os.Bundle
import android.view.Gravity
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
import com.belroro.mvvm.watching.watchingTabContext
import com.belroro.utils.MutableSafeLiveData
import com.belroro.widget.GridAutoFitLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class WatchingFavoritesFragment : BaseFragment<WatchingFavoritesViewModel>(),
    OnSelectItemChanger, MenuAvailablePublisher {

    /**
     * Read only in onCreateView, so onItemSelected must run before the view is created for the
     * view model to receive it.
     */
    private var watchingViewModel: WatchingViewModel? = null

    @Inject
    lateinit var adapter: FavoritesAdapter

    private var snackbar: Snackbar? = null

    /**
     * Starts false and is shared with the view model as its contentVisible.
     */
    override val menuAvailable = MutableSafeLiveData(false)

    lateinit var binding: FmtImWatchingFavoritesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
            ): View {
        // The index is the position of Favorites in WatchingFragments.allItems, or -1 if it is absent.
        setAnalyticsContext(watchingTabContext(WatchingFragments.allItems.indexOf(WatchingFragments.Favorites)))

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fmt_im_watching_favorites, container, false, null)
        // apply sets the fields before the view model is assigned to the binding, so bound
        // expressions see them at once.
        binding.viewModel = viewModel.apply {
            parentViewModel = watchingViewModel
            contentVisible = menuAvailable
        }
        binding.lifecycleOwner = viewLifecycleOwner

        // An array so it can be spread into the vararg setColorSchemeColors.
        val v = intArrayOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        val bgColor = ContextCompat.getColor(requireContext(), R.color.background_white)

        binding.swipeRefresh.run {
            setProgressBackgroundColorSchemeColor(bgColor)
            setColorSchemeColors(*v)
        }

        // RecyclerView throws if stable ids are changed after an adapter has observers, so this
        // must come before the adapter is attached below.
        adapter.setHasStableIds(true)

        binding.recyclerView.run {
            val columnWidth = this.resources.getDimensionPixelSize(R.dimen.list_item_im_width)
            // The flags are set before the check, so they are true whether or not the dimension
            // replaces the manager's column width, which happens only for a positive value that
            // differs from it.
            val layoutManager = GridAutoFitLayoutManager(context, 1).apply {
                columnWidthChanged = true
                sizeChanged = true
                if (columnWidth > 0 && columnWidth != this.columnWidth) {
                    this.columnWidth = columnWidth
                    columnWidthChanged = true
                }
            }
            setLayoutManager(layoutManager)
            adapter = this@WatchingFavoritesFragment.adapter
            // Without an animator, list changes from submitList show with no item animations.
            itemAnimator = null
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter outlives the view, so it is detached here to stop it pointing at a
        // destroyed RecyclerView.
        binding.recyclerView.run {
            layoutManager = null
            adapter = null
        }
        // dismiss() reports DISMISS_EVENT_MANUAL, so leaving the view while the bar shows still
        // commits the pending deletion.
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Posts true when the internet problem view is visible, false otherwise.
        viewModel.geoAvailable.postValue(binding.internetProblemView.visibility == View.VISIBLE)
        viewModel.onEditModeExited()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.deletedCountEvent.observe(viewLifecycleOwner) { count ->
            binding.swipeRefresh.isEnabled = false
            snackbar = Snackbar.make(binding.contentFrame,
                requireContext().getString(R.string.watching_table_deleted_message, count),
                Snackbar.LENGTH_LONG).apply {
                setAction(requireContext().getText(R.string.watching_table_deleted_cancel)) {
                    binding.swipeRefresh.isEnabled = true
                }
                addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // Tapping the cancel action reports DISMISS_EVENT_ACTION, and swipe or
                        // consecutive dismissals fall through too, so only these two events delete
                        // the items.
                        when (event) {
                            BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT,
                            BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL -> {
                                viewModel.run {
                                    deleteSelectedItems()
                                }
                            }
                        }
                        // Runs for every dismissal event, so refresh is always re-enabled.
                        binding.swipeRefresh.isEnabled = true
                    }
                })
            }
            (snackbar!!.view.layoutParams as CoordinatorLayout.LayoutParams).run {
                // Clearing the anchor lets the gravity below place the bar.
                anchorId = View.NO_ID
                // top, centered horizontally
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                anchorGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                snackbar!!.view.layoutParams = this
            }
            snackbar!!.show()
        }
    }

    override fun onItemSelected(model: WatchingViewModel?) {
        watchingViewModel = model
    }

    companion object

}
