/*
 * Voucher code read from the JSON field vouchercode, with an empty-code EMPTY value and a valueOf
 * factory.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class Voucher(
    @Json(name = "vouchercode")
    val code: String = ""
) {
    companion object {
        val EMPTY = Voucher()

        fun valueOf(voucherCode: String): Voucher {
            return Voucher(code = voucherCode)
        }
    }
}
