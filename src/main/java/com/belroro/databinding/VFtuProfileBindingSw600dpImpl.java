/*
 * Binds the wide-screen profile step to an FtuViewModel. The name field shows and edits the view
 * model's profile name. The button row's positive action is enabled from the validity LiveData,
 * and its clicks go to onGoToRateClick. Setters, observers and invalidateAll only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes those bits
 * and updates only the views they cover.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.onboarding.ftu.FtuViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.google.android.material.textfield.TextInputEditText;

public class VFtuProfileBindingSw600dpImpl extends VFtuProfileBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The write-back half of the name binding. It copies the field's current text into the view
     * model's profile name, and does nothing when the view model or that LiveData is null.
     */
    public final InverseBindingListener nameInputListener;
    @NonNull
    public final AdaptiveButtonsView mboundView2;
    @Nullable
    public final OnClickListener mCallback1;
    // flag bits: 1 profileName, 2 isProfileNameValid, 4 viewModel, 8 full rebind
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }

    public VFtuProfileBindingSw600dpImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    // bindings holds the views found once by mapBindings, indexed as in the layout
    private VFtuProfileBindingSw600dpImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, (TextInputEditText) bindings[1]);
        nameInputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String profileName = TextViewBindingAdapter.getTextString(nameInput);
                FtuViewModel ftuViewModel = mViewModel;
                boolean hasViewModel = true;
                int i = ftuViewModel != null ? 1 : 0;
                if (i != 0) {
                    MutableSafeLiveData<String> profileNameLiveData = ftuViewModel.getProfileName();
                    if (profileNameLiveData == null) {
                        hasViewModel = false;
                    }
                    if (hasViewModel) profileNameLiveData.setValue(profileName);
                }
            }
        };
        // invalidateAll at the end of the constructor replaces this with 8, so the first
        // executeBindings is a full bind.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView2 = (AdaptiveButtonsView) bindings[2];
        mboundView2.setTag(null);
        nameInput.setTag(null);
        root.setTag(2131362126, this);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable FtuViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next executeBindings fetch both LiveData objects again from the new
            // view model and move their observers onto them.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(View view, int i) {
        // mViewModel is read at click time, so a view model set after the listener was installed
        // is still used; with none set, the click is dropped.
        FtuViewModel ftuViewModel = mViewModel;
        int viewModelPresent = ftuViewModel != null ? 1 : 0;
        if (viewModelPresent != 0) {
            ftuViewModel.onGoToRateClick();
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        switch (i) {
            case 0:
                MutableSafeLiveData<String> it = (MutableSafeLiveData) obj;
                // Slot 0 is the name LiveData and slot 1 the validity LiveData, as registered in
                // executeBindings. Only a field id of 0 marks them dirty; other ids are reported
                // as unhandled.
                if (fieldId != 0) return false;
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            case 1:
                LiveData<Boolean> livedata = (LiveData) obj;
                if (fieldId != 0) return false;
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        boolean nameExist = false;
        long flags;
        MutableSafeLiveData<String> mutableSafeLiveData;
        String name;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change flagged while this
            // pass runs is kept for the next one.
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FtuViewModel ftuViewModel = mViewModel;
        if ((flags & 15) != 0) {
            // 13 is bits 1, 4 and 8. For flags = 2 (validity only), 2 & 13 = 0, so the name text
            // is left alone and name stays null without being applied.
            if ((flags & 13) != 0) {
                if (ftuViewModel != null) {
                    mutableSafeLiveData = ftuViewModel.getProfileName();
                } else {
                    mutableSafeLiveData = null;
                }
                updateLiveDataRegistration(0, mutableSafeLiveData);
                if (mutableSafeLiveData != null) {
                    name = mutableSafeLiveData.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // 14 is bits 2, 4 and 8. For flags = 1 (name only), 1 & 14 = 0, so the positive
            // button's enabled state is not touched.
            if ((flags & 14) != 0) {
                LiveData<Boolean> livedata;
                if (ftuViewModel != null) {
                    livedata = ftuViewModel.getValidProfileName();
                } else {
                    livedata = null;
                }
                updateLiveDataRegistration(1, livedata);
                nameExist = ViewDataBinding.safeUnbox(livedata != null ? livedata.getValue() : null);
            }
        } else {
            name = null;
        }
        // The click listener, the 24-character limit and the text watcher do not depend on the
        // view model, so they are installed only on a full rebind.
        if ((flags & 8) != 0) {
            mboundView2.setOnPositiveClickListener(mCallback1);
            TextViewBindingAdapter.setMaxLength(nameInput, 24);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameInputListener);
        }
        if ((flags & 14) != 0) {
            mboundView2.setPositiveEnabled(nameExist);
        }
        if ((flags & 13) != 0) {
            // Text the user typed returns here through the LiveData.
            // TextViewBindingAdapter.setText leaves the field unchanged when the text is equal,
            // which keeps this round trip from looping.
            TextViewBindingAdapter.setText(nameInput, name);
        }
    }
}
