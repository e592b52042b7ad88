/*
 * Keeps a title and a subtitle text view in step with two LiveData strings from the view model,
 * and sends the buttons view's positive click to onContinue. Each LiveData change sets its own
 * dirty bit through onFieldChange, and setViewModel sets another and schedules a rebind.
 * executeBindings then rereads only the sources whose masks overlap the dirty bits. It
 * re-registers observation for those slots and pushes the values into the text views. The positive
 * listener is attached only when the initial-binding bit is set.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belroro.generated.callback.OnClickListener;

public class VPinCodeDialogOnboardingBindingImpl extends VPinCodeDialogOnboardingBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Places the views with these ids at indices 4 through 8 of the 9-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362812, 4);
        sViewsWithIds.put(2131362813, 5);
        sViewsWithIds.put(2131362818, 6);
        sViewsWithIds.put(2131362817, 7);
        sViewsWithIds.put(2131362815, 8);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept here rather than in the base class. It receives the subtitle text.
     */
    @NonNull
    public final android.widget.TextView subtitleView;
    @Nullable
    public final OnClickListener mCallback2;

    public VPinCodeDialogOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private VPinCodeDialogOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.belroro.widget.AdaptiveButtonsView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        com.belroro.widget.AdaptiveButtonsView buttons = (com.belroro.widget.AdaptiveButtonsView) bindings[3];
        com.belroro.widget.AdaptiveConstraintLayout mboundView0 = (com.belroro.widget.AdaptiveConstraintLayout) bindings[4];
        androidx.appcompat.widget.AppCompatImageView mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        android.widget.TextView mboundView1 = (android.widget.TextView) bindings[8];
        android.widget.TextView mboundView2 = (android.widget.TextView) bindings[1];
        android.widget.TextView mboundView7 = (android.widget.TextView) bindings[7];
        android.widget.LinearLayout mboundView6 = (android.widget.LinearLayout) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 is the subtitle view, and slots 1 and 3 are the title and buttons passed to
        // super.
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.buttons.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.belroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0xd, 0xe and 0xf, so a full invalidate recomputes both
                // texts and reattaches the positive listener.
                mDirtyFlags = 0x8L;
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
    public final void setViewModel(@Nullable com.belroro.dialogs.pincode.PinCodeDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model reloads the title and subtitle and
            // moves both LiveData registrations to its sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is the title and 1 the
     * subtitle. Any other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnboardingTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOnboardingSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnboardingTitle(androidx.lifecycle.LiveData<java.lang.String> viewModelOnboardingTitle, int fieldId) {
        // Only fieldId 0 sets title bit 0x1. Returning true asks for a rebind; any other id
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnboardingSubtitle(androidx.lifecycle.LiveData<java.lang.String> viewModelOnboardingSubtitle, int fieldId) {
        // Same rule for the subtitle, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot under the lock keeps bits set during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        com.belroro.dialogs.pincode.PinCodeDialogViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;

        // 0xf covers all four bits, so this is false only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. The title is reread when its LiveData, the view model or the
            // initial binding is dirty, but not on a subtitle-only change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onboardingTitle
                        viewModelTitle = viewModel.getOnboardingTitle();
                    }
                    // This runs even with a null view model, so removing the model drops the old
                    // title observer and the text is bound as null.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.onboardingTitle.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the subtitle's counterpart of the title mask.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onboardingSubtitle
                        viewModelSubtitle = viewModel.getOnboardingSubtitle();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.onboardingSubtitle.getValue()
                        viewModelSubtitleGet = viewModelSubtitle.getValue();
                    }
            }
        }
        // Reuses the read's mask, so the subtitle is written only after it was just recomputed.
        // Otherwise viewModelSubtitleGet still holds null.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
        // Set only on the initial-binding pass. The listener reads the view model at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttons.setOnPositiveClickListener(mCallback2);
        }
        // A title-only change (0x1) reaches this write without touching the subtitle view.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }

    /**
     * Only mCallback2, with source id 1, is routed here, so sourceId goes unchecked. A click with
     * no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.belroro.dialogs.pincode.PinCodeDialogViewModel viewModel = null;



        viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onContinue();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.onboardingTitle
        flag 1 (0x2L): viewModel.onboardingSubtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
