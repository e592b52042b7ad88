/*
 * Binds a profile form to SettingsProfileDataViewModel. Seven LiveData values drive the loading
 * animation, the button label and its enabled state, the visibility of photoLabel, the header
 * title, the name text and the avatar image. Four click callbacks and a two-way name listener send
 * user input back to the view model. Each LiveData change marks its own bit in mDirtyFlags, and
 * executeBindings re-reads only a group whose bit, the view model bit or the invalidateAll bit is
 * set. Click listeners, the length limit on the name and the text watcher are attached only on a
 * full invalidation, which the constructor triggers once after creating the callbacks.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.belroro.BR;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.profile.create.SettingsProfileDataViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.textfield.TextInputEditText;

public class FmtSettingsProfileDataBindingImpl extends FmtSettingsProfileDataBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // One view that has an id but no binding expression is placed in slot 8, so mapBindings
        // still returns it in the nine-slot array.
        sViewsWithIds.put(2131363262, 8);
    }


    @NonNull
    public final LottieAnimationView mboundView6;

    @NonNull
    public final AppCompatTextView mboundView7;
    @Nullable
    public final OnClickListener mCallback16;
    @Nullable
    public final OnClickListener mCallback17;
    @Nullable
    public final OnClickListener mCallback15;
    @Nullable
    public final OnClickListener mCallback14;
    public FmtSettingsProfileDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 hold views used by bindings, and slot 8 holds the view found by id
        // only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FmtSettingsProfileDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the base constructor's parameter order, not the order of the views: 4
        // is submitButton, 0 contentLayout, 2 avatarView, 7 photoLabel, 1 headerView, 3 nameInput.
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[7]
            , (SettingsHeaderView) bindings[1]
            , (TextInputEditText) bindings[3]
            );
        this.submitButton.setTag(null);
        // Slots 5 and 6 have no field in the base class; the loading visibility and the button
        // label are bound to them.
        this.mboundView6 = (LottieAnimationView) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[6];
        this.mboundView7.setTag(null);
        this.contentLayout.setTag(null);
        this.avatarView.setTag(null);
        this.photoLabel.setTag(null);
        this.headerView.setTag(null);
        this.nameInput.setTag(null);
        root.setTag(2131362126, this);
        // Listeners
        mCallback16 = new OnClickListener(this, 4);
        // The callbacks are created before invalidateAll so that the first pass can attach them;
        // onCallbackClick switches on their source ids: 4 photo label, 2 avatar, 3 submit, 1
        // header back.
        mCallback17 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x100 alone is enough because every mask in executeBindings contains it, and it
            // is the only bit that attaches the listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 6 are the LiveData registered in executeBindings, in the same order as
        // the dirty bits 0x1 to 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableSafeLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPrimaryButtonText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitEnabled((MediatorLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCanDelete((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProfileName((MutableSafeLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsEditing((MutableSafeLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelAvatarUrl((MutableSafeLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableSafeLiveData ViewModelIsLoading, int fieldId) {
        // This handler, like the ones below, sets its bit only for a whole-value change (BR._all);
        // returning true asks the caller to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryButtonText(LiveData ViewModelPrimaryButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(MediatorLiveData<Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDelete(LiveData<Boolean> ViewModelCanDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileName(MutableSafeLiveData ViewModelProfileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditing(MutableSafeLiveData ViewModelIsEditing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(MutableSafeLiveData ViewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the bits cleared under the lock, so changes that arrive while
        // binding set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsProfileDataViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGetValue = false;
        String viewModelPrimaryButtonTextGetValue = null;
        boolean viewModelSubmitEnabledGetValue = false;
        boolean viewModelCanDeleteGetValue = false;
        String viewModelProfileNameGetValue = null;
        String headerTitle = null;
        String viewModelAvatarUrlGetValue = null;

        // 0x1ff means any of bits 0 to 8; each nested block then tests its own bit plus 0x180, the
        // view model and invalidateAll bits. Example: a profileName change sets 0x10; 0x10 & 0x190
        // is nonzero, so the name is re-read, while 0x10 & 0x181 is zero, so isLoading is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                MutableSafeLiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering before reading keeps the observer on the current view model's
                // LiveData; a null view model passes null, which drops the old registration.
                updateLiveDataRegistration(0, viewModelIsLoading);
                // safeUnbox turns a null LiveData or a null value into false, so the loading view
                // is hidden by default.
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData viewModelPrimaryButtonText = null;
                if (viewModel != null) {
                    // read viewModel.primaryButtonText
                    viewModelPrimaryButtonText = viewModel.getPrimaryButtonText();
                }
                updateLiveDataRegistration(1, viewModelPrimaryButtonText);

                if (viewModelPrimaryButtonText != null) {
                    // The LiveData is raw-typed, so its value is cast to String here.
                    viewModelPrimaryButtonTextGetValue = (String) viewModelPrimaryButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData viewModelSubmitEnabled = null;
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(2, viewModelSubmitEnabled);
                viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? (Boolean) viewModelSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData viewModelCanDelete = null;
                if (viewModel != null) {
                    // read viewModel.canDelete
                    viewModelCanDelete = viewModel.getCanDelete();
                }
                updateLiveDataRegistration(3, viewModelCanDelete);
                viewModelCanDeleteGetValue = ViewDataBinding.safeUnbox(viewModelCanDelete != null ? (Boolean) viewModelCanDelete.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                MutableSafeLiveData<String> viewModelProfileName = null;
                if (viewModel != null) {
                    // read viewModel.profileName
                    viewModelProfileName = viewModel.getName();
                }
                updateLiveDataRegistration(4, viewModelProfileName);

                if (viewModelProfileName != null) {
                    viewModelProfileNameGetValue = viewModelProfileName.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableSafeLiveData<Boolean> viewModelIsEditing = null;
                if (viewModel != null) {
                    // read viewModel.isEditing
                    viewModelIsEditing = viewModel.isEditing();
                }
                updateLiveDataRegistration(5, viewModelIsEditing);
                boolean viewModelIsEditingGetValue = ViewDataBinding.safeUnbox(viewModelIsEditing != null ? viewModelIsEditing.getValue() : null);
                // Records the branch taken as bit 0x400 (true) or 0x200 (false) in the local
                // snapshot only; mDirtyFlags is not changed.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelIsEditingGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // A null isEditing unboxes to false and selects the second string resource.
                if (viewModelIsEditingGetValue) {
                    headerTitle = headerView.getResources().getString(2131952515);
                } else {
                    headerTitle = headerView.getResources().getString(2131952518);
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableSafeLiveData<String> viewModelAvatarUrl = null;
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                updateLiveDataRegistration(6, viewModelAvatarUrl);

                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.submitButton.setEnabled(viewModelSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // This block runs only when the invalidateAll bit is set, so the listeners, the
            // 24-character limit and the text watcher are not reattached when only the view model
            // changes.
            this.submitButton.setOnClickListener(mCallback15);
            this.avatarView.setOnClickListener(mCallback17);
            this.photoLabel.setOnClickListener(mCallback16);
            this.headerView.setOnBackClick(mCallback14);
            TextViewBindingAdapter.setMaxLength(nameInput, 24);
            // The watcher calls nameListener after each text change, and the listener writes the
            // text back into the view model's name.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdapters.setVisible(this.mboundView6, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPrimaryButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // A null URL is still passed to loadImage; the dimension is read from avatarView's
            // resources.
            BindingAdapters.loadImage(this.avatarView, viewModelAvatarUrlGetValue, avatarView.getResources().getDimension(2131166278), null, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // photoLabel is visible only when canDelete holds true; a null value counts as false.
            BindingAdapters.setVisible(this.photoLabel, viewModelCanDeleteGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.headerView.setTitle(headerTitle);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // After a user edit, the name LiveData sends the same text back to this line;
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the round trip stops here.
            TextViewBindingAdapter.setText(this.nameInput, viewModelProfileNameGetValue);
        }
    }
    @Override
    public final void onCallbackClick(View callbackArg_0, int sourceId) {
        // The field is read once; a null view model turns every click into a no-op.
        SettingsProfileDataViewModel viewModel = mViewModel;

        switch(sourceId) {
            // The photo label (4) and the avatar (2) both call showAvatars on the router.
            case 4: {
                if (viewModel != null) {
                    viewModel.getRouter().showAvatars();
                }
                break;
                }
            case 2: {
                if (viewModel != null) {
                    viewModel.getRouter().showAvatars();
                }
                break;
                }
            case 3: {
                if (viewModel != null) {
                    // The submit button (3) is the only callback that calls the view model
                    // directly instead of its router.
                    viewModel.onCreateOrUpdateAccountClick();
                }
                break;
                }
            case 1: {
                if (viewModel != null) {
                    viewModel.getRouter().close();
                }
                break;
                }
        }
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.profileName.getValue()
            //         is viewModel.profileName.setValue(callbackArg)
            String callbackArg = TextViewBindingAdapter.getTextString(nameInput);
            SettingsProfileDataViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableSafeLiveData<String> viewModelProfileName = viewModel.getName();
                if (viewModelProfileName != null) {
                    // Setting the value reaches onFieldChange through the observer registered at
                    // local id 4, which sets bit 0x10, so the next pass rebinds the name.
                    viewModelProfileName.setValue(callbackArg);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.primaryButtonText
        flag 2 (0x4L): viewModel.submitEnabled
        flag 3 (0x8L): viewModel.canDelete
        flag 4 (0x10L): viewModel.profileName
        flag 5 (0x20L): viewModel.isEditing
        flag 6 (0x40L): viewModel.avatarUrl
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.isEditing.getValue() is false
        flag 10 (0x400L): viewModel.isEditing.getValue() is true
    flag mapping end*/
    @Override
    public final void setViewModel(@Nullable SettingsProfileDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that a bindable property changed, then requests a
        // rebind with bit 0x80 set.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

}
