/*
 * Shows a geo error dialog whose body is a Compose screen hosted in a data-bound layout. In
 * onCreate, values from the fragment arguments are copied into the view model and the cancelable
 * flag is applied. The screen reads the view model's state flow and sends close and refresh clicks
 * back to the view model. The view model's dismiss flow is then collected: each positive, neutral
 * or negative event is posted as a TupleDialogResult with the matching DialogInterface button id,
 * and the dialog is dismissed.
 */
package com.belroro.dialogs.geo_error

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belroro.R
import com.belroro.databinding.FmtGeoErrorDialogBinding
import com.belroro.dialogs.TupleDialogResult
import com.belroro.dialogs.geo_error.composables.GeoErrorDialogScreen
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.extensions.hideSystemBars
import com.belroro.mvvm.BaseDialogFragment
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.widget.compose.theme.AppTheme
import kotlinx.coroutines.launch

class GeoErrorDialogFragment : BaseDialogFragment<GeoErrorDialogViewModel>() {

	/**
	 * Observers get the button id of the event that closed the dialog; nothing is posted when the
	 * dialog is cancelled.
	 */
	val dialogResult = MutableLiveData<TupleDialogResult>()

	// Values read from the fragment arguments; a missing required value fails on first access
	private val hideSystemUi: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
		val value = thisRef.arguments?.get("ARGS_SYSTEM_UI_VISIBILITY") ?: false
		// If the key is absent or the arguments are null, the value falls back to false.
		if (value !is Boolean) throw ClassCastException("Property ARGS_SYSTEM_UI_VISIBILITY has different class type")
		value
	}
	private val isDialogCancelable: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
		val value = thisRef.arguments?.get("ARGS_SYSTEM_UI_IS_CANCELABLE") ?: false
		if (value !is Boolean) throw ClassCastException("Property ARGS_SYSTEM_UI_IS_CANCELABLE has different class type")
		value
	}
	private val videoType: VideoType by BundleExtractorDelegate { thisRef: Fragment ->
		val value = thisRef.arguments?.get("ARGS_VIDEO_TYPE")
		// A missing value gets past this check, so the cast below is the step that fails.
		if (value != null && value !is VideoType) throw ClassCastException("Property ARGS_VIDEO_TYPE has different class type")
		value as VideoType
	}
	private val videoId: Long by BundleExtractorDelegate { thisRef: Fragment ->
		val value = thisRef.arguments?.get("ARGS_VIDEO_ID")
		if (value != null && value !is Long) throw ClassCastException("Property ARGS_VIDEO_ID has different class type")
		value as Long
	}
	private val catalogueType: CatalogueType by BundleExtractorDelegate { thisRef: Fragment ->
		val value = thisRef.arguments?.get("ARGS_CATALOGUE_TYPE")
		if (value != null && value !is CatalogueType) throw ClassCastException("Property ARGS_CATALOGUE_TYPE has different class type")
		value as CatalogueType
	}

	lateinit var binding: FmtGeoErrorDialogBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The layout is inflated with no parent and not attached; the dialog hosts the returned
		// root.
		binding = DataBindingUtil.inflate(inflater, R.layout.fmt_geo_error_dialog, null, false)
		binding.fragment = this@GeoErrorDialogFragment
		binding.composeView.apply {
			// The composition is disposed when the view tree's lifecycle is destroyed, not when
			// the view is detached.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				AppTheme {
					GeoErrorDialogScreen(
						state = viewModel.screenStateFlow.collectAsState().value,
						onCloseClick = viewModel::onNegativeClick,
						onRefreshClick = viewModel::onPositiveClick
					)
				}
			}
		}
		return binding.root
	}

	override fun onStart() {
		super.onStart()

		// This runs in onStart because the dialog window exists by then; the bars are hidden only
		// when the argument flag is true.
		if (hideSystemUi) dialog?.window?.decorView?.hideSystemBars()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		lifecycleScope.launch {
			// Collection runs only while the fragment is resumed. It is cancelled when the
			// fragment pauses and restarted on each resume.
			lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				viewModel.dismissFlow.collect {
					if (it == GeoErrorDismiss.DISMISS_POSITIVE) {
						// postValue sets the value on the main thread later, so observers may get
						// it after the dismiss below.
						dialogResult.postValue(TupleDialogResult(buttonId = DialogInterface.BUTTON_POSITIVE))
						// The !! throws if the fragment is not currently showing a dialog.
						dialog!!.dismiss()
					}
					if (it == GeoErrorDismiss.DISMISS_NEUTRAL) {
						dialogResult.postValue(TupleDialogResult(buttonId = DialogInterface.BUTTON_NEUTRAL))
						dialog!!.dismiss()
					}
					if (it == GeoErrorDismiss.DISMISS_NEGATIVE) {
						dialogResult.postValue(TupleDialogResult(buttonId = DialogInterface.BUTTON_NEGATIVE))
						dialog!!.dismiss()
					}
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// isCancelable is set here, before the view is created.
		isCancelable = isDialogCancelable
		// The argument values are copied into the view model before onCreateView builds the
		// screen.
		viewModel.apply {
			this.contentId = videoId
			this.videoType = this@GeoErrorDialogFragment.videoType
			this.catalogueType = this@GeoErrorDialogFragment.catalogueType
		}
	}

	override fun getTheme(): Int {
		return R.style.DialogWhiteRoundedCorners
	}

	companion object {
		const val TAG = "GeoErrorDialogFragment"
	}
}
