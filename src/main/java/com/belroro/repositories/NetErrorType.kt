package com.belroro.repositories

import com.belroro.R

import androidx.annotation.StringRes

/**
 * Each error kind carries the string resource shown to the user, and the HTTP code reported to
 * analytics where the kind has one.
 */
enum class NetErrorType(@StringRes val errorText: Int, val code: Int? = null){
    NETWORK(R.string.re_connect),
    SERVER(R.string.unknown_error),
    NO_ERROR(R.string.no_error),
    KID_PROFILE_DENIAL(R.string.kid_profile_content_unavailable_content_item, 403)
}
