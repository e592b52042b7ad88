/*
 * Declares the views of the account settings screen and the bindable SettingsAccountViewModel that
 * a layout-specific subclass binds to them. The constructor only stores the view references it is
 * given. setViewModel is left to implementations, and getViewModel returns whatever mViewModel
 * holds, which is null until a model is set.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.settings.account.SettingsAccountViewModel;
import com.belroro.widget.SettingsHeaderView;

public abstract class FmtSettingsAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomLinkText;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final SettingsHeaderView headerView;
    @NonNull
    public final TextView middleLinkText;
    /**
     * May be null, as may phoneLayout, pinCodeContainer and pinCodeLayout, so code touching any of
     * these must check for null first.
     */
    @Nullable
    public final LinearLayout phoneContainer;
    @Nullable
    public final LinearLayout phoneLayout;
    @NonNull
    public final TextView phoneText;
    @Nullable
    public final LinearLayout pinCodeContainer;
    @Nullable
    public final LinearLayout pinCodeLayout;
    @NonNull
    public final TextView pinCodeStatusText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView topLinkText;
    /**
     * Read by getViewModel; this class never assigns it, so it stays null until something sets it.
     */
    @Bindable
    public SettingsAccountViewModel mViewModel;

    /**
     * The phone and pin-code rows are phoneContainer/pinCodeContainer in the phone layout and
     * phoneLayout/pinCodeLayout in the sw600dp-land one; each layout passes null for the other pair.
     */
    public FmtSettingsAccountBinding(final Object dataBindingComponent, final View root, android.widget.LinearLayout phoneContainer, android.widget.LinearLayout pinCodeContainer, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView topLinkText, android.widget.LinearLayout emailLayout, android.widget.TextView pinCodeStatusText, android.widget.LinearLayout phoneLayout, android.widget.TextView phoneText, android.widget.LinearLayout pinCodeLayout, android.widget.TextView bottomLinkText, android.widget.TextView middleLinkText, com.belroro.widget.SettingsHeaderView headerView) {
        // Views are stored exactly as passed, with no null checks, so the @NonNull fields rely on
        // every caller supplying those views.
        super(dataBindingComponent, root, 4);
        this.phoneContainer = phoneContainer;
        this.pinCodeContainer = pinCodeContainer;
        this.rootLayout = rootLayout;
        this.topLinkText = topLinkText;
        this.emailLayout = emailLayout;
        this.pinCodeStatusText = pinCodeStatusText;
        this.phoneLayout = phoneLayout;
        this.phoneText = phoneText;
        this.pinCodeLayout = pinCodeLayout;
        this.bottomLinkText = bottomLinkText;
        this.middleLinkText = middleLinkText;
        this.headerView = headerView;
    }

    /**
     * Abstract, so each layout variant's subclass supplies how the model is stored and the views
     * rebound.
     */
    public abstract void setViewModel(@Nullable SettingsAccountViewModel viewModel);


  /**
   * Returns null before any view model has been set.
   */
  @Nullable
  public SettingsAccountViewModel getViewModel() {
    return mViewModel;
  }
}
