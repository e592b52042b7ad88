/*
 * Groups an event response with a voucher code and trial details.
 */
package valvovia


import com.belroro.repositories.eventmanager.models.EmEventResponse
data class EventManagerData(
    val eventType: EmEventResponse,
    val voucherCode: String,
    val trialDays: Int,
    val trialExpiryDate: String
)
