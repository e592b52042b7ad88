/*
 * Sealed set of states the payment screen can be in, each carrying only the data its view needs;
 * Loading and TrialUpgradeError carry none.
 */
package com.belroro.compose.payment.payture

import com.belroro.repositories.models.ContentAssets

internal sealed interface PaytureScreenStates {
    data object Loading : PaytureScreenStates

    data class Payment(
        val title: String,
        val subTitle: String,
        val conditions: String,
        val url: String,
        val height: Int,
        val showThreeDS: Boolean,
    ) : PaytureScreenStates

    data object TrialUpgradeError : PaytureScreenStates

    data class TriesReached(val assets: ContentAssets, val errorText: String) : PaytureScreenStates

    /**
     * PaytureFormScreenContent shows text as the label of the retry button.
     */
    data class TryAgain(val text: String) : PaytureScreenStates
}
