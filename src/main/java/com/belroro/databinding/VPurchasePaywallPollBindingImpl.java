/*
 * Binds the paywall poll layout to PurchasePaywallViewModel. Three String LiveData values from the
 * model fill the title, description and footer views, a Boolean LiveData enables or disables the
 * title view, the model's poll listener is set on the option group, and tapping the title view
 * calls onPositiveClick. Each observed LiveData raises its own dirty bit through onFieldChange,
 * while setViewModel and invalidateAll raise wider bits. executeBindings clears all bits and
 * re-reads and reapplies only what they select.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.paywall.PurchasePaywallViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.OnGroupCheckedListener;

public class VPurchasePaywallPollBindingImpl extends VPurchasePaywallPollBinding implements OnClickListener.Listener {

    /**
     * Listener with source id 1, attached to the title view, which is the only click source here.
     */
    @Nullable
    public final OnClickListener clickListener;

    /**
     * Bits: 0x1 enabled flag, 0x2 footer text, 0x4 description text, 0x8 title text, 0x10 new
     * model, 0x20 full rebind. The constructor's invalidateAll overwrites the all-ones start
     * value.
     */
    public long dirtyFlags = -1L;

    public VPurchasePaywallPollBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        // Five slots, all found by tag: 0 is the root, 1 footer, 2 description, 3 option group and
        // 4 title.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private VPurchasePaywallPollBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[4],
                (CheckableButtonGroupView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        optionGroupView.setTag(null);
        descriptionView.setTag(null);
        footerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 alone. Every mask below contains it, so the next pass updates every
            // view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Id 0 is the Boolean from getHasPollAnswers, 1 the String from getPollTitle shown in the
        // footer, 2 getPollQuestionTitle shown as the description, and 3 getPollButtonLabel shown
        // as the title text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptionsEnabled((MutableSafeLiveData<Boolean>) observable, fieldId);
            case 1 :
                return onChangeViewModelPollFooter((MutableSafeLiveData<String>) observable, fieldId);
            case 2 :
                return onChangeViewModelPollDescription((MutableSafeLiveData<String>) observable, fieldId);
            case 3 :
                return onChangeViewModelPollTitle((MutableSafeLiveData<String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOptionsEnabled(MutableSafeLiveData<Boolean> ViewModelOptionsEnabled, int fieldId) {
        // Only BR._all marks a LiveData as changed. The bit chosen here selects the one view
        // refreshed on the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPollFooter(MutableSafeLiveData<String> ViewModelPollFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPollDescription(MutableSafeLiveData<String> ViewModelPollDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPollTitle(MutableSafeLiveData<String> ViewModelPollTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PurchasePaywallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // The 0x10 bit is part of every value mask, so the next pass fetches all four LiveData
        // from the new model and re-registers their observers.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are swapped out under the lock, so emissions that arrive during the pass
            // are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchasePaywallViewModel viewModel = mViewModel;
        MutableSafeLiveData<Boolean> viewModelOptionsEnabled = null;
        String viewModelPollFooterGet = null;
        String viewModelPollDescriptionGet = null;
        boolean viewModelOptionsEnabledGetViewModelBooleanBoolean = false;
        MutableSafeLiveData<String> viewModelPollFooter = null;
        String viewModelPollTitleGet = null;
        OnGroupCheckedListener viewModelOnCheckedChangeCallback = null;
        MutableSafeLiveData<String> viewModelPollDescription = null;
        MutableSafeLiveData<String> viewModelPollTitle = null;

        // Each inner mask pairs one value bit with 0x30. For example, after setViewModel the flags
        // hold 0x10, every block runs, and all LiveData and the listener are taken from the new
        // model.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelOptionsEnabled = viewModel.getHasPollAnswers();
                }
                updateLiveDataRegistration(0, viewModelOptionsEnabled);

                if (viewModelOptionsEnabled != null) {
                    // safeUnbox turns a null Boolean into false. A null model or a null value
                    // therefore leaves the title view disabled.
                    viewModelOptionsEnabledGetViewModelBooleanBoolean = ViewDataBinding.safeUnbox(viewModelOptionsEnabled.getValue());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelPollFooter = viewModel.getPollTitle();
                }
                updateLiveDataRegistration(1, viewModelPollFooter);

                if (viewModelPollFooter != null) {
                    viewModelPollFooterGet = viewModelPollFooter.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelPollDescription = viewModel.getPollQuestionTitle();
                }
                updateLiveDataRegistration(2, viewModelPollDescription);

                if (viewModelPollDescription != null) {
                    viewModelPollDescriptionGet = viewModelPollDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelPollTitle = viewModel.getPollButtonLabel();
                }
                updateLiveDataRegistration(3, viewModelPollTitle);

                if (viewModelPollTitle != null) {
                    viewModelPollTitleGet = viewModelPollTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelOnCheckedChangeCallback = viewModel.getPollCheckedChangeListener();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The enabled state follows only the answers flag and is reapplied whenever that flag
            // or the model changes.
            this.titleView.setEnabled(viewModelOptionsEnabledGetViewModelBooleanBoolean);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The fixed listener is attached only on a full rebind.
            this.titleView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelPollTitleGet);
        }
        // The poll listener is not observed, so it is replaced only when the model is set or a
        // full rebind runs.
        if ((dirtyFlags & 0x30L) != 0) {
            this.optionGroupView.setOnCheckedChangeCallback(viewModelOnCheckedChangeCallback);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelPollDescriptionGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, viewModelPollFooterGet);
        }
    }

    @Override
    public final void handleClick(View callbackArg_0, int sourceId) {
        boolean viewModelJavaLangObjectNull = false;
        PurchasePaywallViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onPositiveClick();
        }
    }
}
