/*
 * Shows the text of the answer held in a RetentionUserAnswerView's LiveData in mboundView1.
 * setAnswerView sets bit 0x2, a LiveData change sets 0x1 and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits under the lock; because its mask covers all three,
 * any change rereads the answer, moves the slot 0 observer to the current LiveData and rewrites
 * the text.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.repositories.models.Question;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.retention.RetentionUserAnswerView;

public class LiRetentionUserPollAnswerBindingImpl extends LiRetentionUserPollAnswerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the checkbox's view id at slot 2 so mapBindings finds it without a binding tag.
        sViewsWithIds.put(2131362717, 2);
    }
    // views
    @NonNull
    public final TextView mboundView1;

    public long mDirtyFlags = -1L;

    public LiRetentionUserPollAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the answer text view and the checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LiRetentionUserPollAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatCheckBox) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, as the 0x7 mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setAnswerView(@Nullable RetentionUserAnswerView AnswerView) {
        this.mAnswerView = AnswerView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData; fieldId 0 from its observer sets 0x1 and returns
        // true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAnswerViewAnswer((MutableSafeLiveData<Question.Answer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnswerViewAnswer(MutableSafeLiveData<Question.Answer> AnswerViewAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a change during binding schedules another pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        RetentionUserAnswerView answerView = mAnswerView;
        long answerDirtyFlags = dirtyFlags & 0x7L;
        String answerViewAnswerText = null;

        if (answerDirtyFlags != 0) {
                MutableSafeLiveData<Question.Answer> answerViewAnswer;
                if (answerView != null) {
                    answerViewAnswer = answerView.getAnswer();
                } else {
                    answerViewAnswer = null;
                }
                // Dropping a null source here stops updates from a previously bound answer view.
                updateLiveDataRegistration(0, answerViewAnswer);

                Question.Answer answerViewAnswerGetValue;
                if (answerViewAnswer != null) {
                    answerViewAnswerGetValue = answerViewAnswer.getValue();
                } else {
                    answerViewAnswerGetValue = null;
                }

                // A null answer view, LiveData or value leaves the text null, and setText then
                // writes that null to clear the row.
                if (answerViewAnswerGetValue != null) {
                    answerViewAnswerText = answerViewAnswerGetValue.getText();
                }
        }
        if (answerDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, answerViewAnswerText);
        }
    }
}
