/*
 * Carries one TV code string, with no default and no EMPTY value.
 */
package com.belroro.repositories.models


data class BindTvCode(
    val tvCode: String
)
