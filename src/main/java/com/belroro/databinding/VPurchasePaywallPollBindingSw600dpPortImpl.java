/*
 * Binds a poll paywall layout to a PurchasePaywallViewModel. Four LiveData values from the model
 * supply the button label and enabled state of titleView and the texts of descriptionView and
 * footerView. The model's checked-change listener goes onto optionGroupView. All state sits in one
 * dirty-bit word: 0x01 to 0x08 each stand for one observed LiveData, 0x10 for a newly set view
 * model and 0x20 for a full invalidation. setViewModel, onFieldChange and invalidateAll only set
 * bits and ask for a rebind. executeBindings later takes and clears the bits and reruns only the
 * blocks whose mask they hit, while clicks on titleView come back through onClick to the model's
 * onPositiveClick.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.paywall.PurchasePaywallViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveConstraintLayout;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.OnGroupCheckedListener;

/**
 * Implements OnClickListener.Listener so that the single callback built in the constructor routes
 * clicks back into onClick.
 */
public class VPurchasePaywallPollBindingSw600dpPortImpl extends VPurchasePaywallPollBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only entry sends one view id, given as a bare number, to holder slot 5, which the
        // private constructor casts to AdaptiveConstraintLayout.
        sViewsWithIds.put(2131361896, 5);
    }

    /**
     * Click callback created with id 1; onClick never reads the id, so every click it delivers
     * ends in onPositiveClick.
     */
    @Nullable
    public final OnClickListener mCallback;
    /**
     * Starts with every bit set until invalidateAll() in the constructor replaces it with just 0x20.
     */
    public long mDirtyFlags = -1;

    public VPurchasePaywallPollBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings fills a six-slot array, indexes 0 to 5, which the private constructor
        // unpacks by position: 0 is the root ConstraintLayout, 4, 2 and 1 are TextViews, 3 is the
        // CheckableButtonGroupView and 5 is the adaptive layout found through sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VPurchasePaywallPollBindingSw600dpPortImpl(View root, DataBindingComponent bindings, Object[] holder) {
        super(bindings, root, (TextView) holder[4], (CheckableButtonGroupView) holder[3], (TextView) holder[2], (TextView) holder[1]);
        AdaptiveConstraintLayout layout = (AdaptiveConstraintLayout) holder[5];
        ((ConstraintLayout) holder[0]).setTag(null);
        // Clears the tags of the bound views once mapBindings has placed them in the holder.
        this.titleView.setTag(null);
        this.optionGroupView.setTag(null);
        this.descriptionView.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched back from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll(), because the 0x20 pass attaches this listener to titleView.
        this.mCallback = new OnClickListener(this, 1);
        // Sets the word to 0x20 and schedules the first pass. 0x20 is part of every mask in
        // executeBindings, so that pass reads all four LiveData, installs the checked listener and
        // attaches mCallback.
        invalidateAll();

    }

    @Override
    public final void setViewModel(@Nullable PurchasePaywallViewModel viewModel) {
        // The model is stored before 0x10 is set, so the next pass reads the new model. Every
        // block in executeBindings() reruns except the 0x20-only listener attachment.
        this.mViewModel = viewModel;
        // Bits are raised under the binding's own lock, the same lock executeBindings holds while
        // it copies and zeroes them.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property-change listeners of this binding that property 22 changed; requestRebind
        // then schedules executeBindings instead of running it inline.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onClick(View v, int id) {
        PurchasePaywallViewModel viewModel = this.mViewModel;
        boolean viewtitleViewNull = (viewModel != null);
        if (viewtitleViewNull) {
            viewModel.onPositiveClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under one lock means a bit raised by another thread during this pass
        // survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchasePaywallViewModel viewModel = this.mViewModel;
        String pollButtonLabelPollButtonLabel = null;
        OnGroupCheckedListener checkedChangeListener = null;
        boolean hasPollAnswersBoolean = false;
        String footerTextFooterText = null;
        String descriptionTextDescriptionText = null;
        MutableSafeLiveData<String> footerTextViewmodelPollTitle = null;
        MutableSafeLiveData<Boolean> viewmodelHasPollAnswers = null;
        MutableSafeLiveData<String> descriptionTextViewmodelPollQuestionTitle = null;
        MutableSafeLiveData<String> pollButtonLabelViewmodelPollButtonLabel = null;
        // 0x3f is the union of all six bits; with none set, every read and every view update below
        // is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means LiveData slot 0 changed, a new model, or a full invalidation. Example: a
            // new hasPollAnswers value sets only 0x01, so just this block and the setEnabled step
            // run.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewmodelHasPollAnswers = viewModel.getHasPollAnswers();
                }
                // Re-registering on each pass ties local field 0 to whatever LiveData the current
                // model returns, so its later changes arrive in onFieldChange case 0.
                updateLiveDataRegistration(0, viewmodelHasPollAnswers);
                // safeUnbox turns a null Boolean into false, so with no view model or no value yet
                // titleView ends up disabled.
                hasPollAnswersBoolean = safeUnbox(viewmodelHasPollAnswers != null ? viewmodelHasPollAnswers.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    footerTextViewmodelPollTitle = viewModel.getPollTitle();
                }
                updateLiveDataRegistration(1, footerTextViewmodelPollTitle);
                footerTextFooterText = footerTextViewmodelPollTitle != null ? footerTextViewmodelPollTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    descriptionTextViewmodelPollQuestionTitle = viewModel.getPollQuestionTitle();
                }
                updateLiveDataRegistration(2, descriptionTextViewmodelPollQuestionTitle);
                descriptionTextDescriptionText = descriptionTextViewmodelPollQuestionTitle != null ? descriptionTextViewmodelPollQuestionTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    pollButtonLabelViewmodelPollButtonLabel = viewModel.getPollButtonLabel();
                }
                updateLiveDataRegistration(3, pollButtonLabelViewmodelPollButtonLabel);
                pollButtonLabelPollButtonLabel = pollButtonLabelViewmodelPollButtonLabel != null ? pollButtonLabelViewmodelPollButtonLabel.getValue() : null;
            }
            // The listener is read directly from the model and not observed, so only 0x10 or 0x20
            // refresh it.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    checkedChangeListener = viewModel.getPollCheckedChangeListener();
                }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            this.titleView.setEnabled(hasPollAnswersBoolean);
        }
        // mCallback is final and set once, so only a full invalidation attaches it and
        // setViewModel has no need to.
        if ((dirtyFlags & 0x20L) != 0){
            this.titleView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, pollButtonLabelPollButtonLabel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With no view model the null checkedChangeListener is passed on to the group view as
            // well.
            this.optionGroupView.setOnCheckedChangeCallback(checkedChangeListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionTextDescriptionText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, footerTextFooterText);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, that is, from a setter, field change or invalidation until
        // the next executeBindings clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x20 alone already satisfies every mask, so any lower
            // bits dropped here would be redundant.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id of a changed LiveData to its bit (0 to 0x01, 1 to 0x02, 2 to
        // 0x04, 3 to 0x08), counting only fieldId 0. Returning true reports that a rebind is
        // needed, and every other combination returns false with the flags untouched.
        switch (localFieldId) {
            case 0: {
                MutableSafeLiveData localFieldObj = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x01L;
                    }
                    return true;
                }
                break;

            }
            case 1: {
                MutableSafeLiveData localFieldObj = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x02L;
                    }
                    return true;
                }
                break;

            }
            case 2: {
                MutableSafeLiveData localFieldObj = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x04L;
                    }
                    return true;
                }
                break;

            }
            case 3: {
                MutableSafeLiveData localFieldObj = (MutableSafeLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x08L;
                    }
                    return true;
                }
                break;

            }
        }
        return false;
    }

}
