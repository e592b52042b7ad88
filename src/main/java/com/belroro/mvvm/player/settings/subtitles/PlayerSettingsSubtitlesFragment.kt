/*
 * Shows the subtitle settings as two radio groups, one for subtitle styles and one for text sizes,
 * each built from a view-model list. onCreateView inflates the data-binding layout and attaches
 * the view model, so binding must exist before onViewCreated registers its four observers. Each
 * list observer clears its group, adds one option per item, and checks the option at the stored
 * index. Each index observer only recolours the group's option texts.
 */
package com.belroro.mvvm.player.settings.subtitles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.belroro.R
import com.belroro.databinding.FmtPlayerSettingsSubtitlesBinding
import com.belroro.extensions.updateRadioTextColors
import com.belroro.mvvm.BaseFragment
import com.belroro.widget.TranslateRadioButtonView

@StabilityInferred(parameters = 0)
class PlayerSettingsSubtitlesFragment : BaseFragment<PlayerSettingsSubtitlesViewModel>() {

  lateinit var binding: FmtPlayerSettingsSubtitlesBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fmt_player_settings_subtitles, container, false)
    // Lets LiveData expressions in the layout update with this fragment's lifecycle.
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.subtitleStyles.observe(viewLifecycleOwner) { styles ->
      binding.firstOptionGroup.removeAllViews()
      // Options are added in list order, so a style's list index equals its radio position. For
      // example, three styles give positions 0 to 2, and an index of 1 checks the second one.
      styles.forEach { subtitleStyle ->
        val optionView = TranslateRadioButtonView(view.context)
        // Styles have no label resource; the option shows the style's name, as the player's
        // settings sheet does.
        optionView.setText(subtitleStyle.name)
        binding.firstOptionGroup.addView(optionView)
      }
      // Expects selectedStyleIndex to hold a value by the time styles arrive; !! throws if it is
      // still null.
      binding.firstOptionGroup.setCheckedByPos(viewModel.selectedStyleIndex.value!!)
    }
    viewModel.selectedStyleIndex.observe(viewLifecycleOwner) {
      // Only recolours the labels; it does not change which option is checked.
      binding.firstOptionGroup.updateRadioTextColors(it)
    }

    viewModel.subtitleTextSizes.observe(viewLifecycleOwner) { styles ->
      binding.secondOptionGroup.removeAllViews()
      styles.forEach { subtitleStyle ->
        val optionView = TranslateRadioButtonView(view.context)
        // Each text size carries a string resource id in desc, which is resolved through the
        // option view's resources.
        optionView.setText(optionView.resources.getString(subtitleStyle.desc))
        binding.secondOptionGroup.addView(optionView)
      }
      // The same non-null assumption as for styles applies to selectedTextSizeIndex.
      binding.secondOptionGroup.setCheckedByPos(viewModel.selectedTextSizeIndex.value!!)
    }
    viewModel.selectedTextSizeIndex.observe(viewLifecycleOwner) {
      binding.secondOptionGroup.updateRadioTextColors(it)
    }
  }

  companion object {
    val TAG: String = PlayerSettingsSubtitlesFragment::class.java.simpleName
  }
}
