/*
 * Abstract binding for the rating layout; it declares no views or bindable values, and inflate is
 * its only member besides the constructor.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LiGeneralVideoRatingBinding extends ViewDataBinding {
    /**
     * Passes the component object, the root view and the count of observed fields straight to
     * ViewDataBinding.
     */
    public LiGeneralVideoRatingBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /** Inflates li_general_video_rating and binds it. */
    @NonNull
    public static LiGeneralVideoRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_video_rating, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
