/*
 * Shows a profile's downloaded episodes under one parent content item, reading both ids from the
 * fragment arguments and handing them to the view model before it refreshes. The view model's
 * entity list feeds the injected adapter. Each deletion event raises an undo snackbar whose
 * callback commits the delete unless undo is pressed. Header clicks go through
 * DownloadActionHandler, and tearing down the view detaches the list and dismisses any open
 * snackbar.
 */
package com.belroro.mvvm.watching.download.episodes

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtImWatchingDownloadEpisodesBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.lists.watching.download.DownloadAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.source.database.app.UUIDConverter
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.google.android.material.snackbar.Snackbar
import java.util.UUID
import javax.inject.Inject

/**
 * Episodes fragment
 */
@UnstableApi
class WatchingDownloadEpisodesFragment : BaseFragment<WatchingDownloadEpisodesViewModel>() {

    /**
     * Binding
     */
    private lateinit var binding: FmtImWatchingDownloadEpisodesBinding

    /**
     * Adapter
     */
    @Inject
    lateinit var adapter: DownloadAdapter

    /**
     * Snackbar
     */
    var snackbar: Snackbar? = null

    // Falls back to the default UUID when the argument is missing; a value of another type fails.
    private val profileId by BundleExtractorDelegate<Fragment, UUID> { fragment: Fragment ->
        val value = fragment.arguments?.get("BUNDLE_KEY_PROFILE_ID") ?: UUIDConverter.DEFAULT_UUID
        if (value != null && value !is UUID) {
            throw ClassCastException("Property BUNDLE_KEY_PROFILE_ID has different class type")
        }
        value as UUID
    }

    // Falls back to 0 when the argument is missing; a value of another type fails.
    private val parentContentId by BundleExtractorDelegate<Fragment, Long> { fragment: Fragment ->
        val value = fragment.arguments?.get("BUNDLE_KEY_PARENT_CONTENT") ?: 0L
        // Only a Long passes. A missing argument becomes 0L, but an Int such as 5 stored under the
        // key throws.
        if (value !is Long) {
            throw ClassCastException("Property BUNDLE_KEY_PARENT_CONTENT has different class type")
        }
        value
    }

    /**
     * Companion
     */
    companion object {
        const val TAG = "WatchingDownloadEpisodesFragment"
    }

    /**
     * On create view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The analytics path carries the parent id, so parent 42 gives /my/downloads/42.
        setAnalyticsContext(SimpleScreenContext("/my/downloads/$parentContentId"))
        // Both ids are set before refresh so that the refresh runs with this screen's arguments.
        viewModel.parentContentId = parentContentId
        viewModel.uuid = profileId
        viewModel.refresh()
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fmt_im_watching_download_episodes, container, false
        )
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The view model is registered on the fragment's lifecycle, not the view lifecycle used
        // for the binding.
        lifecycle.addObserver(viewModel)
        // Stable ids must be turned on before the adapter is attached below, since RecyclerView
        // rejects the change once the adapter has observers.
        adapter.setHasStableIds(true)
        binding.episodesList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WatchingDownloadEpisodesFragment.adapter
            itemAnimator = null
        }
        return binding.root
    }

    /**
     * On destroy view
     */
    override fun onDestroyView() {
        // The injected adapter outlives the view, so detaching it here drops its link to the
        // destroyed list.
        binding.episodesList.apply {
            layoutManager = null
            adapter = null
        }
        // Dismissing here counts as a manual dismissal, so DeletionSnackBarCallback still deletes
        // the pending items when the view goes away.
        snackbar?.dismiss()
        super.onDestroyView()
    }

    /**
     * On view created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.entities.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // Shows an undo snackbar at the top of the screen for the pending deletion
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            // Each event builds a fresh indefinite snackbar with the item count as the message
            // argument. It stays until undo or a dismissal.
            snackbar = Snackbar.make(
                binding.container,
                requireContext().getString(R.string.deleting_n_items, it),
                Snackbar.LENGTH_INDEFINITE,
            )
            snackbar!!.setAction(requireContext().getText(R.string.undo)) {
                // Undo switches selection mode off. The action dismissal is neither a timeout nor
                // manual, so nothing is deleted.
                viewModel.selectionMode.value = false
            }
            snackbar!!.addCallback(DeletionSnackBarCallback(this))
            snackbar!!.view.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                // Clearing the anchor lets the top gravity place the bar at the top of the screen.
                anchorId = View.NO_ID
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                anchorGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            snackbar!!.show()
        }
        val actionHandler = DownloadActionHandler(this)
        binding.header.moreButton.setOnClickListener { actionHandler(it) }
    }

}
