/*
 * Pairs a back-press callback with an optional lifecycle owner. The public constructor takes the
 * owner first.
 */
package valvovia

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner

public data class OnBackPressedCallbackInfo private constructor(
    val callback: OnBackPressedCallback,
    private val owner: LifecycleOwner?
) : CallbackBase() {

    public constructor(owner: LifecycleOwner?, callback: OnBackPressedCallback) : this(callback, owner)
}
