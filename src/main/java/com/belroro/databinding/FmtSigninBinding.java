/*
 * Declares the view holder for a sign-in layout. A title, an adaptive button bar, email, password
 * and confirm text input layouts, and a tab layout are kept as final fields, alongside a bindable
 * SignInViewModel. A concrete subclass implements setViewModel and the binding logic, and
 * getViewModel returns whatever is stored in the bindable field, or null before anything is set.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.auth.signin.SignInViewModel;
import com.belroro.widget.AdaptiveButtonsView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FmtSigninBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AdaptiveButtonsView buttons;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout confirmLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Public and bindable; getViewModel reads it directly.
     */
    @Bindable
    public SignInViewModel mViewModel;

    /**
     * Forwards the local field count to ViewDataBinding for its observer slots; a subclass
     * supplies each view from its mapped bindings array.
     */
    public FmtSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, AdaptiveButtonsView buttons, TextInputLayout emailLayout,
        FrameLayout emailPasswordDivider, TextInputLayout passwordLayout,
        TextInputLayout confirmLayout, TextView noAccount, LinearLayout scrollable,
        TextView signUpSubTitle, TabLayout tabLayout, TextView appTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.buttons = buttons;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable SignInViewModel viewModel);


  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }
}
