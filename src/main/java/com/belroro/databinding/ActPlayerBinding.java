/*
 * Abstract data binding for the player layout that exposes its single ComposeView and declares
 * zero observable local fields.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ActPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    public ActPlayerBinding(final View root, final ComposeView composeView) {
        super(null, root, 0);
        this.composeView = composeView;
    }

}
