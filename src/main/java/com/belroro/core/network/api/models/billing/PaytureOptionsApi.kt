package com.belroro.core.network.api.models.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import valvovia.PaymentOptionApiSerializer

/**
 * Represents an api model of the Payture payment options.
 *
 * @property hasBankCard Indicates whether the user has a bank card.
 * @property mobile The mobile payment option value.
 * @property ya The Yandex payment options, can be null.
 * @property google The Google payment options, can be null.
 * @property qiwi The Qiwi payment options, can be null.
 * @property hbo The Hbo payment options, can be null.
 * @property wmr The WebMoney payment options, can be null.
 *
 * @see OptionApi
 */
@Serializable
@Parcelize
data class PaytureOptionsApi(
    val hasBankCard: Boolean,
    val mobile: Int?,
    val ya: OptionApi?,
    val google: OptionApi?,
    val qiwi: OptionApi?,
    val hbo: OptionApi?,
    val wmr: OptionApi?
) : Parcelable {

    /**
     * Represents an api model of the specific payment option details.
     *
     * @property optionState The payment option state.
     * @property threshold The threshold associated with the payment option.
     */
    @Serializable(with = PaymentOptionApiSerializer::class)
    @Parcelize
    data class OptionApi(val optionState: String?, val threshold: Float?) : Parcelable
}
