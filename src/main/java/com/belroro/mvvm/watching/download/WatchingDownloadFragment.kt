/*
 * Shows the download list for the Downloads tab of the watching screen. onItemSelected stores the
 * shared WatchingViewModel, and onCreateView passes it to this tab's view model and makes
 * menuAvailable that view model's hasItems. onViewCreated feeds downloadGroups to the injected
 * adapter. On each selectedCountEvent it shows a top-centred snackbar: a timeout or manual
 * dismissal deletes the selected items, and the undo action skips the deletion.
 */
package com.belroro.mvvm.watching.download

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtImWatchingDownloadBinding
import com.belroro.lists.watching.WatchingFragments
import com.belroro.lists.watching.download.DownloadAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.mvvm.watching.MenuAvailablePublisher
import com.belroro.mvvm.watching.OnSelectItemChanger
import com.belroro.mvvm.watching.WatchingViewModel
import com.belroro.mvvm.watching.watchingTabContext
import com.belroro.utils.MutableSafeLiveData
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

@UnstableApi
class WatchingDownloadFragment : BaseFragment<WatchingDownloadViewModel>(),
    OnSelectItemChanger, MenuAvailablePublisher {

    @Inject
    lateinit var adapter: DownloadAdapter

    /**
     * Null until onItemSelected runs; onCreateView reads it only once.
     */
    private var watchingViewModel: WatchingViewModel? = null
    private lateinit var binding: FmtImWatchingDownloadBinding
    private var snackBar: Snackbar? = null
    override val menuAvailable = MutableSafeLiveData(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The analytics context uses the Downloads tab's index in WatchingFragments.allItems.
        setAnalyticsContext(watchingTabContext(WatchingFragments.allItems.indexOf(WatchingFragments.Downloads)))
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_im_watching_download, container, false)
        // Copies the reference held now, so a later onItemSelected does not reach the view model
        // until the next onCreateView.
        viewModel.watchingViewModel = watchingViewModel
        // Shares menuAvailable, which this tab publishes, so hasItems drives menu
        // availability.
        viewModel.hasItems = menuAvailable
        binding.viewModel = viewModel
        binding.lifecycleOwner=viewLifecycleOwner
        lifecycle.addObserver(viewModel)
        val colorSchema = intArrayOf(ContextCompat.getColor(requireContext(), R.color.l_swipe_refresh))
        val refreshBackground = ContextCompat.getColor(requireContext(), R.color.l_background_color)
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(refreshBackground)
        binding.swipeRefreshLayout.setColorSchemeColors(*colorSchema)
        // RecyclerView throws if stable ids are changed while the adapter has observers, so this
        // must stay before the adapter is attached.
        adapter.setHasStableIds(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // With no item animator, list updates from submitList redraw without change animations.
        binding.recyclerView.itemAnimator = null
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view, so detaching it here stops it
        // from holding the destroyed RecyclerView.
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        // A programmatic dismiss reports DISMISS_EVENT_MANUAL, so a pending snackbar still
        // triggers deletion when the view is destroyed.
        snackBar?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.downloadGroups.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // The emitted value is the selected count, which is formatted into the message.
        viewModel.selectedCountEvent.observe(viewLifecycleOwner) {
            binding.apply {
                snackBar = Snackbar.make(
                    frameLayout,
                    requireContext().getString(R.string.im_watching_snackbar_message, it),
                    Snackbar.LENGTH_LONG
                )
                snackBar?.setAction(
                    requireContext().getText(R.string.undo_button)
                ) {
                    // Taking the action dismisses with DISMISS_EVENT_ACTION, so the callback below skips the deletion
                }
                snackBar?.addCallback(object :
                    BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(snackBar: Snackbar?, event: Int) {
                        // Only timeout and manual dismissals delete; undo, swipe and replacement
                        // by another snackbar keep the items.
                        if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_MANUAL) {
                            viewModel.apply {
                                // When the list is EMPTY_ENTITIES, there is nothing to delete.
                                if (downloadGroups.value != WatchingDownloadViewModel.EMPTY_ENTITIES) {
                                    deleteSelectedItems()
                                }

                            }
                        }

                    }
                })
                // The cast needs the snackbar's parent, found from frameLayout, to be a
                // CoordinatorLayout. Clearing the anchor and setting both gravities moves the bar
                // to the top centre.
                val l = snackBar!!.view.layoutParams as CoordinatorLayout.LayoutParams
                l.anchorId = View.NO_ID
                l.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                l.anchorGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                snackBar!!.view.layoutParams = l
                snackBar!!.show()
            }
        }
    }

    /**
     * Only stores the view model; it takes effect at the next onCreateView.
     */
    override fun onItemSelected(viewModel: WatchingViewModel?) {
        watchingViewModel = viewModel
    }

    companion object {
        private val TAG: String = WatchingDownloadFragment::class.java.simpleName
    }
}
