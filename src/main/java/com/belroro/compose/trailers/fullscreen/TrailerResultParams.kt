/*
 * Contract exposing an index and a Long position for trailer results.
 */
package com.belroro.compose.trailers.fullscreen

interface TrailerResultParams {

    val index: Int

    val position: Long
}
