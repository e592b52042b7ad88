package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no bindable variables and no exposed views.
 */
public abstract class LiGeneralVideoRatingBinding extends ViewDataBinding {
    public LiGeneralVideoRatingBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
