/*
 * A flow step identified only by its icon, so equal icons mean equal steps.
 */
package com.belroro.widget.headers.flow

import androidx.annotation.DrawableRes

data class AuthFlowItem(@DrawableRes override val icon: Int) : FlowItem
