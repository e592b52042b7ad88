/*
 * Shows audio tracks and subtitles as two radio groups bound to PlayerTranslateViewModel.
 * onCreateView inflates the layout and attaches the view model to the binding. It also hands the
 * BUNDLE_FORCE_RUS_SUBTITLES argument to the view model before any observer is registered.
 * onViewCreated then rebuilds each group whenever the view model's name list changes and checks
 * the button at the selected index. The binding field is set in onCreateView and read by the
 * observers, so they rely on that call order.
 */
package com.belroro.mvvm.player.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.belroro.R
import com.belroro.databinding.FmtPlayerTranslateBinding
import com.belroro.mvvm.BaseFragment
import com.belroro.widget.TranslateRadioButtonView

class PlayerTranslateFragment : BaseFragment<PlayerTranslateViewModel>() {

    companion object {
        val TAG = PlayerTranslateFragment::class.java.simpleName
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FmtPlayerTranslateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fmt_player_translate, container, false) as FmtPlayerTranslateBinding

        viewDataBinding.setLifecycleOwner(this)
        viewDataBinding.setViewModel(getViewModel())

        val viewModel = getViewModel()
        // A missing arguments bundle or a missing key both give false.
        val forceRusSubtitles = arguments?.getBoolean("BUNDLE_FORCE_RUS_SUBTITLES", false) ?: false
        viewModel.forceRusSubtitles = forceRusSubtitles
        viewModel.checkDisableSubtitles(forceRusSubtitles)

        this.binding = viewDataBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = getViewModel()
        viewModel.audioTrackNames.observe(viewLifecycleOwner, Observer { translates ->
            binding.secondaryGroup.removeAllViews()
            // The group is emptied first, so each emission replaces the buttons rather than
            // appending to them.
            translates.forEach { translate: String ->
                binding.secondaryGroup.addView(TranslateRadioButtonView(view.context).apply {
                    setText(translate)
                })
            }
            // The cast throws if selectedAudioIndex holds null, so the index must be set before
            // the names are emitted.
            binding.secondaryGroup.setCheckedByPos(viewModel.selectedAudioIndex.value as Int)
        })

        viewModel.subtitleNames.observe(viewLifecycleOwner, Observer { translates ->
            binding.primaryGroup.removeAllViews()

            translates.forEach { translate: String ->
                binding.primaryGroup.addView(TranslateRadioButtonView(view.context).apply {
                    setText(translate)
                })
            }

            // The same rule applies to selectedSubtitleIndex; the position counts buttons in the
            // order the names were added.
            binding.primaryGroup.setCheckedByPos(viewModel.selectedSubtitleIndex.value as Int)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
