/*
 * Binds an auth screen to an AuthViewModel: the view model's background LiveData becomes the logo
 * image, its title LiveData becomes the title text, and the three buttons are wired to the view
 * model's router. One set of dirtyFlags bits, guarded by synchronized(this), links the parts.
 * setViewModel, invalidateAll and the LiveData callbacks routed through onFieldChange each set a
 * bit and request a rebind. executeBindings later takes and clears the bits and refreshes only the
 * views whose bits are set, while button clicks arrive through generated OnClickListener wrappers
 * that call onClick with their source id.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.compose.auth.united.AuthStartedFrom;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.AuthViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingAdapters;

public class FmtAuthBindingImpl extends FmtAuthBinding implements OnClickListener.Listener {

    /**
     * Views without a binding tag are located by resource id; logoImageSmall is placed at index 4
     * of the bindings array unpacked in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logoImageSmall, 4);
    }

    /**
     * Bit layout: 0x1 background LiveData changed, 0x2 title LiveData changed, 0x4 view model
     * replaced, 0x8 full rebind; 0x10 and 0x20 are set only inside executeBindings. Every bit is
     * set until the constructor's invalidateAll narrows the value to 0x8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener neutralListener;
    @Nullable
    public final View.OnClickListener positiveListener;
    @Nullable
    public final View.OnClickListener negativeListener;

    public FmtAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array (indices 0 to 4) with the root and the located views,
        // which the private constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FmtAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves LiveData slots 0 (background) and 1 (title), the two ids
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AdaptiveButtonsView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.logoImage.setTag(null);
        this.buttons.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // tag the root view with this binding
        root.setTag(2131362037, this);
        // Source ids tie each listener to a case in onClick: 1 is negative, 2 is neutral, 3 is
        // positive.
        neutralListener = new OnClickListener(this, 2);
        positiveListener = new OnClickListener(this, 3);
        negativeListener = new OnClickListener(this, 1);
        // Schedules the first pass so that listeners, logo and title are set up front.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 lies in every mask executeBindings tests,
                // so this bit alone refreshes everything and makes any other pending bits
                // redundant.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a LiveData change, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        // The field is written before the bit is raised so the rebind reads the new model; bit 0x4
        // falls in both the 0xd and 0xe masks, so both LiveData are re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 are registered, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLogoImage(fieldId);
            case 1 :
                return onChangeLoginStatus(fieldId);
        }
        return false;
    }

    public final boolean onChangeLogoImage(int fieldId) {
        // Only field id 0, the LiveData value itself, marks the logo dirty; returning true makes
        // the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoginStatus(int fieldId) {
        // Follows the same rule for the title slot, raising bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and resets under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthViewModel viewModel = mViewModel;
        String viewModelLoginStatusText;
        boolean viewModelLoginStatusTextIsEmpty;
        String viewModelLogoImageText;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines 0x1, 0x4 and 0x8, so a background update, a new view model or a full
            // rebind refreshes the logo; a title-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                MutableSafeLiveData<String> viewModelLogoImage;
                if (viewModel != null) {
                    // The logo is the screen's background art (AuthFragment sets it from its arguments).
                    viewModelLogoImage = viewModel.getBackground();
                } else {
                    viewModelLogoImage = null;
                }
                // Registering on every pass moves the observer to the current LiveData; with no
                // model the slot receives null and the previous observer is dropped.
                updateLiveDataRegistration(0, viewModelLogoImage);
                if (viewModelLogoImage != null) {
                    viewModelLogoImageText = viewModelLogoImage.getValue();
                } else {
                    viewModelLogoImageText = null;
                }
            } else {
                viewModelLogoImageText = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableSafeLiveData<String> viewModelLoginStatus;
                if (viewModel != null) {
                    // The login shown in the title is the view model's title.
                    viewModelLoginStatus = viewModel.getTitle();
                } else {
                    viewModelLoginStatus = null;
                }
                updateLiveDataRegistration(1, viewModelLoginStatus);
                if (viewModelLoginStatus != null) {
                    viewModelLoginStatusText = viewModelLoginStatus.getValue();
                } else {
                    viewModelLoginStatusText = null;
                }
                // A null title counts as length 0, so null and "" both take the empty branch; for
                // example "" sets 0x20, while "abc" sets 0x10.
                viewModelLoginStatusTextIsEmpty = (viewModelLoginStatusText != null ? viewModelLoginStatusText.length() : 0) == 0;
                if(viewModelLoginStatusTextIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            } else {
                viewModelLoginStatusText = null;
                viewModelLoginStatusTextIsEmpty = false;
            }
        } else {
            viewModelLoginStatusText = null;
            viewModelLogoImageText = null;
            viewModelLoginStatusTextIsEmpty = false;
        }
        // status text with the login inserted, used when the login is not empty
        String loginStatusFormatted = (dirtyFlags & 0x10L) != 0 ? titleView.getResources().getString(2131820589, viewModelLoginStatusText) : null;
        // An empty title shows a fixed string resource and any other title shows the formatted
        // string. When no title bit is set, titleText stays null but is never applied, because
        // setText below is gated by the same 0xe mask.
        String titleText = (dirtyFlags & 0xeL) != 0 ? viewModelLoginStatusTextIsEmpty ? titleView.getResources().getString(2131820588) : loginStatusFormatted : null;
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the background value, which may be null, to loadImage together with a
            // drawable resolved through AppCompatResources.
            BindingAdapters.loadImage(this.logoImage, viewModelLogoImageText, 0.0f, AppCompatResources.getDrawable(logoImage.getContext(), 2131230816), null, false);
        }
        // The listeners are final fields, so they are attached only on a full rebind (0x8).
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttons.setOnNegativeClickListener(this.negativeListener);
            this.buttons.setOnNeutralClickListener(this.neutralListener);
            this.buttons.setOnPositiveClickListener(this.positiveListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The neutral and positive buttons both open the united auth; the negative one closes.
        AuthViewModel viewModel = mViewModel;
        switch(sourceId) {
            // Case 1 comes from the negative listener; every case does nothing while no view model
            // is set.
            case 1: {
                if (viewModel != null) {
                    viewModel.getRouter().close();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // Sign-in and sign-up are both the live united auth.
                    viewModel.getRouter().openUnitedAuth(AuthStartedFrom.Unknown.INSTANCE, false);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.getRouter().openUnitedAuth(AuthStartedFrom.Unknown.INSTANCE, false);
                }
                break;
            }
        }
    }
}
