/*
 * Carries an error code, a message and adult-only details; data class equality compares all three.
 */
package com.belroro.repositories.source.network.exceptions.legacy

import valvovia.AvailableForAdultsDetails
import valvovia.RuntimeAnnotation

@RuntimeAnnotation
data class AdultOnlyContentException(public val code: Int, override val message: String, public val details: AvailableForAdultsDetails) : RuntimeException(message)
