package com.belroro.repositories.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Events from the bank card entry form (allows you to determine the height of the form, close the form, etc.) */
@Serializable
enum class PaytureFormEventType {
    /** Height of the form has changed. */
    RESIZE,

    /** A badge that indicates the presence of a discount has been clicked */
    DISCOUNT,

    /** A payment error occurred during the submission of a payment request to the payment system */
    PAY_ERROR,

    /** The payment request was successfully sent to the payment system. */
    PAY_SUCCESS,

    /** The card has been successfully attached */
    @SerialName("ADD_SUCCESS") CARD_ADDED,

    /** An error occurred while attaching the card */
    @SerialName("ADD_ERROR") CARD_ADD_ERROR,

    /** The user has gone to the field for entering the CVV2-code */
    @SerialName("BEGIN_CHECKOUT") CVV_FIELD_FOCUSED,

    /** An analytics event from the form */
    @SerialName("STAT_EVENT") ANALYTICS_EVENT,

    /** Refresh event */
    RELOAD,

    /** Open an additional window (3DS) */
    @SerialName("CHALLENGE_FLOW") OPEN_3DS,

    /** Fault tolerance */
    UNKNOWN,
}
