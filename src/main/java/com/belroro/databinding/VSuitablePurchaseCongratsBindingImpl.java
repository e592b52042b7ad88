/*
 * Fills the congratulations layout from five string LiveData values of a SuitableProductViewModel
 * and routes its two button clicks back to the model. Setters and LiveData callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings() takes and clears those bits under the lock,
 * rereads and re-registers each dirty LiveData, and writes only the views tied to it. Bits: 0x1
 * headline, 0x2 periodText, 0x4 priceInfo, 0x8 descriptionText, 0x10 buttonText, 0x20 view model,
 * 0x40 full refresh. The click listeners are created once in the constructor and attached only on
 * a full refresh.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingAdapters;

public class VSuitablePurchaseCongratsBindingImpl extends VSuitablePurchaseCongratsBinding  implements OnClickListener.Listener {

    /**
     * Starts with all bits set; the constructor's invalidateAll() narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 4 of the bindings array; it shows the price info text.
     */
    @NonNull
    public final TextView mboundView1;
    /**
     * Slot 5, the button row; it gets the positive text and both click listeners.
     */
    @NonNull
    public final AdaptiveButtonsView mboundView5;
    /**
     * Source id 1, routed through _internalCallbackOnClick() to the neutral action.
     */
    @Nullable
    public final OnClickListener mCallback9;
    /**
     * Source id 2, routed through _internalCallbackOnClick() to the positive action.
     */
    @Nullable
    public final OnClickListener mCallback10;

    /**
     * mapBindings() fills six slots: 0 is the root layout, 1 to 3 are the footer, message and
     * title views, 4 is the price text and 5 is the button row.
     */
    public VSuitablePurchaseCongratsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private VSuitablePurchaseCongratsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView5 = (AdaptiveButtonsView) bindings[5];
        this.mboundView5.setTag(null);
        this.footerView.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        // Queues the first full pass, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Only 0x40 is set. Every mask in executeBindings() includes it, so every view is written on the
                // next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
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

    /**
     * Marks 0x20, which is in every value mask, so all five LiveData fields are reread and
     * re-registered for the new model. A null model unregisters them all and writes null texts
     * with visibility true.
     */
    @Override
    public final void setViewModel(@Nullable SuitableProductViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Local field ids follow the updateLiveDataRegistration calls in executeBindings(). An unknown id returns
     * false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadline((MutableSafeLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPeriodText((MutableSafeLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPriceInfo((MutableSafeLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionText((MutableSafeLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonText((MutableSafeLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the LiveData's value; returning true lets the base class schedule a
     * rebind.
     */
    private boolean onChangeViewModelHeadline(MutableSafeLiveData<String> ViewModelHeadline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which refreshes the title text and its visibility.
     */
    private boolean onChangeViewModelPeriodText(MutableSafeLiveData<String> ViewModelPeriodText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which refreshes the price text view and its visibility.
     */
    private boolean onChangeViewModelPriceInfo(MutableSafeLiveData<String> ViewModelPriceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which refreshes the message text and its visibility.
     */
    private boolean onChangeViewModelDescriptionText(MutableSafeLiveData<String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which refreshes only the positive button text.
     */
    private boolean onChangeViewModelButtonText(MutableSafeLiveData<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model at click time, so a click before setViewModel() or after a null model
     * is set does nothing. Source 1 is the neutral button and 2 the positive one; any other id is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        SuitableProductViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNeutralCongratsClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPositiveCongratsClick();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by callbacks during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuitableProductViewModel viewModel = this.viewModel;
        String viewModelHeadline = null;
        String viewModelPeriodText = null;
        boolean viewModelPeriodTextVisible = false;
        String viewModelPriceInfo = null;
        boolean viewModelPriceInfoVisible = false;
        String viewModelDescriptionText = null;
        boolean viewModelDescriptionTextVisible = false;
        String viewModelButtonText = null;
        MutableSafeLiveData<String> viewModelHeadlineJavaLangObjectNull = null;
        MutableSafeLiveData<String> viewModelPeriodTextJavaLangObjectNull = null;
        MutableSafeLiveData<String> viewModelPriceInfoJavaLangObjectNull = null;
        MutableSafeLiveData<String> viewModelDescriptionTextJavaLangObjectNull = null;
        MutableSafeLiveData<String> viewModelButtonTextJavaLangObjectNull = null;

        // 0x7f is every bit. Each inner block runs when its own value bit, the model bit 0x20 or
        // the full bit 0x40 is set; for example, 0x62 gates periodText.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.headline
                            viewModelHeadlineJavaLangObjectNull = viewModel.getHeadline();
                        }
                        // A null LiveData, as with a null model, removes the observer in slot 0; a
                        // non-null one is observed, so its changes come back through
                        // onFieldChange().
                        updateLiveDataRegistration(0, viewModelHeadlineJavaLangObjectNull);

                        if (viewModelHeadlineJavaLangObjectNull != null) {
                            // read viewModel.headline.it
                            viewModelHeadline = viewModelHeadlineJavaLangObjectNull.getValue();
                        }
                }
                // The title is hidden only for an empty string. A null value skips isEmpty() and
                // gives visible true, "" gives false, and any non-empty text gives true.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.periodText
                            viewModelPeriodTextJavaLangObjectNull = viewModel.getPeriodText();
                        }
                        updateLiveDataRegistration(1, viewModelPeriodTextJavaLangObjectNull);

                        if (viewModelPeriodTextJavaLangObjectNull != null) {
                            // read viewModel.periodText.it
                            viewModelPeriodText = viewModelPeriodTextJavaLangObjectNull.getValue();
                        }

                        // read !(viewModel.periodText.it.isEmpty())
                        viewModelPeriodTextVisible = !(viewModelPeriodText != null ? viewModelPeriodText.isEmpty() : false);
                }
                // The price text follows the same rule: it is visible unless the value is exactly
                // empty.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.priceInfo
                            viewModelPriceInfoJavaLangObjectNull = viewModel.getPriceInfo();
                        }
                        updateLiveDataRegistration(2, viewModelPriceInfoJavaLangObjectNull);

                        if (viewModelPriceInfoJavaLangObjectNull != null) {
                            // read viewModel.priceInfo.it
                            viewModelPriceInfo = viewModelPriceInfoJavaLangObjectNull.getValue();
                        }

                        // read !(viewModel.priceInfo.it.isEmpty())
                        viewModelPriceInfoVisible = !(viewModelPriceInfo != null ? viewModelPriceInfo.isEmpty() : false);
                }
                // The message text follows the same rule: null or non-empty text stays visible.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.descriptionText
                            viewModelDescriptionTextJavaLangObjectNull = viewModel.getDescriptionText();
                        }
                        updateLiveDataRegistration(3, viewModelDescriptionTextJavaLangObjectNull);

                        if (viewModelDescriptionTextJavaLangObjectNull != null) {
                            // read viewModel.descriptionText.it
                            viewModelDescriptionText = viewModelDescriptionTextJavaLangObjectNull.getValue();
                        }

                        // read !(viewModel.descriptionText.it.isEmpty())
                        viewModelDescriptionTextVisible = !(viewModelDescriptionText != null ? viewModelDescriptionText.isEmpty() : false);
                }
                // Only the text is read here; the button row's visibility is not bound.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buttonText
                            viewModelButtonTextJavaLangObjectNull = viewModel.getButtonText();
                        }
                        updateLiveDataRegistration(4, viewModelButtonTextJavaLangObjectNull);

                        if (viewModelButtonTextJavaLangObjectNull != null) {
                            // read viewModel.buttonText.it
                            viewModelButtonText = viewModelButtonTextJavaLangObjectNull.getValue();
                        }
                }
        }

        // mboundView1 shows the price info, and it uses the same mask as the price read.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPriceInfo);
            BindingAdapters.setVisible(this.mboundView1, viewModelPriceInfoVisible);
        }
        // Only a full refresh reattaches the listeners. They call into _internalCallbackOnClick(),
        // which reads the current model, so a model change does not require them to be set again.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView5.setOnNeutralClickListener(mCallback9);
            this.mboundView5.setOnPositiveClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView5.setPositiveText(viewModelButtonText);
        }
        // The headline is written to footerView.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, viewModelHeadline);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, viewModelDescriptionText);
            BindingAdapters.setVisible(this.messageView, viewModelDescriptionTextVisible);
        }
        // The period text is written to titleView.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelPeriodText);
            BindingAdapters.setVisible(this.titleView, viewModelPeriodTextVisible);
        }
    }
}
