/*
 * Declares the data-binding contract for a help FAQ row. It has an icon, a header, an answer
 * container, the question and answer texts and a clickable root layout, plus a listener and a
 * FaqEntity. The generated subclass stores both values in the @Bindable fields mlistener and mfaq,
 * and the getters below read those same fields back.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.FaqEntity;
import com.belroro.lists.OnItemClickListenerBinding;

public abstract class LiSettingsHelpFaqBinding extends ViewDataBinding {
    @Bindable
    public OnItemClickListenerBinding mlistener;
    @Bindable
    public FaqEntity mfaq;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final FrameLayout answerContainer;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public LiSettingsHelpFaqBinding(Object bindingComponent, View root, AppCompatImageView iconView,
            ConstraintLayout headerLayout, FrameLayout answerContainer, TextView questionText, TextView answerText,
            ConstraintLayout rootLayout) {
        // The 0 means no observable fields are tracked locally; changes arrive only through the
        // setters.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.answerContainer = answerContainer;
        this.questionText = questionText;
        this.answerText = answerText;
        this.rootLayout = rootLayout;
    }

    /**
     * The implementation attaches this listener to clicks on rootLayout.
     */
    public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

    /**
     * The implementation uses the entry for the question, answer and group texts and for the
     * answer's visibility.
     */
    public abstract void setFaq(@Nullable FaqEntity faq);

  @Nullable
  protected OnItemClickListenerBinding mListener;

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mlistener;
  }

  @Nullable
  protected FaqEntity mFaq;

  @Nullable
  public FaqEntity getFaq() {
    return mfaq;
  }
}
