/*
 * Builds the collections screen by inflating a data-bound layout, attaching the view model,
 * styling the pull-to-refresh spinner and setting up a grid list whose column count depends on
 * device type and orientation. The list is then fed from the view model's collections LiveData
 * through the injected adapter. On each resume, the fragment copies the visibility of its
 * internet-problem view into the view model, which reloads when that value is true.
 */
package com.belroro.mvvm.catalogue.collections

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtCatalogueCollectionsBinding
import com.belroro.lists.catalogue.collections.CatalogueCollectionsAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import javax.inject.Inject

/**
 * Подборки
 */
class CatalogueCollectionsFragment : BaseFragment<CatalogueCollectionsViewModel>() {
    companion object {
        private val TAG = CatalogueCollectionsFragment::class.java.simpleName
    }

    /**
     * Assigned in onCreateView; onResume and onViewCreated read it afterwards, so it must not be
     * touched before the view exists.
     */
    lateinit var binding: FmtCatalogueCollectionsBinding

    @Inject
    lateinit var adapter: CatalogueCollectionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_catalogue_collections, container, false)
        binding.viewModel = getViewModel()
        // Needed so LiveData expressions in the layout follow the fragment's lifecycle and update
        // the views.
        binding.lifecycleOwner = this

        // Kept as an array because setColorSchemeColors takes varargs; it is spread on the call
        // below.
        val color = intArrayOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        val background = ContextCompat.getColor(requireContext(), R.color.backgroundDark)
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(background)
        binding.swipeRefresh.setColorSchemeColors(*color)

        val recyclerView = binding.recyclerView
        val deviceType = DeviceHelper.getDeviceType(recyclerView.context)
        // Телефон - одна колонка, планшет - две, в альбомной ориентации три
        val spanCount = when {
            deviceType == DeviceType.PHONE -> 1
            recyclerView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> 3
            else -> 2
        }
        val layoutManager = GridLayoutManager(recyclerView.context, spanCount)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Removing the item animator turns off the default change animations when the list is
        // replaced.
        recyclerView.itemAnimator = null

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val viewModel = getViewModel()
        // Setting this to true makes the view model's observer call refresh, so the screen reloads
        // on return while the error view is showing.
        viewModel.internetProblem.value = binding.internetProblem.visibility == View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = getViewModel()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; each
        // emission hands the whole list to the adapter.
        viewModel.collections.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data)
        }
    }
}
