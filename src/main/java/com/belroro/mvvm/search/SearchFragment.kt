/*
 * Shows search results in two swipe-refreshable RecyclerViews bound to a SearchViewModel through
 * data binding. onCreateView inflates the layout, attaches the two injected adapters and colours
 * both refresh spinners. onViewCreated then observes the view model, feeding its result and item
 * lists into the adapters and replacing the suggestions grid when the state becomes RESULT_MORE. A
 * voice recognition result writes the query, and each resume writes the refresh trigger.
 */
package com.belroro.mvvm.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.belroro.R
import com.belroro.databinding.FmtSearchBinding
import com.belroro.extensions.hideKeyboard
import com.belroro.lists.search.SearchResultAdapter
import com.belroro.lists.search.SearchResultMoreAdapter
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.models.LineType
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.GridAutoFitLayoutManager

import javax.inject.Inject

class SearchFragment : BaseFragment<SearchViewModel>() {

    @Inject
    lateinit var searchResultAdapter: SearchResultAdapter

    @Inject
    lateinit var searchResultMoreAdapter: SearchResultMoreAdapter

    /**
     * Set in onCreateView; onResume and the observers read it, so they must not run before the
     * view exists.
     */
    lateinit var binding: FmtSearchBinding

    /**
     * Lazy because requireContext fails before the fragment is attached; the device type is read
     * once, on the first RESULT_MORE state.
     */
    private val isPhone by lazy {
        DeviceHelper.getDeviceType(requireContext()) == DeviceType.PHONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Voice search: the first recognized phrase becomes the query
        if (requestCode == 4930 && resultCode == Activity.RESULT_OK) {
            // A missing extra leaves the query unchanged, and a null result list sets it to an
            // empty string.
            if (data != null && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                viewModel.query.value = result?.get(0) ?: ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_search, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // setHasStableIds throws IllegalStateException once the adapter has observers, so it is
        // only set while no list is attached to it.
        if (!searchResultAdapter.hasObservers()) {
            searchResultAdapter.setHasStableIds(true)
        }
        binding.resultsList.apply {
            adapter = searchResultAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, lists submitted to the adapter appear without change
            // animations.
            itemAnimator = null
        }
        binding.suggestionsList.apply {
            adapter = searchResultMoreAdapter
            // Starts as a two-column grid; the RESULT_MORE observer below may replace it.
            layoutManager = GridLayoutManager(requireContext(), 2)
            itemAnimator = null
        }

        val progressViewColors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.orange))
        val progressViewBackColor = ContextCompat.getColor(requireContext(), R.color.white)

        binding.resultsRefresh.apply {
            setProgressBackgroundColorSchemeColor(progressViewBackColor)
            setColorSchemeColors(*progressViewColors)
        }
        binding.suggestionsRefresh.apply {
            setProgressBackgroundColorSchemeColor(progressViewBackColor)
            setColorSchemeColors(*progressViewColors)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // True only while the internet-problem view is visible, so returning to the screen during
        // a connection error raises the refresh trigger.
        viewModel.forceRefreshTrigger.value = binding.internetProblemView.isVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.netError.observe(viewLifecycleOwner) {
            // On a visible network error the keyboard is hidden and the focused view loses focus.
            if (it.visible) {
                view.hideKeyboard()
                requireActivity().window.currentFocus?.clearFocus()
            }
        }
        viewModel.resultLines.observe(viewLifecycleOwner) {
            searchResultAdapter.submitList(it)
        }
        viewModel.lineItems.observe(viewLifecycleOwner) {
            searchResultMoreAdapter.submitList(it)
        }
        viewModel.getStateWithLineType()
            .observe(viewLifecycleOwner) {
                // Other states leave the suggestions layout manager as it is. Example: on a phone
                // a COLLECTION line type gives one column and any other type two; on other devices
                // the grid fits its columns using the collection spacing or the default search
                // spacing dimension.
                if (it.first == SearchState.RESULT_MORE) {
                    val layoutManager = if (isPhone) {
                        val layoutCount = if (it.second == LineType.COLLECTION) 1 else 2
                        GridLayoutManager(requireContext(), layoutCount)
                    } else {
                        val layoutMargin = if (it.second == LineType.COLLECTION) {
                            resources.getDimensionPixelSize(R.dimen.search_collection_column_spacing)
                        } else {
                            resources.getDimensionPixelSize(R.dimen.search_column_spacing)
                        }
                        GridAutoFitLayoutManager(requireContext(), layoutMargin)
                    }
                    binding.suggestionsList.layoutManager = layoutManager
                }
            }
    }

    companion object {
        val TAG: String = SearchFragment::class.java.simpleName
    }
}
