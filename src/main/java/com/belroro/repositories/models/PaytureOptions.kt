package com.belroro.repositories.models

import com.squareup.moshi.Json

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class PaytureOptions(
    val count: Int = 0,
    val next: Any = Any(),
    val previous: Any = Any(),
    @Json(name = "results") val options: List<Option> = emptyList()
) {
    data class Option(
        val code: OptionCode = OptionCode.UNKNOWN,
        val id: Int = 0,
        val name: String = "",
        val type: String = "",
        val url: String = ""
    ) {

        companion object {
            /**
             * isEmpty compares by identity, so pass this exact instance to mean no option.
             */
            val EMPTY = Option()
        }

        // True only for the shared EMPTY instance, not for equal copies
        val isEmpty get() = this === EMPTY
    }

    companion object {
        val EMPTY = PaytureOptions()
    }

    // True only for the shared EMPTY instance, not for equal copies
    val isEmpty get() = this === EMPTY
}
