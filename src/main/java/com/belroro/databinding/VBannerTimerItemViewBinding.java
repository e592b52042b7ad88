/*
 * Holds the two TextViews of the banner timer item layout and creates its binding. Both inflate
 * overloads end in bind, which wraps the view in a new VBannerTimerItemViewBindingImpl with no
 * binding component.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belroro.R;

/**
 * Views of layout/v_banner_timer_item_view.xml, found by id.
 */
public abstract class VBannerTimerItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView firstText;

  protected VBannerTimerItemViewBinding(Object bindingComponent, View root, TextView secondText, TextView firstText) {
    // Zero observable fields: the layout binds nothing that could change later.
    super(bindingComponent, root, 0);
    this.secondText = secondText;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static VBannerTimerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBannerTimerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the binding wraps the item
    // itself rather than the parent that an attaching inflate returns. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.v_banner_timer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBannerTimerItemViewBinding bind(@NonNull View view) {
    return new VBannerTimerItemViewBindingImpl(null, view);
  }
}
