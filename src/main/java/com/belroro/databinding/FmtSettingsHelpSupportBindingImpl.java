/*
 * Binds the help support screen to a SettingsHelpSupportViewModel. Six LiveData values
 * (send-enabled, selected image, message, selected topic, has-image, sending) drive text,
 * visibility and enabled states, while clicks and text edits flow back to the view model. Each
 * LiveData has its own observer slot 0–5 with a matching dirty bit 0x1–0x20; a change sets its bit
 * through onFieldChange, and executeBindings later re-reads only the values whose bits are set.
 * Setting the view model (0x40) or a full invalidate (0x80) is in every mask, so either one
 * re-reads all six. Text typed into messageInput returns through an inverse listener, and three
 * click listeners share _internalCallbackOnClick, told apart by source id.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.help.support.SettingsHelpSupportViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.binding.BindingAdapters;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.textfield.TextInputEditText;

public class FmtSettingsHelpSupportBindingImpl extends FmtSettingsHelpSupportBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids without bound expressions and their indices in the bindings array
    static {
        // mapBindings gets 15 slots: 0–8 are the bound views, and these six id-only views take
        // 9–14.
        sViewsWithIds.put(2131363230, 9);
        sViewsWithIds.put(2131363235, 10);
        sViewsWithIds.put(2131363236, 11);
        sViewsWithIds.put(2131363237, 12);
        sViewsWithIds.put(2131363234, 13);
        sViewsWithIds.put(2131363226, 14);
    }

    /**
     * Bound view at index 5; shows the selected image's name and is visible only while hasImage is
     * true.
     */
    @NonNull
    public final TextView mboundView5;
    /**
     * Bound progress bar at index 8, visible only while sending.
     */
    @NonNull
    public final ProgressBar mboundView8;
    /**
     * Header back action; source id 1 closes the router.
     */
    @Nullable
    public final OnClickListener mCallback4;
    /**
     * Attached to cancelButton; source id 3 calls onSendClick.
     */
    @Nullable
    public final OnClickListener mCallback2;
    /**
     * Attached to sendButton; source id 2 resets selectedImage to EMPTY_IMAGE.
     */
    @Nullable
    public final OnClickListener mCallback3;
    // writes the edited message text back to viewModel.message
    public final InverseBindingListener messageInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // With no view model, or a null message LiveData, the typed text is not stored
            // anywhere, though the field keeps showing it.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(messageInput);
            SettingsHelpSupportViewModel viewModel = FmtSettingsHelpSupportBindingImpl.this.viewModel;
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.message
            MutableSafeLiveData<String> viewModelMessage = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMessage = viewModel.message;

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {

                    // This sets bit 0x4 and rebinds messageInput with the same text;
                    // TextViewBindingAdapter.setText leaves matching text alone, so the edit does
                    // not loop back.
                    viewModelMessage.setValue(((String) callbackArg_0));
                }
            }
        }
    };

    public FmtSettingsHelpSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FmtSettingsHelpSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextInputEditText) bindings[3]
            , (CheckableButtonGroupView) bindings[2]
            , (SettingsHeaderView) bindings[1]
            );
        // Views without a public field in the base class are taken from the array here: indices 5
        // and 8.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.sendButton.setTag(null);
        this.cancelButton.setTag(null);
        this.messageInput.setTag(null);
        this.subjectButtonGroup.setTag(null);
        this.headerView.setTag(null);
        root.setTag(2131362126, this);
        // Source ids tie each listener to a branch of _internalCallbackOnClick: 1 back, 2
        // sendButton, 3 cancelButton.
        mCallback4 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        // Sets mDirtyFlags to 0x80, which every mask in executeBindings includes, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
    public final void setViewModel(@Nullable SettingsHelpSupportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every value mask, so a new view model re-registers and re-reads all six
            // LiveData but skips the one-time listener block.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call, and the
        // casts rely on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMediatorSendEnabled((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedImage((MutableSafeLiveData<Image>) object, fieldId);
            case 2 :
                return onChangeViewModelMessage((MutableSafeLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedTopic((MutableSafeLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelHasImage((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSending((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMediatorSendEnabled(MediatorLiveData<Boolean> ViewModelMediatorSendEnabled, int fieldId) {
        // Same pattern in each handler below: only field id 0 sets the slot's bit (slot 0 → 0x1 …
        // slot 5 → 0x20); any other id means no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedImage(MutableSafeLiveData<Image> ViewModelSelectedImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(MutableSafeLiveData<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTopic(MutableSafeLiveData<Integer> ViewModelSelectedTopic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasImage(LiveData<Boolean> ViewModelHasImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSending(MutableSafeLiveData<Boolean> ViewModelSending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change during this pass sets
        // a new bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelMediatorSendEnabled = null;
        String viewModelMessageValue = null;
        int viewModelSelectedTopicValue = 0;
        boolean viewModelHasImageValue = false;
        LiveData<Boolean> viewModelHasImage = null;
        boolean viewModelSendingValue = false;
        boolean viewModelSendingValueAndroidxDatabindingViewDataBindingSafeUnbox = false;
        SettingsHelpSupportViewModel viewModel = this.viewModel;
        Image viewModelSelectedImageValue = null;
        MutableSafeLiveData<Boolean> viewModelSending = null;
        Boolean viewModelMediatorSendEnabledGetValue = null;
        boolean viewModelHasImageValueNot = false;
        Boolean viewModelSendingGetValue = null;
        MutableSafeLiveData<String> viewModelMessage = null;
        Boolean viewModelHasImageValueBoxed = null;
        MutableSafeLiveData<Integer> viewModelSelectedTopic = null;
        MutableSafeLiveData<Image> viewModelSelectedImage = null;
        Integer viewModelSelectedTopicGetValue = null;
        boolean viewModelMediatorSendEnabledValue = false;
        String viewModelSelectedImageText = null;

        // 0xc1 is own bit 0x1 plus 0x40 and 0x80; e.g. a message change (0x4) skips this block.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mediatorSendEnabled
                    viewModelMediatorSendEnabled = viewModel.sendEnabled;
                }
                // Called even with a null LiveData, so a replaced view model's send-enabled value
                // stops being observed.
                updateLiveDataRegistration(0, viewModelMediatorSendEnabled);

                if (viewModelMediatorSendEnabled != null) {
                    // read viewModel.mediatorSendEnabled.getValue()
                    viewModelMediatorSendEnabledGetValue = viewModelMediatorSendEnabled.getValue();
                }

                // A null value or a missing view model unboxes to false, which later disables
                // cancelButton.
                viewModelMediatorSendEnabledValue = ViewDataBinding.safeUnbox(viewModelMediatorSendEnabledGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedImage
                    viewModelSelectedImage = viewModel.selectedImage;
                }
                updateLiveDataRegistration(1, viewModelSelectedImage);

                if (viewModelSelectedImage != null) {
                    // read viewModel.selectedImage.getValue()
                    viewModelSelectedImageValue = viewModelSelectedImage.getValue();
                }

                // With no image or no view model the text stays null, so mboundView5 is cleared.
                if (viewModelSelectedImageValue != null) {
                    viewModelSelectedImageText = viewModelSelectedImageValue.getName();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                updateLiveDataRegistration(2, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageValue = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTopic
                    viewModelSelectedTopic = viewModel.selectedTopic;
                }
                updateLiveDataRegistration(3, viewModelSelectedTopic);

                if (viewModelSelectedTopic != null) {
                    // read viewModel.selectedTopic.getValue()
                    viewModelSelectedTopicGetValue = viewModelSelectedTopic.getValue();
                }

                // A null topic unboxes to 0, which is what setCheckedByResId then receives.
                viewModelSelectedTopicValue = ViewDataBinding.safeUnbox(viewModelSelectedTopicGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasImage
                    viewModelHasImage = viewModel.hasImage;
                }
                updateLiveDataRegistration(4, viewModelHasImage);

                if (viewModelHasImage != null) {
                    // read viewModel.hasImage.getValue()
                    viewModelHasImageValueBoxed = viewModelHasImage.getValue();
                }

                viewModelHasImageValue = ViewDataBinding.safeUnbox(viewModelHasImageValueBoxed);
                // The negation drives titleView, e.g. hasImage null → false → titleView active.
                viewModelHasImageValueNot = ViewDataBinding.safeUnbox(!viewModelHasImageValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sending
                    viewModelSending = viewModel.sending;
                }
                updateLiveDataRegistration(5, viewModelSending);

                if (viewModelSending != null) {
                    // read viewModel.sending.getValue()
                    viewModelSendingGetValue = viewModelSending.getValue();
                }

                viewModelSendingValue = ViewDataBinding.safeUnbox(viewModelSendingGetValue);
                // The inverse of sending: true while idle, and a null sending value counts as
                // idle.
                viewModelSendingValueAndroidxDatabindingViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(!viewModelSendingValue);
        }
        // Writes use the same masks as the reads above, so each view is set only from values read
        // on this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelSelectedImageText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingAdapters.setVisible(this.mboundView5, viewModelHasImageValue);
            BindingAdapters.setActive(this.titleView, viewModelHasImageValueNot);
            BindingAdapters.setVisible(this.sendButton, viewModelHasImageValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            BindingAdapters.setVisible(this.mboundView8, viewModelSendingValue);
            // While sending, sendButton, messageInput and subjectButtonGroup are disabled and
            // cancelButton is hidden.
            this.sendButton.setEnabled(viewModelSendingValueAndroidxDatabindingViewDataBindingSafeUnbox);
            BindingAdapters.setVisible(this.cancelButton, viewModelSendingValueAndroidxDatabindingViewDataBindingSafeUnbox);
            this.messageInput.setEnabled(viewModelSendingValueAndroidxDatabindingViewDataBindingSafeUnbox);
            this.subjectButtonGroup.setEnabled(viewModelSendingValueAndroidxDatabindingViewDataBindingSafeUnbox);
        }
        // Reached only on the first pass or after invalidateAll, never from setViewModel alone.
        if ((dirtyFlags & 0x80L) != 0) {

            this.sendButton.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback2);
            // Caps the message field at 1500 characters; the watcher gets only the inverse
            // listener, with no before/on/after callbacks.
            TextViewBindingAdapter.setMaxLength(this.messageInput, 1500);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageInputandroidTextAttrChanged);
            this.headerView.setOnBackClick(mCallback4);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // cancelButton's enabled state follows send-enabled, apart from its sending-based
            // visibility above.
            this.cancelButton.setEnabled(viewModelMediatorSendEnabledValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.messageInput, viewModelMessageValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.subjectButtonGroup.setCheckedByResId(viewModelSelectedTopicValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Only a view model change or a full invalidate rebinds this, and a null view model is
            // passed on as the callback.
            this.subjectButtonGroup.setOnCheckedChangeCallback(viewModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // The view model is read on each click, so with none set every click is ignored.
        SettingsHelpSupportViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (sourceId == 1) {
            if (viewModelJavaLangObjectNull) {

                viewModel.router.close();
            }
        } else if (sourceId == 2) {
            if (viewModelJavaLangObjectNull) {

                viewModel.selectedImage.setValue(SettingsHelpSupportViewModel.EMPTY_IMAGE);
            }
        } else if (sourceId == 3) {
            if (viewModelJavaLangObjectNull) {

                viewModel.onSendClick();
            }
        }
    }

    /**
     * Zero means nothing pending; bits 0x1–0x20 follow observer slots 0–5.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mediatorSendEnabled
        flag 1 (0x2L): viewModel.selectedImage
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.selectedTopic
        flag 4 (0x10L): viewModel.hasImage
        flag 5 (0x20L): viewModel.sending
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): one-time bindings
    flag mapping end*/
}
