/*
 * Shows the purchases list inside a pull-to-refresh box and animates whenever the state's item
 * list changes. A null or empty list is replaced by three skeleton cards. Otherwise each purchase
 * is rendered by its type: types 3, 4 and 5 go to PurchaseInactive, and every other type goes to
 * PurchaseActive. Clicks leave through two separate callbacks, depending on which branch drew the
 * item.
 */
package com.belroro.compose.settings.purchases.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.compose.settings.purchases.SettingsPurchasesScreenState
import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.models.Product
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

// Placeholder entries drawn as skeletons while there are no purchases
private val emptyPurchases =
    listOf(
        PurchaseEntity.fromProduct(Product.EMPTY_SUBSCRIPTION, true),
        PurchaseEntity.fromProduct(Product.EMPTY_RENT, true),
        PurchaseEntity.fromProduct(Product.EMPTY_FOREVER, true),
    )

@Composable
internal fun SettingsPurchasesList(
    state: SettingsPurchasesScreenState,
    onRefresh: () -> Unit,
    onActivePurchaseClick: (PurchaseEntity) -> Unit,
    onPurchaseClick: (PurchaseEntity) -> Unit,
    modifier: Modifier,
) {
    // onRefresh is passed straight through, and the box's enabled flag is bound to
    // state.isRefreshing.
    PullRefreshBox(enabled = state.isRefreshing, onRefresh = onRefresh) {
        // The whole list is the content key, so any unequal new list runs a transition.
        AnimatedContent(targetState = state.items, contentKey = { it }) { purchases ->
            LazyColumn(modifier.fillMaxSize()) {
                // Null and empty lists are handled the same way, so this branch always shows the
                // three placeholder skeletons instead of a blank list.
                if (purchases.isNullOrEmpty()) {
                    items(emptyPurchases) {
                        PurchaseSkeleton(
                            item = it,
                            Modifier.padding(bottom = dimensionResource(id = R.dimen.size_10)),
                        )
                    }
                } else {
                    // Rows are keyed by id, so Compose keeps each row's state when the list
                    // reorders. LazyColumn requires these keys to be unique within one list, so
                    // duplicate ids would fail.
                    itemsIndexed(
                        purchases,
                        key = { _, item -> item.id },
                    ) { index, item ->
                        when (item.type) {
                            // Only these three type values take the inactive branch, which also
                            // adds top padding here. PurchaseActive receives no modifier from this
                            // call and gets the row index instead.
                            3, 4, 5 -> {
                                PurchaseInactive(
                                    item = item,
                                    onClick = onPurchaseClick,
                                    modifier =
                                        Modifier.padding(
                                            top = dimensionResource(id = R.dimen.size_9_5)
                                        ),
                                )
                            }
                            else -> {
                                PurchaseActive(
                                    index,
                                    item,
                                    onActivePurchaseClick,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
