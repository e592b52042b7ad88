/*
 * Enumerates payment form states: ready, loading, error, retries, cancellation, tries reached and
 * unknown.
 */
package com.belroro.mvvm.payment.payture

enum class PaytureFormState {
    READY,
    ERROR,
    TRY_AGAIN,
    TRY_OTHER,
    LOADING,
    CANCEL,
    TRIES_REACHED,
    UNKNOWN,
}
