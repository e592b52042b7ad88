/*
 * Shows the watching history list inside the watching tabs and turns item selection into a delayed
 * delete. onCreateView inflates the data-bound layout, hands the view model the parent view model
 * that onItemSelected stored earlier, and attaches the injected adapter. onViewCreated feeds each
 * emitted list to the adapter and answers every selection count with a snackbar. Deletion runs
 * when that snackbar times out or is dismissed in code, and swipe refresh stays off while it is
 * showing. The menu availability this tab publishes is the view model's content-visibility flag.
 */
package com.belroro.mvvm.watching.history

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager

import com.belroro.R
import com.belroro.databinding.FmtImWatchingHistoryBinding
import com.belroro.lists.watching.WatchingFragments
import com.belroro.lists.watching.history.HistoryAdapter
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
class WatchingHistoryFragment : BaseFragment<WatchingHistoryViewModel>(), OnSelectItemChanger,
    MenuAvailablePublisher {

    @Inject
    lateinit var adapter: HistoryAdapter

    lateinit var binding: FmtImWatchingHistoryBinding

    private var watchingViewModel: WatchingViewModel? = null
    private var snackBar: Snackbar? = null

    /**
     * The view model's content-visibility flag is the menu availability that this tab publishes.
     */
    override val menuAvailable: MutableSafeLiveData<Boolean>
        get() = viewModel.contentVisibleLiveData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The analytics context is built from the History tab's position in
        // WatchingFragments.allItems, and indexOf gives -1 if the tab is not in that list.
        setAnalyticsContext(
            watchingTabContext(WatchingFragments.allItems.indexOf(WatchingFragments.History))
        )

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fmt_im_watching_history,
            container,
            false
        )
        // This copies whatever onItemSelected last stored, so onItemSelected must run before the
        // view is created or the parent stays null.
        viewModel.parentViewModel = watchingViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorBackgroundMain
            )
        )
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        // RecyclerView throws if stable ids are changed while the adapter has observers, so this
        // must come before the adapter is attached below.
        adapter.setHasStableIds(true)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WatchingHistoryFragment.adapter
            // With no item animator, list updates and removals show up at once.
            itemAnimator = null
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, so it is detached here from the
        // RecyclerView that is being destroyed.
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        // dismiss() reports DISMISS_EVENT_MANUAL, so the callback below deletes any pending
        // selection when the view goes away.
        snackBar?.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // On every resume the view model receives true only while the internet-problem view is
        // visible.
        viewModel.refreshLiveData.postValue(binding.internetProblemView.visibility == View.VISIBLE)
        viewModel.onEditModeExited()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.selectedCountEvent.observe(viewLifecycleOwner) { selectedCount ->
            binding.swipeRefresh.isEnabled = false
            snackBar = Snackbar.make(
                binding.contentFrame,
                requireContext().getString(R.string.snackbar_title, selectedCount),
                Snackbar.LENGTH_LONG
            ).apply snackbar@{
                // Tapping Cancel dismisses with DISMISS_EVENT_ACTION, which the callback ignores,
                // so nothing is deleted.
                setAction(requireContext().getText(R.string.cancel)) {
                    binding.swipeRefresh.isEnabled = true
                }
                addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // The selected items are deleted only when the snackbar times out or is dismissed in code
                        if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_MANUAL) {
                            with(viewModel) {
                                // Nothing is deleted while the list holds only the placeholder
                                // items.
                                if (itemsLiveData.value != WatchingHistoryViewModel.placeholderItems) {
                                    isLoadingLiveData.postValue(true)
                                    deleteSelectedItems()
                                }
                            }
                        }
                        // This runs for every dismiss event, including Cancel and swipe.
                        binding.swipeRefresh.isEnabled = true
                    }
                })

                (this@snackbar.view.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    // Clearing the anchor and setting top gravity places the snackbar at the top
                    // of the content frame.
                    anchorId = View.NO_ID
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    anchorGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    // The params are assigned back so the changed gravity takes effect.
                    this@snackbar.view.layoutParams = this
                }
                show()
            }
        }
    }

    companion object {

        val TAG: String = WatchingHistoryFragment::class.java.simpleName
    }

    /**
     * The stored view model is used only at the next onCreateView.
     */
    override fun onItemSelected(viewModel: WatchingViewModel?) {
        watchingViewModel = viewModel
    }
}
