/*
 * Declares the abstract binding for a title row: the subclass supplies a title TextView and two
 * divider views, and a bindable mText string is set through setText and read back through getText.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VUnitedAuthDecoratorBinding extends ViewDataBinding {

    @NonNull
    public final TextView mTitleView;

    @NonNull
    public final View mDividerTop;

    @NonNull
    public final View mDividerBottom;

    /**
     * Public and bindable. The subclass's setText assigns it together with a dirty bit, so a
     * direct assignment schedules no refresh.
     */
    @Bindable
    public String mText;

    public VUnitedAuthDecoratorBinding(Object _bindingComponent, View _root
        , TextView mTitleView
        , View mDividerTop
        , View mDividerBottom
    ) {
        super(_bindingComponent, _root, 0);
        this.mTitleView = mTitleView;
        this.mDividerTop = mDividerTop;
        this.mDividerBottom = mDividerBottom;
    }
    public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    return mText;
  }
}
