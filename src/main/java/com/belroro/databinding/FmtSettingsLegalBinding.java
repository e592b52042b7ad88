/*
 * Declares the views and the bindable SettingsLegalViewModel for a settings screen, leaving
 * setViewModel to subclasses and exposing the stored model through getViewModel.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.settings.legal.SettingsLegalViewModel;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsLegalBinding extends ViewDataBinding {
    /**
     * Read back by getViewModel; this class never assigns it, so it stays null until a
     * setViewModel implementation stores a model.
     */
    @Bindable
    public SettingsLegalViewModel mViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final SettingsHeaderView headerView;
    @NonNull
    public final InternetProblemView internetProblemView;
    public FmtSettingsLegalBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout
        , SwipeRefreshLayout swipeRefresh
        , SettingsHeaderView headerView
        , InternetProblemView internetProblemView
    ) {
        // The 4 reserves four local field slots for observed values that a subclass can register.
        super(_bindingComponent, _root, 4);
        this.rootLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
        this.headerView = headerView;
        this.internetProblemView = internetProblemView;
    }
    public abstract void setViewModel(@Nullable SettingsLegalViewModel viewModel);

  @Nullable
  public SettingsLegalViewModel getViewModel() {
    return mViewModel;
  }
}
