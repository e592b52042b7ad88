package com.belroro.compose.purchase

import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState

/**
 * What the purchase screen shows: its header, the background image url (null or empty for none)
 * and the sub-screen data.
 */
data class PurchaseScreenState(
    val header: HeaderWithFlowState = HeaderWithFlowState(showCloseButton = true),
    val background: String? = null,
    val data: PurchaseProductScreenData = PurchaseProductScreenData.Unknown,
)
