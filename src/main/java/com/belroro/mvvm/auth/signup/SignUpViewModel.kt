/*
 * Drives an email sign-up form and what follows a successful sign-up. Form fields are live data,
 * and changes to the email, the terms checkbox and the observed password recompute whether the
 * action button is enabled. The action sends the sign-up on the IO dispatcher, and the outcome
 * comes back through the account manager's success and error events, which are collected from init
 * until exit or clearing. In the subscription flow, success starts billing for the product's first
 * tariff, and the purchase result decides between the main screen with a purchase screen and
 * leaving sign-up.
 */
package com.belroro.mvvm.auth.signup

import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.auth.AuthType
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.RestorePassException
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.BillingClientHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.PurchaseListener
import com.belroro.utils.ResourceReader
import com.belroro.utils.emailValidator
import com.belroro.utils.passwordLengthValidator
import com.squareup.moshi.Moshi

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpViewModel @Inject constructor(
    private val router: AuthRouter,
    private val mainRouter: MainRouter,
    val settingsRouter: SettingsRouter,
    val resourceReader: ResourceReader,
    private val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    private val billingClientHelper: BillingClientHelper,
    private val moshi: Moshi
) : BaseViewModel(), PurchaseListener {

    val name = MutableSafeLiveData<String>("")
    val newsletterOptIn = MutableSafeLiveData<Boolean>(false)
    val surname = MutableSafeLiveData<String>("")
    val email = MutableSafeLiveData<String>("")
    val password = MutableSafeLiveData<String>("")
    val termsAccepted = MutableSafeLiveData<Boolean>(false)
    val phone = MutableSafeLiveData<String>("")
    /**
     * Turned off by updateActionEnabled unless terms are accepted and both validators pass; the
     * success handler and the error dialog turn it back on.
     */
    val actionEnabled = MutableSafeLiveData<Boolean>(false)
    /**
     * Shared by the email format check and the 403 server message, so editing the email replaces a
     * shown 403 message.
     */
    val errorMessage = MutableSafeLiveData<String>("")
    /**
     * map is lazy, so this recomputes actionEnabled only while something observes
     * passwordError. An empty password shows no error.
     */
    val passwordError: LiveData<String> = password.map {
        updateActionEnabled()
        if(it.isNotEmpty()){
            if(!passwordLengthValidator(it)){
                resourceReader.getString(passwordLengthValidator.errorRes)
            } else ""
        } else ""
    }
    /**
     * Only SubscriptionFlow carries a product, which the success handler and onPurchaseResult
     * read.
     */
    var flow: SignUpFlowData = SignUpFlow.SimpleFlow

    private val signInSuccessObserver: FlowCollector<Account> = FlowCollector {
        actionEnabled.value = true
        val product = (flow as? SignUpFlow.SubscriptionFlow)?.product
        // Any null along this chain (not a subscription flow, no product, no tariffs) takes the
        // else branch and ends sign-up.
        val tariff = product?.tariffs?.firstOrNull()?.skuDetails?.toSkuDetails(moshi)
        if (tariff != null) {
            viewModelScope.launch(Dispatchers.Main) {
                // A billing flow that fails to launch counts as a failed purchase, which exits
                // sign-up; otherwise the result arrives later through the listener registered for
                // this sku.
                if(!billingClientHelper.launchBillingFlow(tariff)) {
                    onPurchaseResult(tariff.sku, false, false, false, null)
                } else {
                    billingClientHelper.addPurchaseListener(tariff.sku,this@SignUpViewModel)
                }
            }
        }else {
            // An empty sku with isSuccess false always lands in onPurchaseResult's exit branch.
            onPurchaseResult("", false, false, false, null)
        }
    }

    private val signInFailObserver: FlowCollector<ApiException> = FlowCollector {
        dialogResolver.dismiss()
        // A 403 shows the server message inline with no dialog, and this branch does not re-enable
        // the action.
        if(it.code == 403) {
            errorMessage.value = it.message.orEmpty()
        } else {
            // For RestorePassException, the first error detail's msg is used when present, falling
            // back to the exception message, for example empty msg gives it.message. Every other
            // error gets the generic string.
            val message = if(it is RestorePassException) {
                if(it.details.errors.getOrNull(0)?.msg.isNullOrEmpty()) {
                    it.message
                } else {
                    it.details.errors.getOrNull(0)?.msg
                }
            } else {
                resourceReader.getString(R.string.errow_while_display_data)
            }
            // The dialog cannot be cancelled, and its first result re-enables the action so the
            // user can retry.
            dialogResolver.showDialog(
                message = message ?: resourceReader.getString(R.string.errow_while_display_data),
                positive = resourceReader.getString(R.string.ok),
                isCancelable = false
            ).collectOnce(viewModelScope) { actionEnabled.value = true }
        }

    }

    init {
        termsAccepted.observeForever { updateActionEnabled() }
        accountManager.accountEvent.startCollecting(viewModelScope, signInSuccessObserver)
        accountManager.errorEvent.startCollecting(viewModelScope, signInFailObserver)
        // Empty email clears the error rather than flagging it. A non-empty email that fails
        // emailValidator posts the format error.
        email.observeForever {
            updateActionEnabled()
            if(!it.isEmpty()){
                if(!emailValidator(it)){
                    errorMessage.postValue(resourceReader.getString(R.string.error_email_format))
                } else errorMessage.postValue("")
            } else errorMessage.postValue("")
        }
    }

    /**
     * Returns the launched Job. The sign-up result is not read here but reaches the collectors
     * registered in init.
     */
    fun onActionClick() = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            accountManager.selectAuthStrategy(AuthType.EMAIL)
                .signUp(SignInUp.signUp(email.value, password.value))
        }
    }

    @UiThread
    override fun onPurchaseResult(
        sku: String,
        isSuccess: Boolean,
        userCanceled: Boolean,
        isFullPrice: Boolean,
        paymentPeriod: Date?
    ) {
        // Copied to a local so the smart cast to SubscriptionFlow holds, since flow is a var.
        val subFlow = flow
        // Only a successful, non-cancelled purchase in the subscription flow continues to the
        // main screen with the product's purchase screen over it. Every other outcome leaves
        // sign-up.
        if(subFlow is SignUpFlow.SubscriptionFlow && !userCanceled && isSuccess) {
            mainRouter.openMainScreen()
            // Not full price passes the product unchanged, keeping any free trial on its tariffs.
            if(!isFullPrice){
                openPurchase(subFlow.product)
            } else {
                // Full price: the tariffs are shown without the free trial period
                val productCopy = subFlow.product?.let {
                    // A product with null tariffs becomes one with an empty tariff list.
                    val tariffs = it.tariffs?.map {
                        it.copy(
                            skuDetails = it.skuDetails.copy(
                                freeTrialPeriod = ""
                            )
                        )
                    } ?: emptyList()
                    it.copy(tariffs = tariffs)
                }
                openPurchase(productCopy)
            }
        } else {
            exitSignUp()
            exitSignUp()
        }

    }



    /**
     * The new account's product opens on the purchase screen; a null product opens it empty.
     */
    private fun openPurchase(product: Product?) {
        mainRouter.openPurchaseInit(
            PurchaseProductInitState.Auth(
                listOfNotNull(product),
                product?.title.orEmpty(),
                product?.assets?.vGoodsBackground,
                0L
            )
        )
    }

    /**
     * Releases the event collectors, the purchase listener and any open dialog so nothing calls
     * back into a cleared model.
     */
    override fun onCleared() {
        accountManager.accountEvent.stopCollecting(signInSuccessObserver)
        accountManager.errorEvent.stopCollecting(signInFailObserver)
        billingClientHelper.removePurchaseListener(this)
        dialogResolver.dismiss()
    }

    /**
     * Example: terms accepted, valid email, three-character password gives true && false, so the
     * action stays off. Unchecking terms disables it regardless of the fields.
     */
    fun updateActionEnabled() {
        if(termsAccepted.value == true) {
            val emailValid = emailValidator(email.value)
            val passwordValid = passwordLengthValidator(password.value)
            actionEnabled.value = emailValid && passwordValid
        }else actionEnabled.value = false
    }

    fun exitSignUp(){
        // Collectors are stopped before closing so later account or error events are not handled
        // by a closed screen.
        accountManager.accountEvent.stopCollecting(signInSuccessObserver)
        accountManager.errorEvent.stopCollecting(signInFailObserver)
        router.close()
    }

}
