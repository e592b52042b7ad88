/*
 * Binds the phone entry layout to a UnitedAuthViewModel. Loading state, phone error, phone text
 * and the phone-invalid flag come from four LiveData registered in slots 0 to 3, and each change
 * sets its bit in dirtyFlags; setViewModel sets bit 16 and invalidateAll sets bit 32.
 * executeBindings swaps the bits out under the lock and updates only the views whose masks match.
 * The bit-32 pass installs the click listener, text watcher, insets and gradient colors. Typed
 * text returns to the view model through editTextListener, and the action button calls
 * onPhonePositiveBtnClick.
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

public class VUnitedAuthInputPhoneBindingImpl extends VUnitedAuthInputPhoneBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Two more layout ids go to slots 5 and 6 of the mapBindings array, after the root and the
        // four bound views in slots 0 to 4.
        viewIndexes.put(2131363107, 5);
        viewIndexes.put(2131363104, 6);
    }

    /**
     * Copies the edit text into the view model's phone LiveData on each text change; a null view
     * model or LiveData makes it a no-op. The write returns as bit 4, and the next pass passes the
     * same text to setText, which the adapter skips when the text is unchanged.
     */
    public final InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(inputEditText);

            UnitedAuthViewModel viewModel = VUnitedAuthInputPhoneBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> phone = viewModel.getPhone();

                if (phone != null) {
                    phone.setValue(val);
                }
            }
        }
    };

    @Nullable
    public final OnClickListener clickListener;
    /**
     * Pending-work bits: 1 busy, 2 phoneError, 4 phone, 8 phoneValid, 16 new view model, 32 first
     * pass. The constructor's call to invalidateAll() replaces the -1 with 32.
     */
    public long dirtyFlags = -1;

    public VUnitedAuthInputPhoneBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The 7 is the view array size: slots 0 to 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexes));
    }

    private VUnitedAuthInputPhoneBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (TextInputLayout) objects[2], (TextView) objects[4], (TextInputEditText) objects[3], (OvalGradientView) objects[1]);
        TextView tv1 = (TextView) objects[6];
        TextView vGuidlineForOrTv = (TextView) objects[5];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) objects[0];
        // Drops the layout tags used for lookup; setRootTag then tags the root with this binding.
        constraintLayout0.setTag(null);
        inputLayout.setTag(null);
        actionButton.setTag(null);
        inputEditText.setTag(null);
        gradientView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so it exists when the first pass attaches it.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Id 1 is the only callback, so the id is not checked; without a view model the tap is
     * ignored.
     */
    @Override
    public final void onClick(int arg2, View arg3) {
        UnitedAuthViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.onPhonePositiveBtnClick();
        }
    }

    @Override
    public final void executeBindings() {
        String inputError;
        String inputPhoneStr;
        Boolean phoneValidValue;
        boolean isBusy;

        long dirtyFlags;
        // Copying and clearing under the lock keeps a change that arrives mid-pass pending for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UnitedAuthViewModel viewModel = this.viewModel;
        // Starts false; it reaches the layout only when mask 56 matches, and that branch always
        // assigns it first.
        boolean isPhoneValid = false;

        // Masks: 49 busy, 50 error, 52 phone, 56 invalid, each with 16 and 32 added, so a new
        // model or a full refresh redoes all four. Example: a phone edit alone sets 4, so only the
        // 52 branch and its setText run.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                MutableSafeLiveData<Boolean> isBusyInfo = viewModel != null ? viewModel.isLoading() : null;
                // Slot 0 links this LiveData to bit 1; null drops any previous observer.
                updateLiveDataRegistration(0, isBusyInfo);

                // A null value counts as not busy.
                isBusy = ViewDataBinding.safeUnbox(isBusyInfo != null ? isBusyInfo.getValue() : null);
            }
            else isBusy = false;

            if ((dirtyFlags & 50L) != 0) {
                MutableSafeLiveData<String> inputErrorInfo = viewModel != null ? viewModel.getPhoneError() : null;
                updateLiveDataRegistration(1, inputErrorInfo);

                if (inputErrorInfo != null) {
                    inputError = inputErrorInfo.getValue();
                }
                else { inputError = null; }
            }
            else inputError = null;

            if ((dirtyFlags & 52L) != 0) {
                MutableSafeLiveData<String> inputPhoneStrInfo = viewModel != null ? viewModel.getPhone() : null;
                updateLiveDataRegistration(2, inputPhoneStrInfo);

                if (inputPhoneStrInfo != null) {
                    inputPhoneStr = inputPhoneStrInfo.getValue();
                }
                else { inputPhoneStr = null; }
            }
            else inputPhoneStr = null;

            if ((dirtyFlags & 56) != 0) {
                MutableSafeLiveData<Boolean> phoneValidInfo = viewModel != null ? viewModel.getPhoneInvalid() : null;
                // Example: an invalid value of null or false gives isPhoneValid true, and true
                // gives false.
                updateLiveDataRegistration(3, phoneValidInfo);

                if (phoneValidInfo != null) {
                    phoneValidValue = phoneValidInfo.getValue();
                }
                else { phoneValidValue = null; }

                // The view model keeps the opposite flag (invalid), so the field is valid when it is unset.
                isPhoneValid = !ViewDataBinding.safeUnbox(phoneValidValue);
            }
        }

        else {
            // When no bit of 63 is set, no branch below matches, so these values go unused.
            inputError = null;
            inputPhoneStr = null;
            isBusy = false;
        }

        if ((dirtyFlags & 50L) != 0)
            BindingAdaptersTextInputLayout.setErrorText(inputLayout, inputError);

        if ((dirtyFlags & 56L) != 0)
            BindingAdaptersTextInputLayout.setValid(inputLayout, isPhoneValid);

        // One-time setup, done only on the first binding pass
        if ((dirtyFlags & 32L) != 0) {
            // Attached on the bit-32 pass; later passes reuse the listener.
            actionButton.setOnClickListener(clickListener);

            BindingAdapters.applySystemBarInsets(actionButton, false, false, true);

            // Installs only the inverse listener, with the three plain watcher callbacks left
            // null.
            TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, editTextListener);

            // Colors from two resources, applied only on the setup pass because they do not follow
            // the view model.
            gradientView.setEndColor(ViewDataBinding.getColorFromResource(gradientView, 2131099752));
            gradientView.setStartColor(ViewDataBinding.getColorFromResource(gradientView, 2131099753));
        }

        // A null phone, from a missing view model or LiveData, empties the field.
        if ((dirtyFlags & 52L) != 0)
            TextViewBindingAdapter.setText(inputEditText, inputPhoneStr);

        // The busy flag read above sets the gradient's loading state.
        if ((dirtyFlags & 49L) != 0)
            BindingGradient.setLoading(gradientView, isBusy);
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit awaits a pass.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds, but bit 32 alone matches every mask, so this forces a
            // full pass.
            this.dirtyFlags = 32;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int type) {
        // Slots 0 to 3 come from updateLiveDataRegistration and map to bits 1, 2, 4 and 8. Only
        // type 0, the value-changed signal LiveData observers send, marks a bit; true tells the
        // base class to rebind.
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
                // Slots outside 0 to 3 are not registered here and report no change.
                break;
            }
        }

        return false;
    }

    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel viewModel) {
        // Writes the public viewModel field, which this class's listeners and executeBindings
        // read.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 forces every LiveData to be read and re-registered from the new model.
            dirtyFlags |= 16;
        }
        // Notifies observers of bindable id 15 before requesting the rebind.
        notifyPropertyChanged(15);
        requestRebind();
    }
}
