/*
 * Payment method model whose wire format comes entirely from PaymentMethodApiSerializer.
 */
package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.PaymentMethodApiSerializer

@Serializable(with = PaymentMethodApiSerializer::class)
class PaymentMethodApi
