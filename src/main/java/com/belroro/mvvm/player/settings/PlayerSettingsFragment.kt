/*
 * Shows the player settings as three radio groups, for subtitles, voices and quality, backed by
 * PlayerSettingsViewModel. onCreateView reads two fragment arguments and seeds the view model. It
 * then derives the quality names and the selected quality index from the player's track selector.
 * onViewCreated observes each name list and index, rebuilding a group when its list changes and
 * recolouring it when its index changes. Toast events appear as a bottom-centred Snackbar.
 */
package com.belroro.mvvm.player.settings

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.databinding.FmtPlayerSettingsBinding
import com.belroro.extensions.argument
import com.belroro.extensions.updateRadioTextColors
import com.belroro.mvvm.BaseFragment
import com.belroro.player.FormatArgs
import com.belroro.widget.TranslateRadioButtonView
import com.google.android.material.snackbar.Snackbar

@UnstableApi
class PlayerSettingsFragment : BaseFragment<PlayerSettingsViewModel>() {

    companion object {
        val TAG = PlayerSettingsFragment::class.java.simpleName
    }

    /**
     * Both flags come from the fragment arguments and default to false when the key is absent.
     */
    private val forceRusSubtitles by argument("BUNDLE_FORCE_RUS_SUBTITLES", false)
    private val isFromCache by argument("BUNDLE_VIDEO_IS_FROM_CACHE_KEY", false)
    private lateinit var binding: FmtPlayerSettingsBinding
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fmt_player_settings, container, false)
        // With a lifecycle owner set, LiveData expressions in the layout are observed and refresh
        // the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.apply {
            smartPauseEnabled = forceRusSubtitles
            checkDisableSubtitles(smartPauseEnabled)
            // Loading is shown only for videos not from cache, and subtitlesFlag copies
            // isFromCache to steer the quality list and index below.
            isLoading.postValue(!isFromCache)
            subtitlesFlag = isFromCache
            val videoQualityFormats = getVideoQualityFormats()
            val trackSelectionOverride = playerHelper.trackSelector.parameters

            // First format of renderer 0 that has a manual selection override
            val videoRenderer = playerHelper.getTrackFormats(0)
            val defaultVideoRenderer = videoRenderer.find { trackSelectionOverride.getSelectionOverride(0, it.trackGroups) != null }

            // Wraps the override found above as FormatArgs, taking the first track index of that
            // override, or null when renderer 0 has no override.
            val audioTrack = if (defaultVideoRenderer != null && trackSelectionOverride.getSelectionOverride(0, defaultVideoRenderer.trackGroups) != null ) {
                var itemIndex = trackSelectionOverride.getSelectionOverride(0, defaultVideoRenderer.trackGroups)!!.tracks
                FormatArgs(defaultVideoRenderer.renderIndex, defaultVideoRenderer.groupIndex, itemIndex[0], defaultVideoRenderer.trackGroups, defaultVideoRenderer.format, defaultVideoRenderer.name)
            } else {
                null
            }

            // Index 0 is the leading entry inserted below. With an override and a known current
            // format, the index is the list position plus 1: the third format in
            // videoQualityFormats gives 3. A format not in the list gives -1 + 1 = 0, and a null
            // current format gives -1.
            val selectedQualityIndex = when {
                audioTrack == null -> 0
                subtitlesFlag -> 0
                else -> {
                    val currentFormat = playerHelper.currentVideoFormat
                    val selectedFormatIndex = if (currentFormat != null) {
                        videoQualityFormats.indexOf(currentFormat) + 1
                    } else {
                        -1
                    }
                    selectedFormatIndex
                }
            }
            // Labels are looked up in heightLabels by each format's width, and missing ones become
            // empty strings that are filtered out before posting.
            val resList = getVideoQualityFormats().map { heightLabels[it.format.width].orEmpty() }.toMutableList()
            // The heightLabels[0] entry is put first only when subtitlesFlag is false, which
            // matches the +1 offset used for the index.
            if (!subtitlesFlag) {
                resList.add(0, heightLabels[0].orEmpty())
            }
            qualityNames.postValue(resList.filter { it.isNotEmpty() })
            this.selectedQualityIndex.postValue(selectedQualityIndex)
        }
        return binding.root
    }

    /**
     * Subtitles are reported off while this screen is paused and back on in onResume, so each
     * visible period is bracketed by these two calls.
     */
    override fun onPause() {
        super.onPause()
        viewModel.settingsListener.onSubtitlesEnabledChanged(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.settingsListener.onSubtitlesEnabledChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each list change removes and recreates every button, then checks the currently selected
        // index again; the voice and subtitle groups repeat this pattern.
        viewModel.qualityNames.observe(viewLifecycleOwner) { list ->
            binding.thirdGroup.removeAllViews()
            list.forEach { qualityName ->
                val rb = TranslateRadioButtonView(view.context)
                rb.setText(qualityName)
                binding.thirdGroup.addView(rb)
            }
            val index = viewModel.selectedQualityIndex.value
            binding.thirdGroup.setCheckedByPos(index)

        }
        // An index change on its own only recolours the button text and leaves the buttons in
        // place.
        viewModel.selectedQualityIndex.observe(viewLifecycleOwner) { index ->
            binding.thirdGroup.updateRadioTextColors(index)
        }

        viewModel.voiceNames.observe(viewLifecycleOwner) { list ->
            binding.secondGroup.removeAllViews()
            list.forEach { voiceName ->
                val rb = TranslateRadioButtonView(view.context)
                rb.setText(voiceName)
                binding.secondGroup.addView(rb)
            }
            val index = viewModel.selectedVoiceIndex.value
            binding.secondGroup.setCheckedByPos(index)
        }
        viewModel.selectedVoiceIndex.observe(viewLifecycleOwner) { index ->
            binding.secondGroup.updateRadioTextColors(index)
        }

        viewModel.subtitleNames.observe(viewLifecycleOwner) { list ->
            binding.firstGroup.removeAllViews()
            list.forEach { subtitleName ->
                val rb = TranslateRadioButtonView(view.context)
                rb.setText(subtitleName)
                binding.firstGroup.addView(rb)
            }
            val index = viewModel.selectedSubtitleIndex.value
            binding.firstGroup.setCheckedByPos(index)
        }
        viewModel.selectedSubtitleIndex.observe(viewLifecycleOwner) { index ->
            binding.firstGroup.updateRadioTextColors(index)
            // Every subtitle button is locked while the first group is disabled, and this is
            // re-evaluated on each subtitle index change.
            binding.firstGroup.children.forEach {
                (it as TranslateRadioButtonView).setWithLock(!binding.firstGroup.isEnabled)
            }
        }
        // Any Snackbar still showing is dismissed first, so messages never stack; the event value
        // is a string resource id.
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            snackbar?.dismiss()
            val newSnackbar = Snackbar.make(binding.containerFrame, requireContext().getString(it), Snackbar.LENGTH_SHORT)
            val snackbarLayout = newSnackbar.view
            val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT
            // Removing the insets listener and fitsSystemWindows stops the Snackbar view from
            // reacting to window insets, and the wrap-content width keeps it centred at the
            // bottom.
            ViewCompat.setOnApplyWindowInsetsListener(snackbarLayout, null)
            snackbarLayout.setFitsSystemWindows(false)
            snackbarLayout.layoutParams = params
            snackbar = newSnackbar
            newSnackbar.show()
        }
    }
}
