/*
 * Keeps the help screen's views in step with a SettingsHelpViewModel and routes their clicks back
 * to it. setViewModel and the five LiveData observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. Each LiveData is re-registered in its own slot (0–4) during that pass, and
 * onFieldChange maps a slot back to its bit. Click handlers are created once and look up
 * mViewModel when clicked, so a new view model needs no new listeners.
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
 * Implementing OnClickListener.Listener lets all seven click adapters report to onCallbackClick,
 * each tagged with its own source id.
 */
public class FmtSettingsHelpBindingImpl extends FmtSettingsHelpBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag. R.id.sp1
     * and R.id.sp2 fill slots 11 and 12, which are passed on as divider and spacer, and R.id.text
     * takes slot 13, so the slot array needs 14 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sp1, 11);
        sViewsWithIds.put(R.id.sp2, 12);
        sViewsWithIds.put(R.id.text, 13);
    }
    /**
     * Slot 9 view that shows the formatted app version; this layout has no hintText, so the base
     * field stays null and this field is used instead.
     */
    @NonNull
    public final TextView titleView;
    /**
     * There is one adapter per clickable view; the number given to each in the constructor is the
     * sourceId that onCallbackClick switches on.
     */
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
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback4;

    /**
     * mapBindings walks root and gathers views into an array indexed by slot (14 entries here),
     * which the private constructor unpacks.
     */
    public FmtSettingsHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FmtSettingsHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0–10 come from binding tags in the layout and 11–12 from sViewsWithIds; hintText
        // is passed as null, so any code reading the base hintText must allow null.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (SettingsHeaderView) bindings[1]
            , (TextView) bindings[3]
            , null
            , (InternetProblemView) bindings[10]
            );
        this.titleView = (TextView) bindings[9];
        // Clearing each bound view's tag removes the marker mapBindings used to find it, which
        // leaves the tag free for other use.
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.emailButton.setTag(null);
        this.feedbackButton.setTag(null);
        this.contactTextOne.setTag(null);
        this.contactTextTwo.setTag(null);
        this.countText.setTag(null);
        this.headerView.setTag(null);
        this.helpButton.setTag(null);
        this.internetProblemView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later, for
        // example through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // The callbacks must exist before invalidateAll, because the first executeBindings
        // attaches them to the views.
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        // Schedules the first full bind; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    /**
     * Resets the flags to the 0x40 bit alone instead of all bits. Every mask tested in
     * executeBindings includes 0x40, so this one bit refreshes every view and attaches the
     * listeners.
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
            // Any set bit means a bind is still owed, including bits set after the last pass took
            // its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model before flagging, so the coming bind reads the new one. Bit 0x20 is part of
     * every value mask in executeBindings, but not of the listener block, which is gated on 0x40
     * alone.
     */
    @Override
    public final void setViewModel(@Nullable SettingsHelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // binding id of the viewModel variable
        notifyPropertyChanged(22);
        // The bind is only scheduled here, so the views keep showing old data until
        // executeBindings runs.
        super.requestRebind();
    }


    /**
     * localFieldId is the slot passed to updateLiveDataRegistration. Slots 0–4 are phoneContact,
     * emailContact, netError, isWaiting and waitSeconds, matching dirty bits 0x1, 0x2, 0x4, 0x8
     * and 0x10. Returning true tells the base class the change matters, so it requests a rebind.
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
        // A slot outside 0–4 is ignored and causes no rebind.
        return false;
    }
    // a field id of 0 means the whole object changed
    private boolean onChangeViewModelPhoneContact(MutableSafeLiveData<SupportContact> ViewModelPhoneContact, int fieldId) {
        // Only whole-value changes set the phone bit; any other fieldId returns false and nothing
        // is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The email contact follows the same rule and sets 0x2.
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
     * A new network error value sets 0x4.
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
     * A change in the waiting flag sets 0x8.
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
     * A change in the remaining seconds sets 0x10.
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
     * First reads values, then writes to views. Each block is gated by a mask that joins its own
     * LiveData bit with 0x20 (view model replaced) and 0x40 (full invalidate).
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during the bind
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel during the pass cannot mix two models. With a null model,
        // every value below stays at its null, false or 0 default.
        SettingsHelpViewModel viewModel = mViewModel;
        String viewModelPhoneContactText = null;
        SupportContact viewModelPhoneContactValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaitingValue = false;
        String viewModelEmailContactText = null;
        MutableSafeLiveData<Boolean> viewModelIsWaiting = null;
        Boolean viewModelIsWaitingValue = null;
        MutableSafeLiveData<SupportContact> viewModelEmailContact = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValue = 0;
        String viewModelAppVersion = null;
        String viewModelAppVersionText = null;
        SupportContact viewModelEmailContactValue = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValueJavaLangObject = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaiting = false;
        OnForceRefreshListener viewModelForceRefreshListener = null;
        NetErrorEntity viewModelNetErrorGetValue = null;
        MutableSafeLiveData<Integer> viewModelWaitSeconds = null;
        Integer viewModelWaitSecondsValue = null;
        MutableSafeLiveData<NetErrorEntity> viewModelNetError1 = null;
        MutableSafeLiveData<SupportContact> viewModelPhoneContact1 = null;

        // 0x7f covers bits 0–6, so some value must be read whenever any known bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a phone contact update sets 0x1, and 0x1 & 0x61 is nonzero, so only this
            // block and the contactTextTwo write run. A new view model (0x20) enters every value
            // block.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneContact
                        viewModelPhoneContact1 = viewModel.getPhoneContact();
                    }

                    // Re-registering on every pass moves the observer to the current model's
                    // LiveData; without a model, null is passed, which drops the observer held in
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelPhoneContact1);


                    if (viewModelPhoneContact1 != null) {
                        // read viewModel.phoneContact.getValue()
                        viewModelPhoneContactValue = viewModelPhoneContact1.getValue();
                    }


                    // With no contact value the text stays null, so contactTextTwo ends up blank.
                    if (viewModelPhoneContactValue != null) {
                        // read viewModel.phoneContact.getValue().getText()
                        viewModelPhoneContactText = viewModelPhoneContactValue.getText();
                    }
            }
            // Gated on 0x60 alone because the app version and the refresh listener are plain
            // reads, not LiveData, so they refresh only when a model is set or everything is
            // invalidated.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.getAppVersion();
                        // read viewModel.forceRefreshListener
                        viewModelForceRefreshListener = viewModel.forceRefreshListener;
                    }


                    // read @string/app_version
                    viewModelAppVersionText = titleView.getResources().getString(R.string.app_version, viewModelAppVersion);
            }
            // The email contact takes the same steps as the phone contact, in slot 1 with bit 0x2,
            // and feeds contactTextOne.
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
            // netError is only registered and read here; its value, possibly null, goes to
            // internetProblemView.setStyle below.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.netError
                        viewModelNetError1 = viewModel.getNetError();
                    }

                    updateLiveDataRegistration(2, viewModelNetError1);


                    if (viewModelNetError1 != null) {
                        // read viewModel.netError.getValue()
                        viewModelNetErrorGetValue = viewModelNetError1.getValue();
                    }
            }
            // isWaiting yields two values. The unboxed flag, with null counted as false, sets the
            // visibility of countText, and its negation enables submitButton. So true disables the
            // button and shows the countdown, while null or false leaves the button enabled and
            // the countdown hidden.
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
            // safeUnbox turns a null waitSeconds into 0 before BindingConverters.formatSeconds
            // formats it as the argument of the count_text string.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.waitSeconds
                        viewModelWaitSeconds = viewModel.getWaitSeconds();
                    }

                    updateLiveDataRegistration(4, viewModelWaitSeconds);


                    if (viewModelWaitSeconds != null) {
                        // read viewModel.waitSeconds.getValue()
                        viewModelWaitSecondsValue = viewModelWaitSeconds.getValue();
                    }

                    // read safeUnbox(viewModel.waitSeconds.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValue = ViewDataBinding.safeUnbox(viewModelWaitSecondsValue);


                    // read @string/count_text
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValueJavaLangObject = countText.getResources().getString(R.string.count_text, BindingConverters.formatSeconds(androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValue));
            }
        }
        // Each write block repeats the mask of the block that computed its values, so it never
        // writes a default that was not freshly read. The refresh listener handed over here is
        // null when no model is set.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelAppVersionText);
            this.internetProblemView.setOnRefresh(viewModelForceRefreshListener);
        }
        // Listeners are attached only on a full invalidate; they are bound to this binding, not to
        // a model, so a new view model does not need them again.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(mCallback5);
            this.emailButton.setOnClickListener(mCallback2);
            this.feedbackButton.setOnClickListener(mCallback4);
            this.contactTextOne.setOnClickListener(mCallback7);
            this.contactTextTwo.setOnClickListener(mCallback6);
            this.headerView.setOnBackClick(mCallback1);
            this.helpButton.setOnClickListener(mCallback3);
        }
        // Both views come from the same isWaiting read, so the button state and the countdown
        // visibility always change together.
        if ((dirtyFlags & 0x68L) != 0) {
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaiting);
            BindingAdapters.setVisible(this.countText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsWaitingValue);
        }
        // contactTextOne shows the email contact and, through callback 7, sends email;
        // contactTextTwo shows the phone contact and dials through callback 6.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.contactTextOne, viewModelEmailContactText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.contactTextTwo, viewModelPhoneContactText);
        }
        // Only a waitSeconds change or a model change rewrites the countdown text.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.countText, androidxDatabindingViewDataBindingSafeUnboxViewModelWaitSecondsValueJavaLangObject);
        }
        // setStyle receives null when there is no model, no LiveData or no current value.
        if ((dirtyFlags & 0x64L) != 0) {
            this.internetProblemView.setStyle(viewModelNetErrorGetValue);
        }
    }

    /**
     * Each case reads mViewModel when the click happens and does nothing if it is null, so clicks
     * made before a model is set are dropped.
     */
    @Override
    public final void onCallbackClick(View view, int sourceId) {
        switch(sourceId) {
            // Source 5 is submitButton.
            case 5: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter2 = viewModel.getRouter();

                    // The router interface's default body opens the support form.
                    viewModelRouter2.openSubmitScreen();
                }
                break;
            }
            // Source 3 is helpButton.
            case 3: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter = viewModel.getRouter();
                    viewModelRouter.openHelpScreen();
                }
                break;
            }
            // Source 1 is the headerView back click, which closes the screen through the router.
            case 1: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter4 = viewModel.getRouter();
                    viewModelRouter4.close();
                }
                break;
            }
            // Source 7 is contactTextOne; it goes straight to the view model, not to the router.
            case 7: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.sendEmail();
                }
                break;
            }
            // Source 6 is contactTextTwo, which asks the view model to dial.
            case 6: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dialPhone();
                }
                break;
            }
            // Source 2 is emailButton.
            case 2: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter5 = viewModel.getRouter();
                    viewModelRouter5.openEmailScreen();
                }
                break;
            }
            // Source 4 is feedbackButton.
            case 4: {
                SettingsHelpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.router
                    SettingsRouter viewModelRouter3 = viewModel.getRouter();
                    viewModelRouter3.openFeedbackScreen();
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
