package ru.valvoro.ctc_android_adsdk.mraid

import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState

// Checks that the name is a known MraidState; never returns normally
internal class StateNameLambda : (String) -> Any {
    override fun invoke(it: String): Any {
        // An unknown name throws IllegalArgumentException here; a known one reaches the
        // NullPointerException.
        MraidState.valueOf(it)
        throw NullPointerException()
    }
}
