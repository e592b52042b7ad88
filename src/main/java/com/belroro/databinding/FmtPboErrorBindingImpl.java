/*
 * Keeps the error layout in step with a PboErrorViewModel. executeBindings reads five LiveData
 * values (button text, icon resource, message, title, secondary-button visibility) and pushes them
 * into the icon, header, body and button views. Each LiveData owns one dirty bit (0x1 to 0x10) and
 * one observer slot (0 to 4); the view model owns bit 0x20 and a full invalidation owns 0x40. When
 * an observed LiveData changes, onFieldChange sets its bit and the base class schedules
 * executeBindings, which refreshes only the views whose mask overlaps the set bits. Button clicks
 * return through _internalCallbackOnClick and act on the view model's router.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.compose.errors.pbo.PboErrorType;
import com.belroro.mvvm.errors.pbo.PboErrorViewModel;
import com.belroro.router.SettingsRouter;

public class FmtPboErrorBindingImpl extends FmtPboErrorBinding implements OnClickListener.Listener {

    /**
     * Slot 6 of the bindings array receives skipToSettingsLabel, a view found by its id rather
     * than by a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skipToSettingsLabel, 6);
    }
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView bodyText;
    @Nullable
    public final OnClickListener primaryClickListener;
    @Nullable
    public final OnClickListener secondaryClickListener;

    /**
     * Bit layout: 0x1 button text, 0x2 icon, 0x4 message, 0x8 title, 0x10 button visibility, 0x20
     * view model, 0x40 full invalidation. The -1 start value is overwritten by invalidateAll in
     * the constructor.
     */
    public long dirtyFlags = -1L;

    public FmtPboErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 5 are the bound views, and 6 is the
        // id-mapped label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FmtPboErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are the primary and secondary buttons, which the abstract parent stores.
        super(root
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , bindingComponent
        );
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.headerText = (android.widget.TextView) bindings[2];
        this.headerText.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[3];
        this.bodyText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // attach this binding to the root view
        root.setTag(2131362126, this);
        // listeners
        primaryClickListener = new OnClickListener(this, 1);
        // Source ids 1 and 2 tell _internalCallbackOnClick which button was tapped.
        secondaryClickListener = new OnClickListener(this, 2);
        // Schedules the first bind so every view gets its initial value and both listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x40, which every mask in executeBindings includes, so one pass
            // rebinds all views and listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again whenever a
            // LiveData change or setViewModel sets a bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        if (22 == variableId) {
            setViewModel((com.belroro.mvvm.errors.pbo.PboErrorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.belroro.mvvm.errors.pbo.PboErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in the masks of all five LiveData blocks, so a new view model makes
            // executeBindings re-read and re-register every LiveData from it.
            dirtyFlags |= 0x20L;
        }
        // Notifies property 22 on this binding, which matches the @Bindable field, before
        // scheduling the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so the cases must stay
        // aligned with slots 0 to 4 in executeBindings. Returning true makes the base class
        // schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonTextLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorIconResLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsButtonVisibleLiveData((com.belroro.utils.MutableSafeLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonTextLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelButtonTextLiveData, int fieldId) {
        // Only BR._all, meaning the whole value changed, marks bit 0x1. Any other field id returns
        // false and schedules nothing; the four handlers below follow the same rule with their own
        // bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorIconResLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.Integer> ViewModelErrorIconResLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelMessageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.String> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonVisibleLiveData(com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> ViewModelIsButtonVisibleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change that arrives while the views are updated sets
            // a fresh bit and triggers another pass, instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextLiveDataGet = null;
        int viewModelErrorIconResLiveDataGet = 0;
        java.lang.String viewModelMessageLiveDataGet = null;
        java.lang.String viewModelTitleLiveDataGet = null;
        com.belroro.mvvm.errors.pbo.PboErrorViewModel viewModel = mViewModel;
        boolean viewModelIsButtonVisibleLiveDataGet = false;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelButtonTextLiveData = null;
        java.lang.Integer viewModelErrorIconResLiveDataGet1 = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Integer> viewModelErrorIconResLiveData = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelMessageLiveData = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.String> viewModelTitleLiveData = null;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelIsButtonVisibleLiveData = null;
        java.lang.Boolean viewModelIsButtonVisibleLiveDataGet1 = null;

        // Mask 0x7f covers all seven bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1, so the button text is re-read after a full invalidation, a
            // new view model, or a change to that LiveData. For example, a message change alone
            // gives dirtyFlags 0x4; 0x4 & 0x61 is 0, so this block and the button text update are
            // both skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonTextLiveData
                        viewModelButtonTextLiveData = viewModel.getButtonTextLiveData();
                    }
                    // Moves observer slot 0 onto the current LiveData, so a replaced view model no
                    // longer drives this view. With no view model, the slot is given null and
                    // nothing is observed.
                    updateLiveDataRegistration(0, viewModelButtonTextLiveData);


                    if (viewModelButtonTextLiveData != null) {
                        // read viewModel.buttonTextLiveData.getValue()
                        viewModelButtonTextLiveDataGet = viewModelButtonTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorIconResLiveData
                        viewModelErrorIconResLiveData = viewModel.getErrorIconResLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelErrorIconResLiveData);


                    if (viewModelErrorIconResLiveData != null) {
                        // read viewModel.errorIconResLiveData.getValue()
                        viewModelErrorIconResLiveDataGet1 = viewModelErrorIconResLiveData.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, so with no view model or no value the
                    // icon is bound with resource 0.
                    viewModelErrorIconResLiveDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorIconResLiveDataGet1);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageLiveData
                        viewModelMessageLiveData = viewModel.getMessageLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelMessageLiveData);


                    if (viewModelMessageLiveData != null) {
                        // read viewModel.messageLiveData.getValue()
                        viewModelMessageLiveDataGet = viewModelMessageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLiveData
                        viewModelTitleLiveData = viewModel.getTitleLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelTitleLiveData);


                    if (viewModelTitleLiveData != null) {
                        // read viewModel.titleLiveData.getValue()
                        viewModelTitleLiveDataGet = viewModelTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonVisibleLiveData
                        viewModelIsButtonVisibleLiveData = viewModel.isButtonVisibleLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelIsButtonVisibleLiveData);


                    if (viewModelIsButtonVisibleLiveData != null) {
                        // read viewModel.isButtonVisibleLiveData.getValue()
                        viewModelIsButtonVisibleLiveDataGet1 = viewModelIsButtonVisibleLiveData.getValue();
                    }


                    // A null Boolean unboxes to false, so the secondary button is bound with false
                    // until a value arrives.
                    viewModelIsButtonVisibleLiveDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsButtonVisibleLiveDataGet1);
            }
        }
        // Each update uses the same mask as its read block. A value whose read was skipped still
        // holds its null, 0 or false default, and these checks keep that default from reaching a
        // view.
        if ((dirtyFlags & 0x62L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setImageResource(this.iconView, viewModelErrorIconResLiveDataGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelTitleLiveDataGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelMessageLiveDataGet);
        }
        // Listeners are attached only on a full invalidation, since the listener objects never
        // change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, viewModelButtonTextLiveDataGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The secondary button's visibility follows isButtonVisibleLiveData, while the primary
            // button takes its text from buttonTextLiveData.
            com.belroro.widget.binding.BindingAdapters.setVisible(this.secondaryButton, viewModelIsButtonVisibleLiveDataGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        boolean viewModelNotNull = false;
        switch(sourceId) {
            case 1: {
                com.belroro.mvvm.errors.pbo.PboErrorViewModel viewModel = mViewModel;
                // With no view model set, either click does nothing.
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    PboErrorType errorType = viewModel.getErrorType();
                    SettingsRouter router = viewModel.getRouter();
                    // For PboErrorType.MANY_DEVICES, the primary button closes this screen and
                    // then opens the device list; for every other type it only closes.
                    if (errorType == PboErrorType.MANY_DEVICES) {
                        router.close();
                        router.showDevices();
                    } else {
                        router.close();
                    }
                }
                break;
            }
            case 2: {
                com.belroro.mvvm.errors.pbo.PboErrorViewModel viewModel = mViewModel;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    // The secondary button only closes through the router, whatever the error
                    // type.
                    viewModel.getRouter().close();
                }
                break;
            }
        }
    }
}
