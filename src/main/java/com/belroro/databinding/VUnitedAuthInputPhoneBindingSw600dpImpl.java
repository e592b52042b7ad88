/*
 * Drives the wide-screen phone entry layout from a UnitedAuthViewModel. Four LiveData from the
 * view model (loading, phone error, phone text and phone-invalid) are observed in slots 0 to 3. A
 * change sets bit 1, 2, 4 or 8 in dirtyFlags, a new view model sets 16 and invalidateAll sets 32,
 * and each of these leads to a rebind. executeBindings clears the bits under the lock and applies
 * only the matching updates. It wires the click listener, inverse text listener, insets and
 * gradient colors on the bit-32 pass. Text typed by the user goes back into the phone LiveData,
 * and the action button calls onPhonePositiveBtnClick.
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

public class VUnitedAuthInputPhoneBindingSw600dpImpl extends VUnitedAuthInputPhoneBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Slots 5 and 6 of the view array receive the two layout ids listed here.
        viewIndexes.put(2131363107, 5);
        viewIndexes.put(2131363104, 6);
    }

    /**
     * Pushes the edit text into the view model's phone LiveData on every text change, skipping
     * when the view model or LiveData is null. That write sets bit 4 through onFieldChange, and
     * the following setText with equal text leaves the view untouched.
     */
    public final InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(inputEditText);

            UnitedAuthViewModel viewModel = VUnitedAuthInputPhoneBindingSw600dpImpl.this.viewModel;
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
     * pass. The constructor's call to invalidateAll() narrows the -1 to 32.
     */
    public long dirtyFlags = -1;

    public VUnitedAuthInputPhoneBindingSw600dpImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills seven slots: the root at 0, the bound views at 1 to 4, and the two
        // listed ids at 5 and 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexes));
    }

    private VUnitedAuthInputPhoneBindingSw600dpImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (TextInputLayout) objects[2], (TextView) objects[4], (TextInputEditText) objects[3], (OvalGradientView) objects[1]);
        TextView tv1 = (TextView) objects[6];
        TextView view2 = (TextView) objects[5];
        ConstraintLayout clAuthInput = (ConstraintLayout) objects[0];

        // Removes the lookup tags from each view before setRootTag tags the root with this
        // binding.
        clAuthInput.setTag(null);
        inputLayout.setTag(null);
        actionButton.setTag(null);
        inputEditText.setTag(null);
        gradientView.setTag(null);

        setRootTag(view);
        // Callback id 1 routes taps back to onClick below.
        this.clickListener = new OnClickListener(this, 1);
        // Runs last so the first pass finds every view and the click listener ready.
        invalidateAll();
    }

    /**
     * The id is not checked since only one callback exists; a null view model makes the tap a
     * no-op.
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
        String errorValue;
        String inputText;
        boolean isBusy_;
        boolean isValueOk;

        long dirtyFlags;
        // Bits set by changes during this pass stay in the field for the next pass because the
        // copy and reset happen together under the lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UnitedAuthViewModel viewModel = this.viewModel;

        // Example: setViewModel leaves 16, and 16 & 49, 50, 52 and 56 are all non-zero, so every
        // LiveData is read and re-registered; a change to the error alone sets 2, which matches
        // only mask 50.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                MutableSafeLiveData<Boolean> busyInfo = viewModel != null ? viewModel.isLoading() : null;
                // Slot 0 pairs this LiveData with bit 1; a null argument removes the old observer.
                updateLiveDataRegistration(0, busyInfo);

                // safeUnbox maps null to false, so no loading value means not busy.
                isBusy_ = ViewDataBinding.safeUnbox(busyInfo != null ? busyInfo.getValue() : null);
            }
            else isBusy_ = false;

            if ((dirtyFlags & 50) != 0) {
                MutableSafeLiveData<String> errorInfo = viewModel != null ? viewModel.getPhoneError() : null;
                updateLiveDataRegistration(1, errorInfo);

                if (errorInfo != null) {
                    errorValue = errorInfo.getValue();
                } else { errorValue = null; }
            }
            else errorValue = null;

            if ((dirtyFlags & 52) != 0) {
                MutableSafeLiveData<String> inputInfo = viewModel != null ? viewModel.getPhone() : null;
                updateLiveDataRegistration(2, inputInfo);

                if (inputInfo != null) {
                    inputText = inputInfo.getValue();
                }
                else { inputText = null; }
            }
            else inputText = null;

            if ((dirtyFlags & 56) != 0) {
                // Example: an invalid value of true gives isValueOk false; null or false gives
                // true.
                MutableSafeLiveData<Boolean> validInfo = viewModel != null ? viewModel.getPhoneInvalid() : null;
                updateLiveDataRegistration(3, validInfo);

                Boolean isValueOkInfo;

                if (validInfo != null) {
                    isValueOkInfo = validInfo.getValue();
                }
                else { isValueOkInfo = null; }

                // The view model keeps the opposite flag (invalid), so the field is valid when it is unset.
                isValueOk = !ViewDataBinding.safeUnbox(isValueOkInfo);
            }

            else isValueOk = false;
        }

        else {
            // Nothing below matches without a bit of 63, so these defaults are never applied.
            errorValue = null;
            inputText = null;
            isBusy_ = false;

            isValueOk = false;
        }

        if ((dirtyFlags & 50) != 0)
            BindingAdaptersTextInputLayout.setErrorText(inputLayout, errorValue);

        if ((dirtyFlags & 56) != 0)
            BindingAdaptersTextInputLayout.setValid(inputLayout, isValueOk);

        // One-time setup, done only on the first binding pass
        if ((dirtyFlags & 32) != 0) {
            // Set on the bit-32 pass; later passes leave the listener as is.
            actionButton.setOnClickListener(clickListener);

            BindingAdapters.applySystemBarInsets(actionButton, false, false, true);

            // Only the inverse listener is given; the before, on and after watcher callbacks stay
            // null.
            TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, editTextListener);

            // The two colors come from resources and ignore the view model, so they are applied
            // only on the setup pass.
            gradientView.setEndColor(ViewDataBinding.getColorFromResource(gradientView, 2131099752));
            gradientView.setStartColor(ViewDataBinding.getColorFromResource(gradientView, 2131099753));
        }

        // A null inputText, when no view model or LiveData exists, clears the field.
        if ((dirtyFlags & 52) != 0)
            TextViewBindingAdapter.setText(inputEditText, inputText);

        // The busy value read above feeds the gradient's loading state.
        if ((dirtyFlags & 49) != 0)
            BindingGradient.setLoading(gradientView, isBusy_);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any pending bit remains.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 32, which still matches every mask, so the next pass redoes
            // everything.
            this.dirtyFlags = 32;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int type) {
        // Slot numbers follow the updateLiveDataRegistration calls and set bits 1, 2, 4 and 8.
        // Only type 0, sent by LiveData observers on a new value, counts; true makes the base
        // class schedule a rebind.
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
            // Unregistered slots report no change.
            default: {
                break;
            }
        }

        return false;
    }

    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel viewModel) {
        // The public viewModel field is the one read by onClick, editTextListener and
        // executeBindings.
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 16 makes the next pass re-read all four LiveData from the new model.
            dirtyFlags |= 16;
        }

        // Notifies observers of bindable id 15, then asks for the pass.
        notifyPropertyChanged(15);
        requestRebind();
    }
}
