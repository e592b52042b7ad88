/*
 * Wraps the root view of a layout that has no other bound views; getRoot returns the view passed
 * to the private constructor, and the class holds no other state.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VMultiSubscriptionComposeBinding implements ViewBinding {

    /**
     * The root of the inflated layout.
     */
    @NonNull
    private final View rootView;

    private VMultiSubscriptionComposeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the root view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
