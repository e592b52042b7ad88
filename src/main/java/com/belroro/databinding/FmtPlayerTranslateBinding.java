/*
 * Declares the view holder for a player translation screen. It keeps two CheckableButtonGroupView
 * fields and the LinearLayout container as final fields, plus a bindable PlayerTranslateViewModel
 * that a concrete subclass stores through setViewModel. getViewModel returns that stored model, or
 * null before any is set.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.translate.PlayerTranslateViewModel;
import com.belroro.widget.CheckableButtonGroupView;

public abstract class FmtPlayerTranslateBinding extends ViewDataBinding {

    @NonNull
    public final CheckableButtonGroupView primaryGroup;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CheckableButtonGroupView secondaryGroup;

    @Bindable
    public PlayerTranslateViewModel mViewModel;

    /**
     * The local field count goes to ViewDataBinding to size its observer slots; the subclass
     * passes each view from its mapped bindings array.
     */
    public FmtPlayerTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckableButtonGroupView primaryGroup, LinearLayout container,
        TextView primaryGroupTitle, CheckableButtonGroupView secondaryGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryGroup = primaryGroup;
        this.container = container;
        this.secondaryGroup = secondaryGroup;
    }

    public abstract void setViewModel(@Nullable PlayerTranslateViewModel viewModel);


  @Nullable
  public PlayerTranslateViewModel getViewModel() {
    return mViewModel;
  }
}
