/*
 * Holds a PIN code as text, empty by default.
 */
package com.belroro.repositories.models

data class PinCode(val code: String = "")
