/*
 * Shows TV channel groups in a RecyclerView whose layout is data-bound to CatalogueTvViewModel,
 * with the injected adapter fed from the view model's channels LiveData. onCreateView builds the
 * binding and attaches the adapter, and onViewCreated then starts observing. onDestroyView
 * detaches the adapter again. Each onResume copies the visibility of the internet-problem view
 * into the view model.
 */
package com.belroro.mvvm.catalogue.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.R
import com.belroro.databinding.FmtCatalogueTvBinding
import com.belroro.lists.catalogue.tv.CatalogueTvAdapter
import com.belroro.mvvm.BaseFragment
import javax.inject.Inject

class CatalogueTvFragment : BaseFragment<CatalogueTvViewModel>() {

    companion object {
        val TAG: String = CatalogueTvFragment::class.java.simpleName
    }

    @Inject
    lateinit var adapter: CatalogueTvAdapter
    lateinit var binding: FmtCatalogueTvBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_catalogue_tv, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this

        // This must run before the adapter is attached, because RecyclerView rejects stable-ID
        // changes once the adapter has observers.
        adapter.setHasStableIds(true)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CatalogueTvFragment.adapter
        }
        binding.swipeRefresh.run {
            setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.colorSurface))
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorOnPrimary))
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, so it is detached here to keep it
        // from holding the destroyed view hierarchy.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.internetProblem.value = binding.internetProblem.isVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using viewLifecycleOwner removes this observer when the view is destroyed, so recreating
        // the view never stacks duplicate observers.
        viewModel.channels.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
