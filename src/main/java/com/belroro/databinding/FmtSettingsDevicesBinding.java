/*
 * Holds typed references to the devices screen's root layout, device list, swipe-to-refresh
 * container, header and internet problem view, plus the bound devices view model, whose setter a
 * subclass supplies. The constructor assigns the views it is given and tells ViewDataBinding of
 * three local observable field slots, which an implementation can use to observe values for
 * changes.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.settings.devices.SettingsDevicesViewModel;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsDevicesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView devicesList;
    @Bindable
    public SettingsDevicesViewModel devicesViewModel;
    @NonNull
    public final InternetProblemView internetProblemView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SettingsHeaderView headerView;
    public FmtSettingsDevicesBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, RecyclerView devicesList, SwipeRefreshLayout refreshLayout, SettingsHeaderView headerView, InternetProblemView internetProblemView) {
        super(_bindingComponent, _root, 3);
        this.devicesList = devicesList;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.internetProblemView = internetProblemView;
    }
    /**
     * Implementations accept a null model, and the three slots reserved by the constructor bound
     * how many values they can register.
     */
    public abstract void setDevicesViewModel(@Nullable SettingsDevicesViewModel devicesViewModel);

  @Nullable
  protected SettingsDevicesViewModel mDevicesViewModel;

  @Nullable
  public SettingsDevicesViewModel getDevicesViewModel() {
    return mDevicesViewModel;
  }
}
