/*
 * Preset flow icon lists for the header: a four-step list and a shorter three-step one.
 */
package com.belroro.widget.compose.widget.headers.flow

import com.belroro.widget.R

val allFlowItems = listOf(
    FlowItem.Base(icon = R.drawable.ic_fail_status),
    FlowItem.Base(icon = R.drawable.ic_in_progress),
    FlowItem.Base(icon = R.drawable.ic_pending),
    FlowItem.Base(icon = R.drawable.ic_wait_status),
)

/**
 * Same order as allFlowItems, minus the pending icon.
 */
val compactFlowItems = listOf(
    FlowItem.Base(icon = R.drawable.ic_fail_status),
    FlowItem.Base(icon = R.drawable.ic_in_progress),
    FlowItem.Base(icon = R.drawable.ic_wait_status),
)
