/*
 * Binds a FaqEntity and a click listener to a help FAQ row: the question text, the answer text and
 * its visibility, a section label and the root layout's click handler. Setters record dirty bits
 * under the lock and request a rebind. executeBindings snapshots and clears the bits, reads the
 * entry and updates only the views in the changed groups. Whether the answer is shown comes from
 * the listener when it is a HelpFaqHolder. Expanding or collapsing therefore appears only after a
 * rebind with the faq bit set or a full invalidate.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.entity.FaqEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsHelpFaqBindingImpl extends LiSettingsHelpFaqBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public OnClickListenerImpl clickListener;
    // bit 0: faq, bit 1: listener, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout answerContainer2;
    @NonNull
    public final TextView answerLabel;

    static {
        // Three views are found by id and go to slots 5, 6 and 7 of the bindings array.
        sViewsWithIds.put(2131362724, 5);
        sViewsWithIds.put(2131362723, 6);
        sViewsWithIds.put(2131362725, 7);
    }

    public LiSettingsHelpFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array from the inflated tree, using binding tags and the
        // id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LiSettingsHelpFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 5 and 7 are the id-mapped icon, header and answer container; slots 1, 3 and 2
        // are the question, the answer and the clickable root layout.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            );
        this.questionText.setTag(null);
        this.answerText.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 0 is the outer FrameLayout, and slot 4 is the label that receives the group text.
        this.answerContainer2 = (FrameLayout) bindings[0];
        this.answerContainer2.setTag(null);
        this.answerLabel = (TextView) bindings[4];
        this.answerLabel.setTag(null);
        // Stores this binding on the root under a fixed tag key, so it can be recovered from the
        // view.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding listener) {
        this.mlistener = listener;
        synchronized (this) {
            // Bit 1 is only in mask 6, so setting the listener alone reattaches the click handler
            // but does not re-read the expanded state.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setFaq(@Nullable FaqEntity faq) {
        this.mfaq = faq;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing in one locked step keeps any bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FaqEntity faq = this.mfaq;
        OnItemClickListenerBinding listener = this.mlistener;
        // Mask 5 is bit 0 or bit 2: the faq changed, or a full rebind is pending.
        long faqFlags = 5L & dirtyFlags;
        String faqAnswer;
        String faqSection;
        String faqQuestion;
        boolean faqExpanded;
        // A null FAQ leaves every text null and expanded false, so answerText ends up hidden.
        if (faqFlags != 0L && faq != null) {
            faqAnswer = faq.getAnswer();
            faqSection = faq.getGroup();
            faqQuestion = faq.getQuestion();
            // The row's holder keeps whether it is expanded; it is the listener bound with the faq.
            faqExpanded = listener instanceof com.belroro.lists.settings.help.faq.HelpFaqHolder
                    && ((com.belroro.lists.settings.help.faq.HelpFaqHolder) listener).getExpanded();
        } else {
            faqExpanded = false;
            faqAnswer = null;
            faqSection = null;
            faqQuestion = null;
        }
        long listenerFlags = dirtyFlags & 6L;
        OnClickListenerImpl listenerImpl;
        // Mask 6 is bit 1 or bit 2. One OnClickListenerImpl is kept and its value replaced; a null
        // listener clears the root's click handler.
        if (listenerFlags != 0L && listener != null) {
            listenerImpl = clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListener = listenerImpl;
            }
            listenerImpl.value = listener;
        } else {
            listenerImpl = null;
        }
        if (faqFlags != 0L) {
            TextViewBindingAdapter.setText(this.questionText, faqQuestion);
            // answerText is shown only while the entry is expanded.
            BindingAdapters.setVisible(this.answerText, faqExpanded);
            // Example: a collapsed holder gives faqExpanded false, so the answer view is hidden
            // even though its text is still set.
            TextViewBindingAdapter.setText(this.answerText, faqAnswer);
            // The group string goes to answerLabel through the shared setFormattedText adapter.
            BindingAdapters.setFormattedText(this.answerLabel, faqSection, null);
        }
        if (listenerFlags != 0L) {
            this.rootLayout.setOnClickListener(listenerImpl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in both masks, so this one assignment forces the texts, the visibility and
            // the click handler to be rebound.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            // Calls the listener stored by the latest binding pass.
            value.onClick(view);
        }
    }
}
