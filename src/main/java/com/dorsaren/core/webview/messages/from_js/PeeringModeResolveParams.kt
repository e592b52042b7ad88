package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import valvovia.AdapterFactory
import com.dorsaren.core.PeeringMode
import valvovia.ResolveParams

@JsonClass(generateAdapter = true)
public class PeeringModeResolveParams(val mode: PeeringMode): ResolveParams {
        
        companion object {
            /**
             * Each params class in this package holds its own factory with a different number.
             */
            val FACTORY = AdapterFactory(4)
        }
    }
