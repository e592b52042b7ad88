/*
 * Binds the wide-screen email entry layout to a UnitedAuthViewModel. The view model's loading
 * flag, invalid flag, error text and email text flow into the gradient, input layout and edit
 * text. Typed text flows back through editTextListener, and tapping the action text calls
 * onEmailPositiveBtnClick. Each LiveData change or setViewModel call sets a bit in dirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock and refreshes
 * only the views whose bits are set. Listeners, insets and gradient colors are applied on the pass
 * carrying bit 32, which invalidateAll sets.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.binding.BindingAdaptersTextInputLayout;
import com.belroro.widget.binding.BindingGradient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.belroro.widget.binding.BindingAdapters;

public class VUnitedAuthInputEmailBindingSw600dpImpl extends VUnitedAuthInputEmailBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Puts one more layout view id in slot 5 of the array built by mapBindings; slots 0 to 4
        // hold the root and the four views cast in the constructor.
        viewIndexes.put(2131363098, 5);
    }

    /**
     * Inverse binding for the email field: on each text change it copies the edit text into the
     * view model's email LiveData, and does nothing when the view model or that LiveData is null.
     * The write comes back through onFieldChange slot 3 as bit 8, and the next pass hands the same
     * text to TextViewBindingAdapter.setText, which leaves the view alone when the text is
     * unchanged.
     */
    public final InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(emailInput);

            UnitedAuthViewModel viewModel = VUnitedAuthInputEmailBindingSw600dpImpl.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> email = viewModel.getEmail();

                if (email != null) {
                    email.setValue(val);
                }
            }
        }
    };

    @Nullable
    public final OnClickListener clickListener;
    /**
     * Pending-work bits: 1 busy, 2 emailValid, 4 emailError, 8 email, 16 new view model, 32 first
     * pass. The field starts as -1, but the constructor's call to invalidateAll() leaves only 32.
     */
    public long dirtyFlags = -1;

    public VUnitedAuthInputEmailBindingSw600dpImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The 6 is the size of the view array, slots 0 to 5; the array is handed to the private
        // constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIndexes));
    }

    private VUnitedAuthInputEmailBindingSw600dpImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (TextInputLayout) objects[2], (TextView) objects[4], (TextInputEditText) objects[3], (OvalGradientView) objects[1]);
        TextView inputSepTv = (TextView) objects[5];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) objects[0];
        // Clears the layout tags that mapBindings used to find each view; setRootTag then tags the
        // root with this binding.
        constraintLayout0.setTag(null);
        emailLayout.setTag(null);
        actionText.setTag(null);
        emailInput.setTag(null);
        gradientView.setTag(null);
        setRootTag(view);
        // Callback id 1 is the only one created, so onClick does not need to check the id.
        clickListener = new OnClickListener(this, 1);
        // Comes last so the first pass finds the views and clickListener already in place.
        invalidateAll();
    }

    /**
     * Runs when the action text is tapped; with no view model set, the tap is dropped.
     */
    @Override
    public final void onClick(int arg1, View arg2) {
        UnitedAuthViewModel viewModel = this.mViewModel;

        if (viewModel != null) {
            viewModel.onEmailPositiveBtnClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change that lands during the pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UnitedAuthViewModel viewModel = this.mViewModel;
        String errorValue;
        String email = null;
        boolean isBusy;
        boolean isValid;

        // Each mask is the field's own bit plus 16 and 32, so a new view model or a full refresh
        // re-reads every LiveData. Example: after setViewModel the flags hold 16, and 16 & 49, 16
        // & 50, 16 & 52 and 16 & 56 are all non-zero.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                MutableSafeLiveData<Boolean> busyInfo = viewModel != null ? viewModel.isLoading() : null;
                // Registering in slot 0 ties this LiveData to bit 1 in onFieldChange; passing null
                // when there is no view model drops the earlier observer.
                updateLiveDataRegistration(0, busyInfo);

                // safeUnbox turns a null value into false, so an unset loading flag reads as not
                // busy.
                isBusy = ViewDataBinding.safeUnbox(busyInfo != null ? busyInfo.getValue() : null);
            }
            else isBusy = false;

            if ((dirtyFlags & 50) != 0) {
                // Example: an invalid value of null or false gives isValid true, and true gives
                // false.
                MutableSafeLiveData<Boolean> validInfo = viewModel != null ? viewModel.getEmailInvalid() : null;
                updateLiveDataRegistration(1, validInfo);

                // The view model keeps the opposite flag (invalid), so the field is valid when it is unset.
                isValid = !ViewDataBinding.safeUnbox(validInfo != null ? validInfo.getValue() : null);
            }
            else isValid = false;

            if ((dirtyFlags & 52) != 0) {
                MutableSafeLiveData<String> errorInfo = viewModel != null ? viewModel.getEmailError() : null;
                updateLiveDataRegistration(2, errorInfo);

                // A missing LiveData yields a null error, which setErrorText receives as is.
                if (errorInfo != null) {
                    errorValue = errorInfo.getValue();
                }
                else { errorValue = null; }
            }
            else errorValue = null;

            if ((dirtyFlags & 56) != 0) {
                MutableSafeLiveData<String> emailInfo = viewModel != null ? viewModel.getEmail() : null;
                updateLiveDataRegistration(3, emailInfo);

                if (emailInfo != null) {
                    email = emailInfo.getValue();
                }
            }
        }

        else {
            // With no bit of 63 set, no branch below matches, so these defaults never reach a
            // view.
            errorValue = null;
            email = null;
            isBusy = false;
            isValid = false;
        }

        if ((dirtyFlags & 52) != 0)
            BindingAdaptersTextInputLayout.setErrorText(emailLayout, errorValue);

        if ((dirtyFlags & 50) != 0)
            BindingAdaptersTextInputLayout.setValid(emailLayout, isValid);

        // One-time setup, done only on the first binding pass
        if ((dirtyFlags & 32) != 0) {
            // Attached on the bit-32 pass; later passes keep the same listener.
            actionText.setOnClickListener(clickListener);

            // Called with fixed flags on the setup pass only; nothing from the view model feeds
            // it.
            BindingAdapters.applySystemBarInsets(actionText, false, false, true);

            // Only the inverse listener is installed; the three plain watcher callbacks are null.
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, editTextListener);

            // Both colors come from resources resolved against the gradient view and do not depend
            // on the view model, so they are set only on the setup pass.
            gradientView.setEndColor(ViewDataBinding.getColorFromResource(gradientView, 2131099752));
            gradientView.setStartColor(ViewDataBinding.getColorFromResource(gradientView, 2131099753));
        }

        // email stays null when there is no view model or LiveData, and setText then empties the
        // field.
        if ((dirtyFlags & 56) != 0)
            TextViewBindingAdapter.setText(emailInput, email);

        // The busy flag read above drives the gradient's loading state.
        if ((dirtyFlags & 49) != 0)
            BindingGradient.setLoading(gradientView, isBusy);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is owed.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, yet 32 on its own matches every mask in
            // executeBindings, so a full refresh still runs.
            this.dirtyFlags = 32;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int type) {
        // Slots 0 to 3 match the updateLiveDataRegistration calls and map to bits 1, 2, 4 and 8.
        // Only type 0, the signal a LiveData observer sends on a new value, marks a bit; returning
        // true makes the base class schedule a rebind.
        switch(localFieldId) {
            case 0: {
                MutableSafeLiveData f0 = (MutableSafeLiveData) value;
                if (type == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                MutableSafeLiveData f0 = (MutableSafeLiveData) value;
                if (type == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                MutableSafeLiveData f0 = (MutableSafeLiveData) value;
                if (type == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                MutableSafeLiveData f0 = (MutableSafeLiveData) value;
                if (type == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                        return true;
                    }
                }
                return false;
            }
            default: {
                // Slots outside 0 to 3 are never registered here and report no change.
                break;
            }
        }

        return false;
    }

    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel viewModel) {
        // mViewModel is the field that onClick, the inverse listener and executeBindings read.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 makes the next pass read and re-register all four LiveData from the new
            // model.
            dirtyFlags |= 16;
        }

        // Notifies observers of bindable property id 15, then schedules the pass.
        notifyPropertyChanged(15);
        requestRebind();
    }
}
