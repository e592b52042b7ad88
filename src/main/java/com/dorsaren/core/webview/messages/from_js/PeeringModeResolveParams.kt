/*
 * Carries a resolved PeeringMode as ResolveParams, and FACTORY wraps the generated adapter's
 * constructor in an AdapterFactory.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.PeeringMode

@JsonClass(generateAdapter = true)
public class PeeringModeResolveParams(val mode: PeeringMode): ResolveParams {
        
        companion object {
            val FACTORY = AdapterFactory(::PeeringModeResolveParamsJsonAdapter)
        }
    }
