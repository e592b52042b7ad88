/*
 * Declares the views and the view-model slot shared by the player-settings binding: three
 * checkable button groups and two frames, fixed at construction, plus the bindable model that the
 * concrete subclass sets and reads.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.settings.PlayerSettingsViewModel;
import com.belroro.widget.CheckableButtonGroupView;

public abstract class FmtPlayerSettingsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final CheckableButtonGroupView firstGroup;
    @NonNull
    public final CheckableButtonGroupView secondGroup;
    @NonNull
    public final CheckableButtonGroupView thirdGroup;

    @Bindable
    public PlayerSettingsViewModel viewModel;
    @NonNull
    public final FrameLayout lastFrame;

    public FmtPlayerSettingsBinding(DataBindingComponent _bindingComponent, View _root
        , FrameLayout containerFrame
        , CheckableButtonGroupView firstGroup
        , CheckableButtonGroupView secondGroup
        , CheckableButtonGroupView thirdGroup
        , FrameLayout lastFrame
    ) {
        // Reserves eight local ids for observed fields, matching the ids 0 to 7 the subclass
        // registers its LiveData under.
        super(_bindingComponent, _root, 8);
        this.containerFrame = containerFrame;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.lastFrame = lastFrame;
    }

    public abstract void setViewModel(@Nullable PlayerSettingsViewModel viewModel);


  /**
   * A second model slot; the subclass's setViewModel writes viewModel, not this one.
   */
  @Nullable
  protected PlayerSettingsViewModel mViewModel;

  /**
   * Prefers the public viewModel field and falls back to mViewModel only when that is null; if
   * both are null the result is null.
   */
  @Nullable
  public PlayerSettingsViewModel getViewModel() {
    return viewModel != null ? viewModel : mViewModel;
  }
}
