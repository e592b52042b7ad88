/*
 * Declares the binding for the subtitle settings screen: two button groups and a root frame fixed
 * at construction, plus a bindable view model that a subclass applies through setViewModel.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.player.settings.subtitles.PlayerSettingsSubtitlesViewModel;
import com.belroro.widget.CheckableButtonGroupView;

public abstract class FmtPlayerSettingsSubtitlesBinding extends ViewDataBinding {
    @NonNull
    public final CheckableButtonGroupView firstOptionGroup;
    @NonNull
    public final CheckableButtonGroupView secondOptionGroup;
    @NonNull
    public final FrameLayout rootFrame;
    @Bindable
    public PlayerSettingsSubtitlesViewModel mViewModel;

    public FmtPlayerSettingsSubtitlesBinding(DataBindingComponent _bindingComponent, View _root
        , CheckableButtonGroupView firstOptionGroup, CheckableButtonGroupView secondOptionGroup, FrameLayout rootFrame) {
        // Reserves six local observed-field slots for the subclass.
        super(_bindingComponent, _root, 6);
        this.firstOptionGroup = firstOptionGroup;
        this.secondOptionGroup = secondOptionGroup;
        this.rootFrame = rootFrame;
    }

    public abstract void setViewModel(@Nullable PlayerSettingsSubtitlesViewModel viewModel);

  /**
   * Returns mViewModel as last assigned, or null before any assignment.
   */
  @Nullable
  public PlayerSettingsSubtitlesViewModel getViewModel() {
    return mViewModel;
  }
}
