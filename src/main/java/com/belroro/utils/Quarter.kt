/*
 * A Serializable four-value tuple; serializing it needs each held value to be serializable too.
 */
package com.belroro.utils

import java.io.Serializable

data class Quarter<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D) :
    Serializable
