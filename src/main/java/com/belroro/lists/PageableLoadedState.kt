/*
 * Load status of a paged list: single shared Loaded and Loading instances, compared by identity,
 * plus an Error holding an optional throwable.
 */
package com.belroro.lists

sealed class PageableLoadedState {

    class Loaded : PageableLoadedState() {
        companion object {
            val LOADED = Loaded()
        }
    }

    class Loading: PageableLoadedState() {
        companion object {
            val LOADING = Loading()
        }
    }

    /**
     * @param e __Throwable__ subclass
     */
    data class Error(val e: Throwable?) : PageableLoadedState()
}
