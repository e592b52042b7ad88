/*
 * Binds a help-screen layout that has hintText but no divider to a SettingsHelpViewModel and sends
 * its clicks back to it. Observers and setViewModel only set bits in mDirtyFlags. executeBindings
 * takes and clears those bits, reads only the LiveData whose bits are set, and writes only the
 * matching views. The five LiveData are re-registered in slots 0–4 on each pass, and onFieldChange
 * turns a slot back into its bit. The seven click adapters are made once and resolve mViewModel at
 * click time.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.help.SettingsHelpViewModel;
import com.belroro.repositories.models.SupportContact;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;

/**
 * Acting as the OnClickListener.Listener gathers every click into onCallbackClick, keyed by source
 * id.
 */
public class FmtSettingsHelpBindingSw600dpImpl extends FmtSettingsHelpBinding implements OnClickListener.Listener {

    /**
     * Views found by id instead of by binding tag: R.id.sp2 goes to slot 11 (passed on as spacer)
     * and R.id.text to slot 12, so 13 slots are needed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sp2, 11);
        sViewsWithIds.put(R.id.text, 12);
    }
    /**
     * Each adapter is built with the source id that onCallbackClick uses to pick the action for
     * its view.
     */
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback7;
    @Nullable
    public final OnClickListener mCallback6;

    /**
     * mapBindings gathers the tagged and id-mapped views of root into a 13-entry array indexed by
     * slot for the private constructor.
     */
    public FmtSettingsHelpBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FmtSettingsHelpBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider slot gets null because this layout has none, while slot 9 becomes hintText,
        // which shows the app version here.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , null
            , (View) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (SettingsHeaderView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (InternetProblemView) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the tags
        // are free for other use.
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.emailButton.setTag(null);
        this.feedbackButton.setTag(null);
        this.contactTextOne.setTag(null);
        this.contactTextTwo.setTag(null);
        this.countText.setTag(null);
        this.headerView.setTag(null);
        this.helpButton.setTag(null);
        this.hintText.setTag(null);
        this.internetProblemView.setTag(null);
        // Keeps this binding on the root view so it can be retrieved from that view later, for
        // example through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // The adapters must be built before invalidateAll, since the first bind attaches them.
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 6);
        // Schedules the first full bind; hasPendingBindings is true until it runs.
        invalidateAll();
    }

    /**
     * Setting only 0x40 is enough for a full refresh, because every mask in executeBindings
     * contains that bit, and the listener block needs it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work remains, whether it was set before or during the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is written before the flag, so the scheduled bind sees the new model. Bit 0x20
     * reaches every value block but not the listener block, which needs 0x40.
     */
    @Override
    public final void setViewModel(@Nullable SettingsHelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // binding id of the viewModel variable
        notifyPropertyChanged(22);
        // This only schedules the work; the views change once executeBindings runs.
        super.requestRebind();
    }


    /**
     * Slots 0–4 (phoneContact, emailContact, netError, isWaiting, waitSeconds) match bits 0x1 to
     * 0x10. A true result makes the base class request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneContact((MutableSafeLiveData<SupportContact>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailContact((MutableSafeLiveData<SupportContact>) object, fieldId);
            case 2 :
                return onChangeViewModelNetError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelIsWaiting((MutableSafeLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelWaitSeconds((MutableSafeLiveData<Integer>) object, fieldId);
        }
        // Any other slot is ignored and triggers nothing.
        return false;
    }
    // a field id of 0 means the whole object changed
    private boolean onChangeViewModelPhoneContact(MutableSafeLiveData<SupportContact> ViewModelPhoneContact, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the email contact, marking 0x2.
     */
    private boolean onChangeViewModelEmailContact(MutableSafeLiveData<SupportContact> ViewModelEmailContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new error value marks 0x4.
     */
    private boolean onChangeViewModelNetError(MutableSafeLiveData<NetErrorEntity> ViewModelNetError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A waiting-flag change marks 0x8.
     */
    private boolean onChangeViewModelIsWaiting(MutableSafeLiveData<Boolean> ViewModelIsWaiting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new second count marks 0x10.
     */
    private boolean onChangeViewModelWaitSeconds(MutableSafeLiveData<Integer> ViewModelWaitSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every needed value first and then updates views, with each block gated by its own bit
     * combined with 0x20 and 0x40.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits out under the lock makes a change that lands mid-pass leave a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read keeps the whole pass on the same model; without one, every derived value below
        // keeps its null, false or 0 default.
        SettingsHelpViewModel viewModel = mViewModel;
        String viewModelPhoneContactText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaitingValue = false;
        MutableSafeLiveData<SupportContact> viewModelEmailContact = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaiting = false;
        String viewModelAppVersion = null;
        SupportContact viewModelEmailContactValue = null;
        SupportContact viewModelPhoneContactValue = null;
        MutableSafeLiveData<NetErrorEntity> viewModelNetError = null;
        OnForceRefreshListener viewModelForceRefreshListener = null;
        String viewModelEmailContactText = null;
        NetErrorEntity viewModelNetErrorGetValue = null;
        MutableSafeLiveData<Boolean> viewModelIsWaiting = null;
        Boolean viewModelIsWaitingValue = null;
        Integer viewModelWaitSecondsValue = null;
        MutableSafeLiveData<SupportContact> viewModelPhoneContact1 = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValueJavaLangObject = null;
        MutableSafeLiveData<Integer> viewModelWaitSeconds1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValue = 0;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaitingValue1 = null;

        // 0x7f spans bits 0–6, so any known bit leads into the value reads.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: after setViewModel the flags hold 0x20; 0x20 & 0x61 is nonzero, so the
            // phone contact is read again, and the same holds for every other value block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneContact
                        viewModelPhoneContact1 = viewModel.getPhoneContact();
                    }

                    // Each pass rebinds slot 0 to the current model's LiveData; a null here
                    // removes the old observer, so a dropped model stops updating this view.
                    updateLiveDataRegistration(0, viewModelPhoneContact1);


                    if (viewModelPhoneContact1 != null) {
                        // read viewModel.phoneContact.getValue()
                        viewModelPhoneContactValue = viewModelPhoneContact1.getValue();
                    }


                    // A missing contact leaves the text null and contactTextTwo blank.
                    if (viewModelPhoneContactValue != null) {
                        // read viewModel.phoneContact.getValue().getText()
                        viewModelPhoneContactText = viewModelPhoneContactValue.getText();
                    }
            }
            // These are plain getters and a field, not LiveData, so only 0x20 or 0x40 refreshes
            // them. The formatted version string is later written to hintText.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.getAppVersion();
                        // read viewModel.forceRefreshListener
                        viewModelForceRefreshListener = viewModel.forceRefreshListener;
                    }


                    // read @string/app_version
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaitingValue1 = hintText.getResources().getString(R.string.app_version, viewModelAppVersion);
            }
            // The email contact repeats the phone contact's steps in slot 1 with bit 0x2, and its
            // text goes to contactTextOne.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.emailContact
                        viewModelEmailContact = viewModel.getEmailContact();
                    }

                    updateLiveDataRegistration(1, viewModelEmailContact);


                    if (viewModelEmailContact != null) {
                        // read viewModel.emailContact.getValue()
                        viewModelEmailContactValue = viewModelEmailContact.getValue();
                    }


                    if (viewModelEmailContactValue != null) {
                        // read viewModel.emailContact.getValue().getText()
                        viewModelEmailContactText = viewModelEmailContactValue.getText();
                    }
            }
            // Only registration and the current value are needed; setStyle below accepts the value
            // even when it is null.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.netError
                        viewModelNetError = viewModel.getNetError();
                    }

                    updateLiveDataRegistration(2, viewModelNetError);


                    if (viewModelNetError != null) {
                        // read viewModel.netError.getValue()
                        viewModelNetErrorGetValue = viewModelNetError.getValue();
                    }
            }
            // Null is unboxed as false. The flag sets the visibility of countText and its negation
            // enables submitButton: true disables the button and shows the countdown.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isWaiting
                        viewModelIsWaiting = viewModel.isWaiting();
                    }

                    updateLiveDataRegistration(3, viewModelIsWaiting);


                    if (viewModelIsWaiting != null) {
                        // read viewModel.isWaiting.getValue()
                        viewModelIsWaitingValue = viewModelIsWaiting.getValue();
                    }

                    // read safeUnbox(viewModel.isWaiting.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaitingValue = ViewDataBinding.safeUnbox(viewModelIsWaitingValue);
                    // read !safeUnbox(viewModel.isWaiting.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaiting = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaitingValue);
            }
            // A null count becomes 0 before BindingConverters.formatSeconds fills the count_text
            // string.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.waitSeconds
                        viewModelWaitSeconds1 = viewModel.getWaitSeconds();
                    }

                    updateLiveDataRegistration(4, viewModelWaitSeconds1);


                    if (viewModelWaitSeconds1 != null) {
                        // read viewModel.waitSeconds.getValue()
                        viewModelWaitSecondsValue = viewModelWaitSeconds1.getValue();
                    }

                    // read safeUnbox(viewModel.waitSeconds.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValue = ViewDataBinding.safeUnbox(viewModelWaitSecondsValue);


                    // read @string/count_text
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValueJavaLangObject = countText.getResources().getString(R.string.count_text, BindingConverters.formatSeconds(androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValue));
            }
        }
        // Attaching listeners needs 0x40, so it happens on a full invalidate but not on a model
        // swap; the adapters find the model themselves when clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(mCallback5);
            this.emailButton.setOnClickListener(mCallback2);
            this.feedbackButton.setOnClickListener(mCallback4);
            this.contactTextOne.setOnClickListener(mCallback7);
            this.contactTextTwo.setOnClickListener(mCallback6);
            this.headerView.setOnBackClick(mCallback1);
            this.helpButton.setOnClickListener(mCallback3);
        }
        // The button state and the countdown visibility come from one read, so they stay in step.
        if ((dirtyFlags & 0x68L) != 0) {
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaiting);
            BindingAdapters.setVisible(this.countText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaitingValue);
        }
        // contactTextOne shows the email contact and sends email through callback 7;
        // contactTextTwo shows the phone contact and dials through callback 6.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.contactTextOne, viewModelEmailContactText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.contactTextTwo, viewModelPhoneContactText);
        }
        // The countdown text changes only when waitSeconds or the model changes.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.countText, androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValueJavaLangObject);
        }
        // The hintText and refresh-listener writes use the 0x60 values computed above, and the
        // listener is null when no model is set.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaitingValue1);
            this.internetProblemView.setOnRefresh(viewModelForceRefreshListener);
        }
        // setStyle gets null when no model, LiveData or value is present.
        if ((dirtyFlags & 0x64L) != 0) {
            this.internetProblemView.setStyle(viewModelNetErrorGetValue);
        }
    }

    /**
     * Each case takes mViewModel at click time and skips the action when it is null.
     */
    @Override
    public final void onCallbackClick(View view, int sourceId) {
        switch(sourceId) {
            // Source 2 is emailButton.
            case 2: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter4 = viewModel.getRouter();
                    viewModelRouter4.openEmailScreen();
                }
                break;
            }
            // Source 4 is feedbackButton.
            case 4: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter2 = viewModel.getRouter();
                    viewModelRouter2.openFeedbackScreen();
                }
                break;
            }
            // Source 5 is submitButton.
            case 5: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter = viewModel.getRouter();

                    // The router interface's default body opens the support form.
                    viewModelRouter.openSubmitScreen();
                }
                break;
            }
            // Source 3 is helpButton.
            case 3: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter3 = viewModel.getRouter();
                    viewModelRouter3.openHelpScreen();
                }
                break;
            }
            // Source 1 is the headerView back click, which closes through the router.
            case 1: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter5 = viewModel.getRouter();
                    viewModelRouter5.close();
                }
                break;
            }
            // Source 7 is contactTextOne, handled by the view model directly.
            case 7: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.sendEmail();
                }
                break;
            }
            // Source 6 is contactTextTwo, which dials through the view model.
            case 6: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dialPhone();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneContact
        flag 1 (0x2L): viewModel.emailContact
        flag 2 (0x4L): viewModel.netError
        flag 3 (0x8L): viewModel.isWaiting
        flag 4 (0x10L): viewModel.waitSeconds
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
