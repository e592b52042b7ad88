/*
 * Supplies the four default header items, each wrapping one avatar drawable, from avatar3 down to
 * avatar0.
 */
package com.belroro.compose.purchase.states

import com.belroro.R

import com.belroro.widget.headers.flow.AuthFlowItem

val defaultItems: List<AuthFlowItem> = listOf(
    AuthFlowItem(R.drawable.avatar3),
    AuthFlowItem(R.drawable.avatar2),
    AuthFlowItem(R.drawable.avatar1),
    AuthFlowItem(R.drawable.avatar0),
)
