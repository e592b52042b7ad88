/*
 * Holds the views of the FAQ help screen and the SettingsHelpFaqViewModel field that a concrete
 * subclass binds. The constructor stores each view as given and passes 1 to ViewDataBinding as the
 * number of observable slots a subclass may register. Every view here is marked non-null, unlike
 * the help binding's divider and hintText. setViewModel is abstract, and getViewModel only returns
 * mViewModel.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.mvvm.settings.help.faq.SettingsHelpFaqViewModel;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsHelpFaqBinding extends ViewDataBinding {
  public FmtSettingsHelpFaqBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, View emptyView, SwipeRefreshLayout swipeRefresh, SettingsHeaderView headerView,
      RecyclerView faqList, TextView titleText, TextView hintText) {
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.swipeRefresh = swipeRefresh;
    this.headerView = headerView;
    this.faqList = faqList;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SettingsHeaderView headerView;

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * An implementation of setViewModel must store the model here, because getViewModel reads only
   * this field.
   */
  @Bindable
  public SettingsHelpFaqViewModel mViewModel;

  public abstract void setViewModel(@Nullable SettingsHelpFaqViewModel viewModel);

  @Nullable
  public SettingsHelpFaqViewModel getViewModel() {
    return mViewModel;
  }
}
