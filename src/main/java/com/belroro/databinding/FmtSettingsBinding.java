/*
 * Abstract binding for the settings layout that holds top and bottom ComposeViews and a nullable
 * divider; three variant implementations extend it.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FmtSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeTop;

    @NonNull
    public final ComposeView composeBottom;

    @Nullable
    public final View divider;

    public FmtSettingsBinding(final View root, final ComposeView composeTop, final ComposeView composeBottom,
            final View divider) {
        // No binding component and no observable local fields are registered.
        super(null, root, 0);
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
        this.divider = divider;
    }
}
