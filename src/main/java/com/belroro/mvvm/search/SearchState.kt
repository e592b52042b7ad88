/*
 * Steps of the search screen; RESULT_MORE switches the suggestions grid layout.
 */
package com.belroro.mvvm.search

enum class SearchState {
    SKELETON, RESULT, RESULT_MORE, NOT_FOUND
}
