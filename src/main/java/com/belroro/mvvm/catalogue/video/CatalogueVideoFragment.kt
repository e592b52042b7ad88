/*
 * Shows a video catalogue for one catalogue type and genre, with a list whose layout follows the
 * view model's list type. newInstance packs the type's name and the genre id into the arguments,
 * and the two delegates read them back with defaults. onCreateView passes them to the view model,
 * inflates the binding and sets up the list and the refresh colours. onViewCreated then observes
 * the list type, genres and videos. The binding is assigned only in onCreateView, so
 * onViewCreated, onStart and onDestroyView all depend on it having run first.
 */
package com.belroro.mvvm.catalogue.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtCatalogueVideoBinding
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.lists.catalogue.video.CatalogueVideoAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.GridAutoFitLayoutManager
import com.belroro.widget.filters.ListType
import javax.inject.Inject

class CatalogueVideoFragment : BaseFragment<CatalogueVideoViewModel>() {

    companion object {
        private const val BUNDLE_KEY_CATEGORY_TYPE = "BUNDLE_KEY_CATEGORY_TYPE"
        private const val BUNDLE_KEY_GENRE_ID = "BUNDLE_KEY_GENRE_ID"

        /**
         * The enum's name is stored rather than the enum itself, so type is read back as a String
         * and turned into a CatalogueType with valueOf in onCreateView.
         */
        fun newInstance(catalogueType: CatalogueType, genreId: Int): CatalogueVideoFragment =
                CatalogueVideoFragment().apply {
                    arguments = bundleOf(
                            BUNDLE_KEY_CATEGORY_TYPE to catalogueType.name,
                            BUNDLE_KEY_GENRE_ID to genreId
                    )
                }
    }

    /**
     * Built by provideCatalogueVideoAdapter from the view model that ViewModelProvider keeps for
     * this fragment.
     */
    @Inject
    lateinit var adapter: CatalogueVideoAdapter

    private lateinit var binding: FmtCatalogueVideoBinding

    /**
     * With no arguments or no key, the value falls back to "SERIES". A value stored under the key
     * with another type throws ClassCastException instead of being converted.
     */
    private val type: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_KEY_CATEGORY_TYPE) ?: "SERIES"
        if (value !is String) {
            throw ClassCastException("Property $BUNDLE_KEY_CATEGORY_TYPE has different class type")
        }
        value
    }
    /**
     * A missing genre gives 0, which onCreateView treats as no genre because it copies only
     * positive ids.
     */
    private val genreId: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(BUNDLE_KEY_GENRE_ID) ?: 0
        if (value !is Int) {
            throw ClassCastException("Property $BUNDLE_KEY_GENRE_ID has different class type")
        }
        value
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // valueOf throws IllegalArgumentException if the stored name matches no CatalogueType
        // constant.
        val catalogueType = CatalogueType.valueOf(type)

        with(viewModel) {
            // Only a change of type overwrites catalogueType and calls reload. Recreating the view
            // for the same type calls neither.
            if (catalogueType != this.catalogueType) {
                this.catalogueType = catalogueType
                reload()
            }
            val genreId = this@CatalogueVideoFragment.genreId
            // An id of 0 or below leaves the view model's current genreId unchanged. For example,
            // newInstance(type, 0) keeps whatever genre was set before.
            if (genreId > 0) {
                this.genreId = genreId
            }
        }

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fmt_catalogue_video, container, false
        )
        with(binding.videoList) {
            // Despite its name, this holds a dimension in pixels, not a column count, and it is
            // passed to GridAutoFitLayoutManager as such.
            val columns = this@CatalogueVideoFragment.resources.getDimensionPixelSize(R.dimen.list_grid_size_small)
            layoutManager = GridAutoFitLayoutManager(context, columns)
            adapter = this@CatalogueVideoFragment.adapter
        }
        binding.viewModel = viewModel
        // The lifecycle owner is what lets LiveData expressions in the layout observe and update
        // the views.
        binding.lifecycleOwner = this

        binding.refreshLayout.apply {
            val colors = intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.blue_1therv)
            )
            val backgroundColor =
                    ContextCompat.getColor(requireContext(), R.color.grey_dark)
            setProgressBackgroundColorSchemeColor(backgroundColor)
            setColorSchemeColors(*colors)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Drops any refresh listener before the view is torn down, while the binding still refers
        // to this view.
        binding.refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The trigger is true exactly when the internet problem view is visible at start, and
        // false otherwise.
        viewModel.refreshTrigger.value = binding.internetProblemView.visibility == View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.filtersView.setFragmentManager(childFragmentManager)

        // Each emission installs a new layout manager. SMALL always gives the auto-fit grid with
        // the small size. BIG gives a vertical linear list on phones and the auto-fit grid with
        // the big size on other devices.
        viewModel.listType.observe(viewLifecycleOwner, Observer { type ->
            binding.videoList.apply {
                val isPhone = DeviceHelper.getDeviceType(context) == DeviceType.PHONE
                layoutManager = when (type) {
                    ListType.SMALL -> GridAutoFitLayoutManager(
                            context, this@CatalogueVideoFragment.resources.getDimensionPixelSize(R.dimen.list_grid_size_small)
                    )
                    ListType.BIG -> {
                        if (isPhone) LinearLayoutManager(
                                context,
                                LinearLayoutManager.VERTICAL,
                                false
                        ) else GridAutoFitLayoutManager(
                                context,
                                this@CatalogueVideoFragment.resources.getDimensionPixelSize(
                                        R.dimen.list_grid_size_big
                                )
                        )
                    }
                }
            }
        })

        viewModel.genres.observe(viewLifecycleOwner, Observer { items ->
            binding.filtersView.setGenreList(items)
        })

        // Each emitted list replaces the adapter's contents through submitList.
        viewModel.videos.observe(viewLifecycleOwner, Observer { items ->
            adapter.submitList(items)
        })
    }

}
