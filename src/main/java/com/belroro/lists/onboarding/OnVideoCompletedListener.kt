/*
 * Callback that a holder invokes with its bound item once that item's video has played to the end.
 */
package com.belroro.lists.onboarding

interface OnVideoCompletedListener<D> {
    fun onVideoCompleted(item: D)
}
