/*
 * Contract for showing the pin code dialog, whose outcome arrives as live data, and for popping
 * back to a tag or closing with a result.
 */
package com.belroro.router

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.belroro.dialogs.TupleDialogResult
import com.belroro.repositories.models.PinCodeStatus

interface DialogRouter : BaseRouter {

    fun openPinCodeDialog(
        urlPath: String,
        initState: PinCodeStatus,
        isAfterPurchase: Boolean,
    ): MutableLiveData<TupleDialogResult>?

    fun popBackStackTo(tag: String?)

    fun closeWithResult(resultCode: Int?, resultIntent: Intent?)

}
