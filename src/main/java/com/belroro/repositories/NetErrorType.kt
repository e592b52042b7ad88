package com.belroro.repositories

import com.belroro.R

import androidx.annotation.StringRes

/**
 * Each error kind carries the string resource shown to the user.
 */
enum class NetErrorType(@StringRes val errorText: Int){
    NETWORK(R.string.re_connect),
    SERVER(R.string.unknown_error),
    NO_ERROR(R.string.no_error)
}
