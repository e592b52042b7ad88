package com.belroro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references; the type only implements ViewBinding.
 */
public final class VCustomOptionsItemLegacyBinding implements ViewBinding {
}
