/*
 * Shows the selected profile's avatar and name from the view model's selectedProfile LiveData and
 * sends the back and add-profile clicks to the view model's router. setViewModel and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of those
 * bits, re-registers the observer and writes the avatar and name whenever any of the three bits is
 * set. The click listeners are attached only on the invalidateAll pass that the constructor starts
 * after creating both callbacks.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.BR;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.profile.SettingsProfilesViewModel;
import com.belroro.repositories.models.Profile;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.binding.BindingAdapters;

public class FmtSettingsProfilesBindingImpl extends FmtSettingsProfilesBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 hold views found by id alone, which the base constructor receives as
        // listContainer and profilesList; nothing is bound to them here.
        sViewsWithIds.put(2131363298, 5);
        sViewsWithIds.put(2131363300, 6);
    }


    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback3;
    public FmtSettingsProfilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 are views used by bindings, and 5 and 6 are the views found by id
        // only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FmtSettingsProfilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[6]
            , (SettingsHeaderView) bindings[1]
            );
        // Slots 5 and 6 are left out here because they are located by id rather than by a binding
        // tag.
        this.addProfileButton.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.headerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131362126, this);
        // Listeners
        mCallback2 = new OnClickListener(this, 1);
        // Source id 1 (mCallback2) is the header back action and source id 2 (mCallback3) is the
        // add button; onCallbackClick switches on these ids.
        mCallback3 = new OnClickListener(this, 2);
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
            // 0x4 appears in both masks tested in executeBindings, so it alone forces a complete
            // pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedProfile((MutableSafeLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedProfile(MutableSafeLiveData ViewModelSelectedProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSelectedProfileName = null;
        Profile viewModelSelectedProfile = null;
        String viewModelSelectedProfileAvatarUrl = null;
        SettingsProfilesViewModel viewModel = mViewModel;
        MutableSafeLiveData viewModelSelectedProfile1 = null;

        // 0x7 covers the selected profile, view model and invalidateAll bits, so any one of them
        // rebinds both the avatar and the name.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedProfile
                    viewModelSelectedProfile1 = viewModel.getSelectedProfile();
                }
                updateLiveDataRegistration(0, viewModelSelectedProfile1);


                if (viewModelSelectedProfile1 != null) {
                    // read viewModel.selectedProfile.getValue()
                    viewModelSelectedProfile = (Profile) viewModelSelectedProfile1.getValue();
                }


                // A null view model, LiveData or profile leaves the name and URL null, and these
                // nulls are still written to the views below.
                if (viewModelSelectedProfile != null) {
                    // read viewModel.selectedProfile.getValue().getName()
                    viewModelSelectedProfileName = viewModelSelectedProfile.getName();
                    // read viewModel.selectedProfile.getValue().getAvatarUrl()
                    viewModelSelectedProfileAvatarUrl = viewModelSelectedProfile.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.loadImage(this.avatarView, viewModelSelectedProfileAvatarUrl, avatarView.getResources().getDimension(2131166278), null, false);
            TextViewBindingAdapter.setText(this.nameText, viewModelSelectedProfileName);
        }
        // The listeners are attached only on full invalidation, not when the view model or the
        // selected profile changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addProfileButton.setOnClickListener(mCallback3);
            this.headerView.setOnBackClick(mCallback2);
        }
    }
    @Override
    public final void onCallbackClick(View callbackArg_0, int sourceId) {
        SettingsProfilesViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.getRouter().close();
                }
                break;
                }
            case 2: {
                if (viewModel != null) {
                    // The add button passes Profile.Companion's EMPTY_ADULT value to editProfile,
                    // not the selected profile.
                    viewModel.getRouter().editProfile(com.belroro.repositories.models.Profile.Companion.getEMPTY_ADULT());
                }
                break;
                }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedProfile
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    @Override
    public final void setViewModel(@Nullable SettingsProfilesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that a bindable property changed, then requests a
        // rebind with bit 0x2 set.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

}
