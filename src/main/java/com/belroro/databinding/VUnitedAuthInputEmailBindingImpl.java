/*
 * Binds the email input screen to UnitedAuthViewModel in both directions. Four LiveData values
 * (loading, invalid flag, error text and email text) are observed under local ids 0 to 3, and each
 * change sets one dirty bit. executeBindings then re-reads and re-applies only the values whose
 * own bit, the model bit 0x10 or the refresh bit 0x20 is set. User edits flow back through
 * emailInputEmailInput into the model's email LiveData. Taps on the action text call
 * onEmailPositiveBtnClick on the current model.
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

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.united.UnitedAuthViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.binding.BindingAdaptersTextInputLayout;
import com.belroro.widget.binding.BindingGradient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.belroro.widget.binding.BindingAdapters;

public class VUnitedAuthInputEmailBindingImpl extends VUnitedAuthInputEmailBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Writes the edited text back into the view model's email text
    public final InverseBindingListener emailInputEmailInput = new InverseBindingListener() {
        @Override
        public final void onChange() {
            VUnitedAuthInputEmailBinding binding = VUnitedAuthInputEmailBindingImpl.this;
            // Reads the field's current text as a String each time the text watcher installed in
            // executeBindings reports a change.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.emailInput);
            UnitedAuthViewModel viewModel = binding.mViewModel;

            // With no view model, or no email LiveData, the edit is not stored anywhere even
            // though the field still shows it.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData viewModelEmailText = viewModel.getEmail();

                if (viewModelEmailText != null) {
                    // Setting the value fires the registration at local id 3, which sets 0x8 and
                    // makes the next pass call setText with this text.
                    viewModelEmailText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits are 0x1 for loading, 0x2 for the invalid flag, 0x4 for the error text, 0x8 for the
     * email text, 0x10 when the view model was replaced and 0x20 for a full refresh. The initial
     * -1 is overwritten in the constructor.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback12;

    static {
        // Only the title at slot 5 is looked up by id; slots 1 to 4 are the views handed to the
        // base class, and slot 0 is the root.
        sViewsWithIds.put(R.id.app_title, 5);
    }

    public VUnitedAuthInputEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus five views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VUnitedAuthInputEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts follow the base constructor's order, not the slot order: layout from slot 2,
        // action from 4, input from 3 and gradient from 1.
        super(bindingComponent, root, (TextInputLayout) bindings[2], (TextView) bindings[4], (TextInputEditText) bindings[3], (OvalGradientView) bindings[1]);
        final TextInputLayout emailLayoutX = (TextInputLayout) bindings[2];
        final TextView actionTextX = (TextView) bindings[4];
        final TextInputEditText emailInputX = (TextInputEditText) bindings[3];
        final OvalGradientView gradientViewX = (OvalGradientView) bindings[1];
        final TextView bindingView5 = (TextView) bindings[5];
        final ConstraintLayout bindingView0 = (ConstraintLayout) bindings[0];
        bindingView0.setTag(null);
        this.emailLayout.setTag(null);
        this.actionText.setTag(null);
        this.emailInput.setTag(null);
        this.gradientView.setTag(null);
        setRootTag(root);

        // This is the only click callback, id 1; onClick does not check the id.
        this.mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable UnitedAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        {
            synchronized(this) {
                // 0x10 is part of every value mask (0x31, 0x32, 0x34, 0x38), so a new model makes
                // all four LiveData be re-read and re-registered.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags;
            // Takes and clears the bits atomically, so changes arriving during this pass schedule
            // another one.
            mDirtyFlags = 0L;
        }
        UnitedAuthViewModel viewModel = this.mViewModel;
        String viewModelEmailTextBoxCastStrVar = null;
        boolean viewModelIsLoading;
        boolean viewModelIsEmailValid;
        String viewModelEmailErrorBoxCastStrVar;

        // 0x3f covers every bit, and each inner mask is one value bit plus 0x10 and 0x20. For
        // example, a new error message sets only 0x4. Then 0x4 & 0x31, 0x4 & 0x32 and 0x4 & 0x38
        // are all 0, so only the error text is read and applied.
        if ((dirtyFlagsLocal & 0x3fL) != 0) {
            if ((dirtyFlagsLocal & 0x31L) != 0) {
                MutableSafeLiveData<Boolean> viewModelIsLoadingObservable = null;
                if (viewModel != null) {
                    viewModelIsLoadingObservable = viewModel.isLoading();
                }
                // Registering null when there is no model releases the earlier subscription under
                // this id.
                updateLiveDataRegistration(0, viewModelIsLoadingObservable);

                // A missing model, LiveData or value counts as not loading.
                viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingObservable == null ? null : viewModelIsLoadingObservable.getValue());
            } else {
                // This placeholder is never applied, because setLoading is guarded by the same
                // 0x31 mask.
                viewModelIsLoading = false;
            }
            if ((dirtyFlagsLocal & 0x32L) != 0) {
                MutableSafeLiveData<Boolean> viewModelIsEmailValidObservable = null;
                if (viewModel != null) {
                    viewModelIsEmailValidObservable = viewModel.getEmailInvalid();
                }
                // A null model, LiveData or value unboxes to false, so after the negation the
                // field is reported valid.
                updateLiveDataRegistration(1, viewModelIsEmailValidObservable);

                // The view model keeps the opposite flag (invalid), so the field is valid when it is unset.
                viewModelIsEmailValid = !ViewDataBinding.safeUnbox(viewModelIsEmailValidObservable == null ? null : viewModelIsEmailValidObservable.getValue());
            } else {
                // Never pushed to the view, since setValid runs under the same 0x32 mask.
                viewModelIsEmailValid = false;
            }
            if ((dirtyFlagsLocal & 0x34L) != 0) {
                MutableSafeLiveData<String> viewModelEmailErrorObservable = null;
                if (viewModel != null) {
                    viewModelEmailErrorObservable = viewModel.getEmailError();
                }
                updateLiveDataRegistration(2, viewModelEmailErrorObservable);

                // A missing error source reaches setErrorText as null.
                viewModelEmailErrorBoxCastStrVar = viewModelEmailErrorObservable == null ? null : viewModelEmailErrorObservable.getValue();
            } else {
                viewModelEmailErrorBoxCastStrVar = null;
            }
            if ((dirtyFlagsLocal & 0x38L) != 0) {
                MutableSafeLiveData<String> viewModelEmailTextObservable = null;
                if (viewModel != null) {
                    viewModelEmailTextObservable = viewModel.getEmail();
                }
                updateLiveDataRegistration(3, viewModelEmailTextObservable);

                // With no model or no email LiveData the text keeps its null initial value,
                // because this branch has no else.
                if (viewModelEmailTextObservable != null) {
                    viewModelEmailTextBoxCastStrVar = viewModelEmailTextObservable.getValue();
                }
            }
        } else {
            // When no bit is set none of the updates below run, so these defaults only satisfy
            // definite assignment.
            viewModelEmailTextBoxCastStrVar = null;
            viewModelEmailErrorBoxCastStrVar = null;
            viewModelIsLoading = false;
            viewModelIsEmailValid = false;
        }
        // Each view update uses the same mask as the read of its value, so nothing is pushed that
        // this pass did not re-read.
        if ((dirtyFlagsLocal & 0x34L) != 0) {
            BindingAdaptersTextInputLayout.setErrorText(emailLayout, viewModelEmailErrorBoxCastStrVar);
        }
        if ((dirtyFlagsLocal & 0x32L) != 0) {
            BindingAdaptersTextInputLayout.setValid(emailLayout, viewModelIsEmailValid);
        }
        // One-time setup on the first pass and on invalidateAll: the click listener, the insets,
        // the text watcher carrying the inverse listener and the gradient's fixed colors. It is
        // not repeated when only the model changes, because the watcher and the click handler look
        // up mViewModel themselves.
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            this.actionText.setOnClickListener(mCallback12);
            BindingAdapters.applySystemBarInsets(actionText, false, false, true);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailInputEmailInput);
            this.gradientView.setEndColor(ViewDataBinding.getColorFromResource(gradientView, 2131099752));
            this.gradientView.setStartColor(ViewDataBinding.getColorFromResource(gradientView, 2131099753));
        }
        if ((dirtyFlagsLocal & 0x38L) != 0) {
            // Runs on a model change, a refresh, or an email LiveData change, including those
            // caused by the user's own edits.
            TextViewBindingAdapter.setText(emailInput, viewModelEmailTextBoxCastStrVar);
        }
        if ((dirtyFlagsLocal & 0x31L) != 0) {
            // The loading state is applied to the gradient view.
            BindingGradient.setLoading(gradientView, viewModelIsLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work pending while any of the six bits is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Because 0x20 is in every mask, the next pass re-reads all values and repeats the
            // one-time setup.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local ids match the updateLiveDataRegistration calls: id n is handled by setting bit 1
        // << n, so ids 0 to 3 give 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableSafeLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmailValid((MutableSafeLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEmailError((MutableSafeLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEmailText((MutableSafeLiveData) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableSafeLiveData viewModelIsLoading, int fieldId) {
        // In all four handlers only fieldId 0, the LiveData value, marks a change; any other id
        // returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    private boolean onChangeViewModelIsEmailValid(MutableSafeLiveData viewModelIsEmailValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    private boolean onChangeViewModelEmailError(MutableSafeLiveData viewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    private boolean onChangeViewModelEmailText(MutableSafeLiveData viewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void onClick(int sourceViewId, View callbackArg_0) {
        // localize variables for thread safety
        UnitedAuthViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Runs for taps on the action text; without a view model the tap does nothing.
            viewModel.onEmailPositiveBtnClick();
        }
    }
}
