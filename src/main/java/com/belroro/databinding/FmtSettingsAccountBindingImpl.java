/*
 * Binds the account settings layout to a SettingsAccountViewModel. Four of its LiveData fields
 * drive the text, visibility, badges and enabled state of the views, and eleven click sources call
 * back into the view model or its router. setViewModel, invalidateAll and the onChange handlers
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, reads just the sources whose bits are set and writes just the views that depend on them.
 * Every click goes through _internalCallbackOnClick and is dropped while no view model is set.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.compose.settings.legal.LegalType;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.account.SettingsAccountViewModel;
import com.belroro.repositories.models.AccountData;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.SocialButtonView;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Adds the five social and email views to the fields of the base binding, plus one click listener
 * per clickable view. In this layout the phone and PIN rows are reached as phoneContainer and
 * pinCodeContainer; phoneLayout and pinCodeLayout are never touched here.
 */
public class FmtSettingsAccountBindingImpl extends FmtSettingsAccountBinding implements OnClickListener.Listener {

    /**
     * Extra entries handed to mapBindings: each key is paired with binding slot 15, 16 or 17, the
     * top three of the 18 slots the public constructor asks for.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363193, 15);
        sViewsWithIds.put(2131363190, 16);
        sViewsWithIds.put(2131363197, 17);
    }
    /**
     * One bit per reason to rebind: 0x1 accountData changed, 0x2 accountState, 0x4
     * pinCodeStatusText, 0x8 gmsAvailable, 0x10 a new view model, 0x20 a full rebind. Starting at
     * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows the flags to 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final SocialButtonView okButton;
    @NonNull
    public final SocialButtonView yandexButton;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final SocialButtonView vkButton;
    @NonNull
    public final SocialButtonView googleButton;
    /**
     * Each listener carries a fixed source id from 1 to 11 and calls back into this binding. The
     * ids given in the constructor must match the cases in _internalCallbackOnClick, or a click
     * reaches the wrong action.
     */
    @Nullable
    public final OnClickListener pinCodeCallback;
    @Nullable
    public final OnClickListener yandexCallback;
    @Nullable
    public final OnClickListener vkCallback;
    @Nullable
    public final OnClickListener backCallback;
    @Nullable
    public final OnClickListener topLinkCallback;
    @Nullable
    public final OnClickListener emailCallback;
    @Nullable
    public final OnClickListener middleLinkCallback;
    @Nullable
    public final OnClickListener googleCallback;
    @Nullable
    public final OnClickListener phoneCallback;
    @Nullable
    public final OnClickListener bottomLinkCallback;
    @Nullable
    public final OnClickListener okCallback;

    /**
     * mapBindings fills an 18-slot array from the inflated root. The private constructor casts
     * each slot to the view type it expects, so the slot numbers used there must stay in step with
     * this count and with sViewsWithIds.
     */
    public FmtSettingsAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    /**
     * Slot 0 is cast to the root ConstraintLayout and slot 1 to the SettingsHeaderView. The phone
     * and PIN rows from slots 4 and 6 go in the first two argument positions, unlike in
     * FmtSettingsAccountBindingSw600dpLandImpl.
     */
    private FmtSettingsAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , null
            , (TextView) bindings[5]
            , null
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (SettingsHeaderView) bindings[1]
            );
        // mapBindings finds the bound views through their tags, so each captured view has its tag
        // cleared and does not keep that marker.
        this.phoneContainer.setTag(null);
        this.pinCodeContainer.setTag(null);
        this.okButton = (SocialButtonView) bindings[10];
        this.okButton.setTag(null);
        this.yandexButton = (SocialButtonView) bindings[11];
        this.yandexButton.setTag(null);
        this.emailText = (TextView) bindings[3];
        this.emailText.setTag(null);
        this.vkButton = (SocialButtonView) bindings[8];
        this.vkButton.setTag(null);
        this.googleButton = (SocialButtonView) bindings[9];
        this.googleButton.setTag(null);
        this.rootLayout.setTag(null);
        this.topLinkText.setTag(null);
        this.emailLayout.setTag(null);
        this.pinCodeStatusText.setTag(null);
        this.phoneText.setTag(null);
        this.bottomLinkText.setTag(null);
        this.middleLinkText.setTag(null);
        this.headerView.setTag(null);
        // Attaches this binding to the root view under a keyed tag, so the binding can be found
        // again from the view.
        root.setTag(2131362126, this);
        // The listeners are created only after every view field is assigned. They are attached
        // later, in executeBindings, when bit 0x20 is set.
        pinCodeCallback = new OnClickListener(this, 4);
        yandexCallback = new OnClickListener(this, 8);
        vkCallback = new OnClickListener(this, 5);
        backCallback = new OnClickListener(this, 1);
        topLinkCallback = new OnClickListener(this, 9);
        emailCallback = new OnClickListener(this, 2);
        middleLinkCallback = new OnClickListener(this, 10);
        googleCallback = new OnClickListener(this, 6);
        phoneCallback = new OnClickListener(this, 3);
        bottomLinkCallback = new OnClickListener(this, 11);
        okCallback = new OnClickListener(this, 7);
        // Sets bit 0x20 and schedules the first bind, which attaches every listener and reads
        // every source.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SettingsAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountData((LiveData<AccountData>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountState((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPinCodeStatusText((MutableSafeLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelGmsAvailable((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeViewModelAccountData(LiveData<AccountData> ViewModelAccountData, int fieldId) {
        // Only a whole-value change counts. It sets bit 0x1, and the true result lets the base
        // class schedule a rebind that reruns the 0x31 group; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountState(LiveData<Boolean> ViewModelAccountState, int fieldId) {
        // Sets bit 0x2, which only the 0x32 group (PIN row visibility) reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinCodeStatusText(MutableSafeLiveData<String> ViewModelPinCodeStatusText, int fieldId) {
        // Sets bit 0x4, which only the 0x34 group (PIN status text) reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGmsAvailable(MutableSafeLiveData<Boolean> ViewModelGmsAvailable, int fieldId) {
        // Sets bit 0x8, which only the 0x38 group (Google button state) reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A local copy keeps one view model reference for the whole pass.
        SettingsAccountViewModel viewModel = mViewModel;
        // These defaults stand whenever the view model, a LiveData or its value is null. That
        // means null text and false for every flag, so text is set to null and the rows are
        // hidden.
        String viewModelAccountDataEmail = null;
        String viewModelAccountDataPhone = null;
        String viewModelPinCodeStatusTextGetValue = null;
        boolean gpUrlNotEmpty = false;
        boolean okUrlNotEmpty = false;
        boolean vkUrlNotEmpty = false;
        boolean yaUrlNotEmpty = false;
        boolean phoneNotEmpty = false;
        boolean emailNotEmpty = false;
        boolean viewModelAccountStateValueBoolean = false;
        boolean viewModelGmsAvailableGetValueBoolean = false;

        // 0x3f covers all six bits. With flags 0 nothing is read; with only 0x20 every nested
        // group still runs, because each of their masks includes 0x20.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 means accountData (0x1), a new view model (0x10) or a full rebind (0x20).
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<AccountData> viewModelAccountData = null;
                if (viewModel != null) {
                    // read viewModel.accountData
                    viewModelAccountData = viewModel.accountData;
                }
                // This slot must stay 0 to match case 0 in onFieldChange(). The source is re-registered on
                // each pass so that a replaced LiveData is the one observed.
                updateLiveDataRegistration(0, viewModelAccountData);

                // With no view model or no value yet, this stays null, and so do all six strings
                // read from it below.
                AccountData viewModelAccountDataValue = null;
                if (viewModelAccountData != null) {
                    // read viewModel.accountData.getValue()
                    viewModelAccountDataValue = viewModelAccountData.getValue();
                }

                String viewModelAccountDataGpUrl = null;
                String viewModelAccountDataOkUrl = null;
                String viewModelAccountDataVkUrl = null;
                String viewModelAccountDataYaUrl = null;
                if (viewModelAccountDataValue != null) {
                    viewModelAccountDataGpUrl = viewModelAccountDataValue.getGpUrl();
                    viewModelAccountDataPhone = viewModelAccountDataValue.getPhone();
                    viewModelAccountDataOkUrl = viewModelAccountDataValue.getOkUrl();
                    viewModelAccountDataVkUrl = viewModelAccountDataValue.getVkUrl();
                    viewModelAccountDataYaUrl = viewModelAccountDataValue.getYaUrl();
                    viewModelAccountDataEmail = viewModelAccountDataValue.getEmail();
                }

                // Null and empty are treated alike. For example, a phone of "12345" has length 5,
                // so phoneNotEmpty is true and phoneContainer is shown; "" or null gives false and
                // hides it.
                gpUrlNotEmpty = (viewModelAccountDataGpUrl != null ? viewModelAccountDataGpUrl.length() : 0) > 0;
                phoneNotEmpty = (viewModelAccountDataPhone != null ? viewModelAccountDataPhone.length() : 0) > 0;
                okUrlNotEmpty = (viewModelAccountDataOkUrl != null ? viewModelAccountDataOkUrl.length() : 0) > 0;
                vkUrlNotEmpty = (viewModelAccountDataVkUrl != null ? viewModelAccountDataVkUrl.length() : 0) > 0;
                yaUrlNotEmpty = (viewModelAccountDataYaUrl != null ? viewModelAccountDataYaUrl.length() : 0) > 0;
                emailNotEmpty = (viewModelAccountDataEmail != null ? viewModelAccountDataEmail.length() : 0) > 0;
            }
            // 0x32 means accountState, a new view model or a full rebind. Slot 1 is registered
            // again so later changes come back through case 1 of onFieldChange.
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<Boolean> viewModelAccountState = null;
                if (viewModel != null) {
                    // read viewModel.accountState
                    viewModelAccountState = viewModel.accountState;
                }
                updateLiveDataRegistration(1, viewModelAccountState);

                // safeUnbox turns a null Boolean into false, so an unset accountState hides the
                // PIN row.
                viewModelAccountStateValueBoolean = ViewDataBinding.safeUnbox(viewModelAccountState != null ? viewModelAccountState.getValue() : null);
            }
            // 0x34 reads the PIN status text through slot 2. When the view model or its LiveData
            // is absent, the text stays null and is written as null below.
            if ((dirtyFlags & 0x34L) != 0L) {
                MutableSafeLiveData<String> viewModelPinCodeStatusText = null;
                if (viewModel != null) {
                    // read viewModel.pinCodeStatusText
                    viewModelPinCodeStatusText = viewModel.pinCodeStatusText;
                }
                updateLiveDataRegistration(2, viewModelPinCodeStatusText);

                if (viewModelPinCodeStatusText != null) {
                    viewModelPinCodeStatusTextGetValue = viewModelPinCodeStatusText.getValue();
                }
            }
            // 0x38 reads gmsAvailable through slot 3. A null value unboxes to false, which later
            // disables and hides the Google button.
            if ((dirtyFlags & 0x38L) != 0L) {
                MutableSafeLiveData<Boolean> viewModelGmsAvailable = null;
                if (viewModel != null) {
                    // read viewModel.gmsAvailable
                    viewModelGmsAvailable = viewModel.gmsAvailable;
                }
                updateLiveDataRegistration(3, viewModelGmsAvailable);

                viewModelGmsAvailableGetValueBoolean = ViewDataBinding.safeUnbox(viewModelGmsAvailable != null ? viewModelGmsAvailable.getValue() : null);
            }
        }
        // Runs only on a full rebind, because the listener objects are fixed at construction and
        // data changes do not alter them.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.phoneContainer.setOnClickListener(phoneCallback);
            this.pinCodeContainer.setOnClickListener(pinCodeCallback);
            this.okButton.setOnClickListener(okCallback);
            // The OK and VK buttons are hidden with a constant false, and no other branch in this
            // binding shows them. They stay hidden whatever their badge state is.
            BindingAdapters.setVisible(this.okButton, false);
            this.yandexButton.setOnClickListener(yandexCallback);
            this.vkButton.setOnClickListener(vkCallback);
            BindingAdapters.setVisible(this.vkButton, false);
            this.googleButton.setOnClickListener(googleCallback);
            this.topLinkText.setOnClickListener(topLinkCallback);
            this.emailLayout.setOnClickListener(emailCallback);
            this.bottomLinkText.setOnClickListener(bottomLinkCallback);
            this.middleLinkText.setOnClickListener(middleLinkCallback);
            // The header takes the back callback through its own setOnBackClick setter rather than
            // setOnClickListener.
            this.headerView.setOnBackClick(backCallback);
        }
        // Each badge follows whether that social URL is non-empty. The phone and email rows are
        // shown only when their text is non-empty, and their text is written either way.
        if ((dirtyFlags & 0x31L) != 0L) {
            BindingAdapters.setVisible(this.phoneContainer, phoneNotEmpty);
            this.okButton.setBadgeVisibility(okUrlNotEmpty);
            this.yandexButton.setBadgeVisibility(yaUrlNotEmpty);
            TextViewBindingAdapter.setText(this.emailText, viewModelAccountDataEmail);
            this.vkButton.setBadgeVisibility(vkUrlNotEmpty);
            this.googleButton.setBadgeVisibility(gpUrlNotEmpty);
            BindingAdapters.setVisible(this.emailLayout, emailNotEmpty);
            TextViewBindingAdapter.setText(this.phoneText, viewModelAccountDataPhone);
        }
        // The PIN row is visible only while accountState is true.
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingAdapters.setVisible(this.pinCodeContainer, viewModelAccountStateValueBoolean);
        }
        // Enabled and visible both follow gmsAvailable, so when it is false the Google button is
        // disabled as well as hidden.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.googleButton.setEnabled(viewModelGmsAvailableGetValueBoolean);
            BindingAdapters.setVisible(this.googleButton, viewModelGmsAvailableGetValueBoolean);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.pinCodeStatusText, viewModelPinCodeStatusTextGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        switch (sourceId) {
            case 1: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.router.close();
                }
                break;
            }
            case 2: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEmailClick();
                }
                break;
            }
            case 3: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPhoneClick();
                }
                break;
            }
            case 4: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The PIN code is set on the parent-control screen.
                    viewModel.router.showParentControl();
                }
                break;
            }
            case 5: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onVkClick();
                }
                break;
            }
            case 6: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onGoogleClick();
                }
                break;
            }
            case 7: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOkClick();
                }
                break;
            }
            case 8: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onYandexClick();
                }
                break;
            }
            case 9: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The three links under the socials are the legal documents, in LegalType's order.
                    viewModel.router.showLegalContent(LegalType.TOS);
                }
                break;
            }
            case 10: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.router.showLegalContent(LegalType.POLICY);
                }
                break;
            }
            case 11: {
                SettingsAccountViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.router.showLegalContent(LegalType.CONSENT);
                }
                break;
            }
            // Ids outside 1 to 11 are ignored.
            default:
                break;
        }
    }
}
