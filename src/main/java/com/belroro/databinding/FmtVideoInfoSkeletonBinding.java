/*
 * Declares the binding for the video info loading skeleton: three included line-skeleton bindings,
 * eight placeholder views and a nullable Boolean loading property that a subclass applies through
 * setLoading.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FmtVideoInfoSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final VVideoInfoLineSkeletonBinding topLineBinding;
    @NonNull
    public final VVideoInfoLineSkeletonBinding middleLineBinding;
    @NonNull
    public final VVideoInfoLineSkeletonBinding bottomLineBinding;
    @NonNull
    public final View headerView;
    @NonNull
    public final View posterView;
    @NonNull
    public final View titleView;
    @NonNull
    public final View firstBlockView;
    @NonNull
    public final View secondBlockView;
    @NonNull
    public final View thirdBlockView;
    @NonNull
    public final View fourthBlockView;
    @NonNull
    public final View fifthBlockView;
    /**
     * Boxed so it can be null; getLoading returns it as last set, or null before any call.
     */
    @Bindable
    public Boolean mLoading;

    /**
     * The parameter order differs from the field order: the header, poster and title views come
     * before the three line bindings.
     */
    public FmtVideoInfoSkeletonBinding(DataBindingComponent _bindingComponent, View _root
        , View headerView, View posterView, View titleView, VVideoInfoLineSkeletonBinding topLineBinding
        , VVideoInfoLineSkeletonBinding middleLineBinding, VVideoInfoLineSkeletonBinding bottomLineBinding, View firstBlockView, View secondBlockView
        , View thirdBlockView, View fourthBlockView, View fifthBlockView) {
        // Reserves three local observed-field slots; the implementing class uses ids 0 to 2 for
        // the three line bindings.
        super(_bindingComponent, _root, 3);
        this.headerView = headerView;
        this.posterView = posterView;
        this.titleView = titleView;
        this.topLineBinding = topLineBinding;
        this.middleLineBinding = middleLineBinding;
        this.bottomLineBinding = bottomLineBinding;
        this.firstBlockView = firstBlockView;
        this.secondBlockView = secondBlockView;
        this.thirdBlockView = thirdBlockView;
        this.fourthBlockView = fourthBlockView;
        this.fifthBlockView = fifthBlockView;
    }

    public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }
}
