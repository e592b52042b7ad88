/*
 * Contract for results that carry an Int index and a Long position.
 */
package com.belroro.mvvm.main.trailers

interface TrailerResultParams {
    val index: Int
    val position: Long
}
