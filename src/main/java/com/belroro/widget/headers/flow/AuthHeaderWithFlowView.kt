/*
 * Step-flow header typed to AuthFlowItem steps, adding nothing to the base view's behavior.
 */
package com.belroro.widget.headers.flow

import android.content.Context
import android.util.AttributeSet

class AuthHeaderWithFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseHeaderWithFlowView<AuthFlowItem>(context, attrs)
