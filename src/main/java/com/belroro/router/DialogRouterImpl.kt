/*
 * Shows the pin code dialog on whatever activity is current and passes every other navigation call
 * unchanged to the injected Router. Opening a dialog first replaces any pin code dialog already
 * shown under the same tag. It then passes the caller's values as fragment arguments and returns
 * the dialog's result live data for the caller to observe.
 */
package com.belroro.router

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.belroro.dialogs.TupleDialogResult
import com.belroro.dialogs.pincode.PinCodeDialogFragment
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.utils.CurrentActivityHelper
import javax.inject.Inject
import timber.log.Timber

class DialogRouterImpl @Inject constructor(
    val router: Router,
    val activityHelper: CurrentActivityHelper,
) : DialogRouter {

    override fun openPinCodeDialog(
        urlPath: String,
        initState: PinCodeStatus,
        isAfterPurchase: Boolean,
    ): MutableLiveData<TupleDialogResult>? {
        // Returns null, and shows nothing, when no activity is current.
        val activity = activityHelper.getCurrentActivity() ?: return null
        val fm = activity.supportFragmentManager ?: return null
        val d = fm.findFragmentByTag(PinCodeDialogFragment.TAG) as PinCodeDialogFragment?
        if (d != null) {
            try {
                d.dismissAllowingStateLoss()
            } catch (e: Exception) {
                Timber.e(e, PinCodeDialogFragment.TAG)
            }
        }
        val dialog = PinCodeDialogFragment()
        // The request code is fixed at 0 and the request bundle is left null; only the caller's
        // three values vary.
        dialog.arguments = bundleOf(
            "ARGS_REQUEST_CODE" to 0,
            "ARGS_REQUEST_BUNDLE" to null,
            "ARGS_INIT_STATE" to initState,
            "ARGS_IS_AFTER_PURCHASE" to isAfterPurchase,
            "ARGS_URL_PATH" to urlPath,
        )
        try {
            dialog.show(fm, PinCodeDialogFragment.TAG)
        } catch (e: Exception) {
            Timber.e(e, PinCodeDialogFragment.TAG)
        }
        // The result live data is returned even if show threw above, since that failure is only
        // logged.
        return dialog.dialogResult
    }

    override fun popBackStackTo(tag: String?) {
        router.popBackStackTo(tag)
    }

    override fun closeWithResult(
        resultCode: Int?,
        resultIntent: Intent?,
    ) {
        router.closeWithResult(resultCode, resultIntent)
    }

    override fun close() {
        router.close()
    }
}
