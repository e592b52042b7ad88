/*
 * Shows one video collection, picked by an id read from the fragment arguments. Its items go in an
 * auto-fitting grid, with other collections in a second grid, inside a scroll view with
 * pull-to-refresh. onCreateView passes the id to the view model and calls refresh before inflating
 * the binding. onViewCreated then feeds the view model's two LiveData lists into the two injected
 * adapters. A scroll listener keeps the refresh circle moving with the content, and onResume
 * raises a refresh request while the internet-problem view is visible.
 */
package com.belroro.mvvm.video.collection

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtCollectionBinding
import com.belroro.extensions.argument
import com.belroro.extensions.convertDpToPixel
import com.belroro.extensions.getStatusBarHeight
import com.belroro.lists.catalogue.collections.CatalogueCollectionsAdapter
import com.belroro.lists.video.collection.CollectionAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.GridAutoFitLayoutManager
import javax.inject.Inject

class CollectionFragment: BaseFragment<CollectionViewModel>() {

    companion object {
        val TAG: String = CollectionFragment::class.java.simpleName
    }

    @Inject lateinit var adapter: CollectionAdapter
    @Inject lateinit var otherCollectionsAdapter: CatalogueCollectionsAdapter

    lateinit var binding: FmtCollectionBinding

    private val statusBarHeight by lazy { requireActivity().window.getStatusBarHeight() }
    private val collectionId by argument("BUNDLE_COLLECTION_ID_KEY", 0L)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        with(viewModel) {
            // The id must be set before refresh() is called. onCreateView runs again whenever the
            // view is recreated, so refresh is also repeated then.
            this.collectionId = this@CollectionFragment.collectionId
            refresh()
        }

        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val isTablet = DeviceHelper.getDeviceType(requireContext()) == DeviceType.TABLET

        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_collection, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // collection items list initializing
        binding.listView.apply {
            layoutManager = GridAutoFitLayoutManager(context, resources.getDimensionPixelSize(R.dimen.movieWidth))
            adapter = this@CollectionFragment.adapter
            itemAnimator = null
        }

        // grid of other collections initializing
        val collectionSpanCount = if (isTablet) { if (isPortrait) 2 else 3 } else 1

        binding.gridView.apply {
            layoutManager = GridLayoutManager(context, collectionSpanCount)
            adapter = otherCollectionsAdapter
            itemAnimator = null
        }

        // This pushes content below the status bar. statusBarHeight is read from the activity
        // window once, on first use.
        binding.contentFrame.setPadding(0, statusBarHeight, 0, 0)
        // keeps the refresh indicator in place while the content scrolls
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val view = binding.refreshLayout.findViewById<View>(R.id.swipe_refresh_layout_circle)!!
            // The circle follows scrollY so it stays at the visible top, and past 80 of scroll it
            // is lifted by 80 dp. For example, a status bar of 60, scrollY of 300 and
            // 80.convertDpToPixel() returning 240 give 60 + 300 - 240 = 120.
            var top = statusBarHeight + scrollY
            if (scrollY > 80) top -= 80.convertDpToPixel()
            val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // Reassigning layoutParams requests a layout, so it is only done when the margin
            // actually changed, not on every scroll event.
            if ((params.topMargin != top)) {
                params.topMargin = top
                view.layoutParams = params
            }
        })
        binding.refreshLayout.apply {
            setColorSchemeColors(*intArrayOf(ContextCompat.getColor(requireContext(), R.color.videoColor)))
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.textColor))
            // The spinner starts just below the status bar and keeps the layout's existing end
            // offset.
            setProgressViewOffset(false, statusBarHeight, progressViewEndOffset)
        }

        if (DeviceHelper.getDeviceType(requireContext()) == DeviceType.TABLET) {
            binding.setIsRefreshing(true)
        } else {
            binding.setIsRefreshing(false)
        }

        return binding.root
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        // A reload is requested on resume only while the internet-problem view is showing;
        // otherwise the flag is set back to false.
        viewModel.refreshRequested.value = binding.internetProblemView.visibility == View.VISIBLE
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are tied to viewLifecycleOwner, so they detach with the view. The !!
        // throws if a null list is posted.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it!!) }
        viewModel.otherCollections.observe(viewLifecycleOwner) { otherCollectionsAdapter.submitList(it!!) }
    }

}
