package com.belroro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Carries no view fields; the type only implements ViewBinding.
 */
public final class VDialogLoadingBinding implements ViewBinding {
}
