/*
 * Abstract data binding for the main activity layout: it keeps seven inflated views as final
 * fields and declares two MainViewModel variables, leaving their setters to a subclass.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.main.MainViewModel;
import com.belroro.widget.DownloadStateBarView;
import com.belroro.widget.WindowInsetsFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActMainBinding extends ViewDataBinding {

    @Bindable
    public MainViewModel viewModel;
    @Bindable
    public MainViewModel dataViewModel;

    @NonNull
    public final WindowInsetsFrameLayout windowInsetsLayout;

    @NonNull
    public final ComposeView composeDialogHost;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final DownloadStateBarView downloadStateBar;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ComposeView composeOverlay;

    public ActMainBinding(View view, WindowInsetsFrameLayout windowInsetsLayout, ComposeView composeDialogHost,
            LinearLayout contentLayout, DownloadStateBarView downloadStateBar, BottomNavigationView bottomNavigation,
            FrameLayout fragmentContainer, ComposeView composeOverlay) {
        // The count of 2 reserves two observable local field slots in ViewDataBinding.
        super(null, view, 2);
        this.windowInsetsLayout = windowInsetsLayout;
        this.composeDialogHost = composeDialogHost;
        this.contentLayout = contentLayout;
        this.downloadStateBar = downloadStateBar;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.composeOverlay = composeOverlay;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    public abstract void setDataViewModel(@Nullable MainViewModel dataViewModel);

  /**
   * Read by getViewModel; this class never assigns it, so it stays null until a setViewModel
   * implementation or other subclass code stores a value.
   */
  @Nullable
  protected MainViewModel mViewModel;

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Read by getDataViewModel and, like mViewModel, left for subclass code to fill.
   */
  @Nullable
  protected MainViewModel mDataViewModel;

  @Nullable
  public MainViewModel getDataViewModel() {
    return mDataViewModel;
  }
}
