/*
 * Removes a view from its ViewGroup parent, else does nothing.
 */
package ru.valvoro.ctc_android_adsdk

import android.view.View
import android.view.ViewGroup

internal fun View?.removeViewFromParent() = this?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
