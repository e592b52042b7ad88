/*
 * Declares the geo error dialog binding's ComposeView and a fragment variable held in mFragment,
 * which getFragment returns and setFragment implementations write.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.belroro.dialogs.geo_error.GeoErrorDialogFragment;

/**
 * Binding for the geo error dialog layout: the ComposeView that draws the dialog and the fragment
 * variable.
 */
public abstract class FmtGeoErrorDialogBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    @Nullable
    protected GeoErrorDialogFragment mFragment;

    /**
     * The local field count is passed through to ViewDataBinding; the one subclass shown passes 0.
     */
    public FmtGeoErrorDialogBinding(final View root, final int localFieldCount, final ComposeView composeView) {
        super(null, root, localFieldCount);
        this.composeView = composeView;
    }

    public abstract void setFragment(@Nullable GeoErrorDialogFragment fragment);

    @Nullable
    public GeoErrorDialogFragment getFragment() {
        return mFragment;
    }
}
