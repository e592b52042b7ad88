package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the geo error dialog layout; it exposes no views beyond the root.
 */
public abstract class FmtGeoErrorDialogBinding extends ViewDataBinding {

    public FmtGeoErrorDialogBinding(final View root, final int localFieldCount) {
        super(null, root, localFieldCount);
    }
}
