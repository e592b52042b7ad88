/*
 * An abstract data binding base that holds seven guide views and a bindable Video, leaving
 * setVideo to a generated subclass.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the big catalogue card's skeleton: the seven guide views of the placeholder and the
 * video whose isEmpty shows it.
 */
public abstract class LiCatalogueVideoBigSkeletonBinding extends ViewDataBinding {
    /**
     * Each guide view field is final and is set once in the constructor, in the same order as the
     * constructor's parameters.
     */
    @NonNull
    public final View widgetVerticalGuide10;
    @NonNull
    public final View widgetVerticalGuide20;
    @NonNull
    public final View widgetVerticalGuide30;
    @NonNull
    public final View widgetVerticalGuide40;
    @NonNull
    public final View widgetVerticalGuide50;
    @NonNull
    public final View widgetVerticalGuide60;
    @NonNull
    public final View widgetVerticalGuide70;

    /**
     * This field is protected, so getVideo reads whatever a subclass's setVideo stored, or null
     * before any value is set.
     */
    @Bindable
    protected com.belroro.repositories.models.Video mVideo;

    public LiCatalogueVideoBigSkeletonBinding(Object _bindingComponent, View _root,
            View widgetVerticalGuide10, View widgetVerticalGuide20, View widgetVerticalGuide30,
            View widgetVerticalGuide40, View widgetVerticalGuide50, View widgetVerticalGuide60,
            View widgetVerticalGuide70) {
        // The zero tells ViewDataBinding to track no observable local fields.
        super(_bindingComponent, _root, 0);
        this.widgetVerticalGuide10 = widgetVerticalGuide10;
        this.widgetVerticalGuide20 = widgetVerticalGuide20;
        this.widgetVerticalGuide30 = widgetVerticalGuide30;
        this.widgetVerticalGuide40 = widgetVerticalGuide40;
        this.widgetVerticalGuide50 = widgetVerticalGuide50;
        this.widgetVerticalGuide60 = widgetVerticalGuide60;
        this.widgetVerticalGuide70 = widgetVerticalGuide70;
    }

    /**
     * This setter is abstract; the generated subclass decides how a new or null video reaches the
     * views.
     */
    public abstract void setVideo(@Nullable com.belroro.repositories.models.Video video);

    @Nullable
    public com.belroro.repositories.models.Video getVideo() {
        return mVideo;
    }
}
