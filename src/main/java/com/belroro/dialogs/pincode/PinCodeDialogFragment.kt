/*
 * Shows a full-screen, non-cancelable pin-code dialog whose Compose content is drawn from the view
 * model's state, with user actions sent to `viewModel.accept`. The starting pin status, the
 * after-purchase flag and the URL path come from fragment arguments and are passed to the view
 * model when the content composes. Dismiss events from the view model become a button code in
 * `dialogResult`, and then the dialog closes. Orientation is set to portrait on create and set
 * back to full sensor on pause for devices other than phones.
 */
package com.belroro.dialogs.pincode

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.fragment.compose.content
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.R
import com.belroro.dialogs.TupleDialogResult
import com.belroro.dialogs.pincode.composables.DialogScreen
import com.belroro.extensions.argument
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.OrientationController
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.AppTheme
import com.belroro.widget.compose.widget.utils.statusBarPadding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PinCodeDialogFragment : Hilt_PinCodeDialogFragment<PinCodeDialogViewModel>() {

    override fun getTheme(): Int {
        return R.style.ShopFullScreenDialogTheme
    }

    /**
     * Holds a `DialogInterface` button constant, set just before the dialog dismisses, so
     * observers can tell which way it closed.
     */
    val dialogResult = MutableLiveData<TupleDialogResult>()

    private val initState by argument<PinCodeStatus>("ARGS_INIT_STATE")
    private val isAfterPurchase by argument<Boolean>("ARGS_IS_AFTER_PURCHASE")
    private val urlPath by argument<String>("ARGS_URL_PATH")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches won't close the dialog, so only a dismiss event from
        // the view model can.
        isCancelable = false

        lifecycleScope.launch {
            OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        with(viewModel) {
            // Runs inside the composition, so the view model has its screen context and starting
            // status before `DialogScreen` reads state.
            setScreenContext(SimpleScreenContext(urlPath))
            setPinCodeStatus(initState, isAfterPurchase)
        }
        AppTheme(darkTheme = false) {
            DialogScreen(
                state = viewModel.state.collectAsStateWithLifecycle().value,
                actions = viewModel::accept,
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarPadding()
                    .statusBarsPadding()
            )
        }
    }

    override fun onPause() {
        // Phones stay in portrait, while other device types get free rotation back once the dialog
        // pauses.
        if (DeviceHelper.getDeviceType(requireContext()) != DeviceType.PHONE) {
            lifecycleScope.launch {
                OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
            }
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dialogDismiss.observe(viewLifecycleOwner) {
            // Clears focus from any focused view in the host activity window before the dialog
            // closes.
            requireActivity().window.currentFocus?.clearFocus()
            when (it) {
                PinDialogDismiss.DISMISS_POSITIVE -> {
                    dialogResult.value = TupleDialogResult(DialogInterface.BUTTON_POSITIVE)
                    dialog!!.dismiss()
                }
                PinDialogDismiss.DISMISS_NEUTRAL -> {
                    dialogResult.value = TupleDialogResult(DialogInterface.BUTTON_NEUTRAL)
                    dialog!!.dismiss()
                }
                PinDialogDismiss.DISMISS_NEGATIVE -> {
                    dialogResult.value = TupleDialogResult(DialogInterface.BUTTON_NEGATIVE)
                    dialog!!.dismiss()
                }
                // An undefined event sets no result and leaves the dialog open.
                PinDialogDismiss.UNDEFINED -> Unit
            }
        }
    }

    companion object {
        /**
         * Set to the simple class name, "PinCodeDialogFragment".
         */
        val TAG: String = PinCodeDialogFragment::class.java.simpleName
    }
}
