/*
 * Declares the poll answer row binding: it holds the answer checkbox and the bindable
 * RetentionUserAnswerView, and leaves setAnswerView to the subclass.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.widget.retention.RetentionUserAnswerView;

public abstract class LiRetentionUserPollAnswerBinding extends ViewDataBinding {

    public static final int ZERO;

    @Bindable
    public RetentionUserAnswerView mAnswerView;

    @NonNull
    public final AppCompatCheckBox answerCheckBox;

    static {
        ZERO = 0;
    }

    public LiRetentionUserPollAnswerBinding(Object _bindingComponent, View _root
        , AppCompatCheckBox answerCheckBox
    ) {
        // The 1 reserves one observed field slot, which the subclass uses for the answer LiveData.
        super(_bindingComponent, _root, 1);
        this.answerCheckBox = answerCheckBox;
    }
    public abstract void setAnswerView(@Nullable RetentionUserAnswerView answerView);

  @NonNull
  public static LiRetentionUserPollAnswerBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated view, using the default binding
    // component and the li_retention_user_poll_answer layout.
    return (LiRetentionUserPollAnswerBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.belroro.R.layout.li_retention_user_poll_answer);
  }

  @Nullable
  public RetentionUserAnswerView getAnswerView() {
    return mAnswerView;
  }
}
