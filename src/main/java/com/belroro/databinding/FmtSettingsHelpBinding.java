/*
 * Declares the views and the view-model field shared by the help screen's bindings; subclasses
 * fill them in and keep them updated. The constructor stores each view it is given and passes 5 to
 * ViewDataBinding as the number of observable slots a subclass may register. divider and hintText
 * are nullable because the two subclasses each pass null for one of them. setViewModel is abstract
 * so each subclass can mark its own rebind, while getViewModel only returns mViewModel.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.help.SettingsHelpViewModel;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsHelpBinding extends ViewDataBinding {
  public FmtSettingsHelpBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView submitButton, TextView emailButton, View divider, View spacer,
      TextView feedbackButton, TextView contactTextOne, TextView contactTextTwo, TextView countText,
      SettingsHeaderView headerView, TextView helpButton, TextView hintText, InternetProblemView internetProblemView) {
    super(_bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.emailButton = emailButton;
    this.divider = divider;
    this.spacer = spacer;
    this.feedbackButton = feedbackButton;
    this.contactTextOne = contactTextOne;
    this.contactTextTwo = contactTextTwo;
    this.countText = countText;
    this.headerView = headerView;
    this.helpButton = helpButton;
    this.hintText = hintText;
    this.internetProblemView = internetProblemView;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView emailButton;

  /**
   * Null in the variant that has no such view, so callers must check before use.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final TextView contactTextOne;

  @NonNull
  public final TextView contactTextTwo;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SettingsHeaderView headerView;

  @NonNull
  public final TextView helpButton;

  /**
   * Null where the app version goes to a separate title view instead.
   */
  @Nullable
  public final TextView hintText;

  @NonNull
  public final InternetProblemView internetProblemView;

  /**
   * Subclasses must assign this in setViewModel, because getViewModel reads nothing else.
   */
  @Bindable
  public SettingsHelpViewModel mViewModel;

  public abstract void setViewModel(@Nullable SettingsHelpViewModel viewModel);

  @Nullable
  public SettingsHelpViewModel getViewModel() {
    return mViewModel;
  }
}
