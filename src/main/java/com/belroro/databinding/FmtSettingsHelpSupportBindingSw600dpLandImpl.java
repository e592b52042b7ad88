/*
 * Binds a message form's views to a SettingsHelpSupportViewModel. Six LiveData values on the model
 * each own one dirty bit. A change to one of them, a new model, or a full invalidation sets bits
 * under the object lock, and executeBindings later takes those bits and rewrites only the views
 * they cover. Text typed into messageInput flows back into viewModel.message through an inverse
 * listener. Three click listeners come back through one switch that reaches the model's router,
 * its selected image and its send action. LiveData changes reach the views only while a lifecycle
 * owner is set on the binding.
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

public class FmtSettingsHelpSupportBindingSw600dpLandImpl extends com.belroro.databinding.FmtSettingsHelpSupportBinding implements OnClickListener.Listener {

    /**
     * Gives six views that carry no binding expression slots 9 to 14 of the array filled by
     * mapBindings, so they are found by id rather than by layout tag; this class reads no slot
     * above 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363230, 9);
        sViewsWithIds.put(2131363235, 10);
        sViewsWithIds.put(2131363236, 11);
        sViewsWithIds.put(2131363237, 12);
        sViewsWithIds.put(2131363234, 13);
        sViewsWithIds.put(2131363226, 14);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener messageInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs each time messageInput's text changes, through the watcher attached in the 0x80
        // block of executeBindings, and copies the text into viewModel.message; while no model is
        // set the text is dropped. The write makes message notify, so the next pass sets the same
        // text back, and the TextViewBindingAdapter text setter leaves the field untouched when
        // the text already matches, which ends the round trip.
        @Override
        public final void onChange() {
            // Inverse of viewModel.message
            // messageInput.getText()
            String messageInputGetText = TextViewBindingAdapter.getTextString(messageInput);
            // localize variables for thread safety
            SettingsHelpSupportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.message
                MutableSafeLiveData<String> viewModelMessage = viewModel.message;
                if (viewModelMessage != null) {
                    viewModelMessage.setValue(messageInputGetText);
                }
            }
        }
    };
    /* dirty flags
        0x1L: viewModel.subscribedChange
        0x2L: viewModel.selectedImage
        0x4L: viewModel.message
        0x8L: viewModel.selectedTopic
        0x10L: viewModel.hasImage
        0x20L: viewModel.sending
        0x40L: viewModel
        0x80L: everything (set by invalidateAll)
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final TextView mboundView5;
    /**
     * Progress bar from slot 8, shown while viewModel.sending is true; like mboundView5 from slot
     * 5 it has no field in the parent binding, so this class keeps it.
     */
    @NonNull
    public final ProgressBar mboundView8;
    // listeners
    @Nullable
    public final OnClickListener mCallback33;
    /**
     * Set as the header's back click; source id 1 calls viewModel.router.close().
     */
    @Nullable
    public final OnClickListener mCallback31;
    /**
     * Set as sendButton's click listener; source id 2 writes EMPTY_IMAGE into
     * viewModel.selectedImage.
     */
    @Nullable
    public final OnClickListener mCallback32;

    /**
     * mapBindings walks the tree under root and fills an array of 15 slots: tagged views at 0 to 8
     * and the id-mapped views at 9 to 14. The private constructor then casts them.
     */
    public FmtSettingsHelpSupportBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Passes slots 0 to 4, 6 and 7 to the parent binding as its named views and keeps slots 5 and
     * 8 here. A slot holding a view of another type fails its cast with ClassCastException.
     */
    private FmtSettingsHelpSupportBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextInputEditText) bindings[3]
            , (CheckableButtonGroupView) bindings[2]
            , (SettingsHeaderView) bindings[1]
            );
        this.mboundView5 = (TextView) bindings[5];
        // Each bound view's tag is cleared once mapping has read it, so layout tags do not stay on
        // the views; the root is then tagged with this binding under a fixed key so the binding
        // can be found from its root view.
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
        // associate the root view with this binding
        root.setTag(2131362126, this);
        // listeners
        mCallback33 = new OnClickListener(this, 3);
        // Each listener carries this binding and a source id, and a click comes back into
        // _internalCallbackOnClick with that id. The ids here must match the cases of that switch.
        mCallback31 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 2);
        // The dirty field starts with every bit set, and this call narrows it to 0x80 and
        // schedules the first pass. Because every mask in executeBindings contains 0x80, that pass
        // writes every view and registers every observer.
        invalidateAll();
    }

    /**
     * Stores the model before setting 0x40, so the pass that follows reads the new reference.
     * Every mask in executeBindings except the listener block contains 0x40, so each LiveData is
     * registered again against the new model, or dropped when it is null. notifyPropertyChanged
     * tells observers of the bindable property about the change.
     */
    @Override
    public final void setViewModel(@Nullable SettingsHelpSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // sourceId comes from the listeners built in the constructor: 1 for the header back click,
        // 2 for sendButton and 3 for cancelButton; any other id does nothing. Each case copies
        // mViewModel to a local, so the null check and the call see the same reference.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SettingsHelpSupportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.router.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SettingsHelpSupportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The new value sets bit 0x2 through the selectedImage observer, so
                    // mboundView5 is rebound from this image's name.
                    viewModel.selectedImage.setValue(SettingsHelpSupportViewModel.EMPTY_IMAGE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SettingsHelpSupportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSendClick();
                }
                break;
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, then works without it, so a change that
     * arrives during the pass sets fresh bits for the next pass. Values are read first and views
     * written after. Each group runs when its own bit, 0x40 or 0x80 is set. Example: after message
     * changes only 0x4 is set. 0x4 & 0xc4 is nonzero, so the text is read and written, while 0x4 &
     * 0xc2 is zero, so the image name is left alone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsHelpSupportViewModel viewModel = mViewModel;
        boolean viewModelSubscribedChangeGetValue = false;
        String selectedImageText = null;
        String viewModelMessageGetValue = null;
        int viewModelSelectedTopicGetValue = 0;
        boolean viewModelHasImageGetValue = false;
        boolean viewModelHasImageGetValueBoolean = false;
        boolean viewModelSendingGetValue = false;
        boolean viewModelSendingGetValueBoolean = false;

        // 0xff covers every flag, so the reads are skipped only when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {
            // The value read here is viewModel.sendEnabled, whatever the flag table calls it, and
            // it drives only cancelButton's enabled state below. A null model or value unboxes to
            // false.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelSubscribedChange = null;
                if (viewModel != null) {
                    // read viewModel.subscribedChange
                    viewModelSubscribedChange = viewModel.sendEnabled;
                }
                // Ties the LiveData to local field 0, so its change calls onFieldChange with id 0;
                // passing null drops the old observer.
                updateLiveDataRegistration(0, viewModelSubscribedChange);
                // read safeUnbox(viewModel.subscribedChange.getValue())
                viewModelSubscribedChangeGetValue = ViewDataBinding.safeUnbox(viewModelSubscribedChange != null ? (Boolean) viewModelSubscribedChange.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableSafeLiveData<Image> viewModelSelectedImage = null;
                if (viewModel != null) {
                    // read viewModel.selectedImage
                    viewModelSelectedImage = viewModel.selectedImage;
                }
                updateLiveDataRegistration(1, viewModelSelectedImage);
                Image viewModelSelectedImageGetValue = null;
                if (viewModelSelectedImage != null) {
                    viewModelSelectedImageGetValue = viewModelSelectedImage.getValue();
                }
                // No model or no image leaves selectedImageText null, and the text setter below
                // shows that as empty text.
                if (viewModelSelectedImageGetValue != null) {
                    selectedImageText = viewModelSelectedImageGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableSafeLiveData<String> viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.message;
                }
                updateLiveDataRegistration(2, viewModelMessage);
                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableSafeLiveData<Integer> viewModelSelectedTopic = null;
                if (viewModel != null) {
                    // read viewModel.selectedTopic
                    viewModelSelectedTopic = viewModel.selectedTopic;
                }
                updateLiveDataRegistration(3, viewModelSelectedTopic);
                // read safeUnbox(viewModel.selectedTopic.getValue())
                viewModelSelectedTopicGetValue = ViewDataBinding.safeUnbox(viewModelSelectedTopic != null ? viewModelSelectedTopic.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelHasImage = null;
                if (viewModel != null) {
                    // read viewModel.hasImage
                    viewModelHasImage = viewModel.hasImage;
                }
                updateLiveDataRegistration(4, viewModelHasImage);
                // read safeUnbox(viewModel.hasImage.getValue())
                viewModelHasImageGetValue = ViewDataBinding.safeUnbox(viewModelHasImage != null ? (Boolean) viewModelHasImage.getValue() : null);
                // read !viewModel.hasImage.getValue()
                viewModelHasImageGetValueBoolean = ViewDataBinding.safeUnbox(!viewModelHasImageGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableSafeLiveData<Boolean> viewModelSending = null;
                if (viewModel != null) {
                    // read viewModel.sending
                    viewModelSending = viewModel.sending;
                }
                updateLiveDataRegistration(5, viewModelSending);
                Boolean viewModelSendingGetValueBoxed = null;
                if (viewModelSending != null) {
                    // read viewModel.sending.getValue()
                    viewModelSendingGetValueBoxed = viewModelSending.getValue();
                }
                // read safeUnbox(viewModel.sending.getValue())
                viewModelSendingGetValue = ViewDataBinding.safeUnbox(viewModelSendingGetValueBoxed);
                // read !viewModel.sending.getValue()
                viewModelSendingGetValueBoolean = ViewDataBinding.safeUnbox(!viewModelSendingGetValue);
            }
        }
        // Each write uses the same mask as its read above, so a view is written only in a pass
        // that also refreshed its value.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, selectedImageText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisible(this.mboundView5, viewModelHasImageGetValue);
            // titleView follows the negated value, so it and mboundView5 get opposite flags from
            // hasImage.
            BindingAdapters.setVisibleOrInvisible(this.titleView, viewModelHasImageGetValueBoolean);
            BindingAdapters.setVisible(this.sendButton, viewModelHasImageGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.setVisible(this.mboundView8, viewModelSendingGetValue);
            this.sendButton.setEnabled(viewModelSendingGetValueBoolean);
            BindingAdapters.setVisible(this.cancelButton, viewModelSendingGetValueBoolean);
            this.messageInput.setEnabled(viewModelSendingGetValueBoolean);
            this.subjectButtonGroup.setEnabled(viewModelSendingGetValueBoolean);
        }
        // Only invalidateAll sets 0x80, so the click listeners, the 1500-character limit and the
        // text watcher are attached once per full invalidation, not on each data change. The
        // watcher forwards only to the inverse listener; its before, on and after callbacks are
        // null.
        if ((dirtyFlags & 0x80L) != 0) {
            this.sendButton.setOnClickListener(mCallback32);
            this.cancelButton.setOnClickListener(mCallback33);
            TextViewBindingAdapter.setMaxLength(this.messageInput, 1500);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageInputandroidTextAttrChanged);
            this.headerView.setOnBackClick(mCallback31);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.cancelButton.setEnabled(viewModelSubscribedChangeGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.subjectButtonGroup.setCheckedByResId(viewModelSelectedTopicGetValue);
        }
        // This runs only for a new model or a full invalidation. The model itself becomes the
        // checked-change callback, and a null model passes null.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.subjectButtonGroup.setOnCheckedChangeCallback(viewModel);
        }
    }

    /**
     * Returns true while any dirty bit is set, checked under the same lock that the setters and
     * change handlers use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the bits with 0x80 rather than adding to them; that is enough because every mask in
     * executeBindings contains 0x80.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Called when a registered LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, 0 to 5, and each cast must fit the object registered in that
     * slot. Returning true asks for a new pass; an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubscribedChange((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectedImage((MutableSafeLiveData<Image>) object, fieldId);
            case 2 :
                return onChangeMessage((MutableSafeLiveData<String>) object, fieldId);
            case 3 :
                return onChangeSelectedTopic((MutableSafeLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeHasImage((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeSending((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the one bit that its slot has in the flag table, and only for
     * fieldId 0, the id a LiveData change reports. Any other id returns false and leaves the bits
     * alone.
     */
    private boolean onChangeSubscribedChange(MediatorLiveData<Boolean> SubscribedChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedImage(MutableSafeLiveData<Image> SelectedImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(MutableSafeLiveData<String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedTopic(MutableSafeLiveData<Integer> SelectedTopic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds three views, so a hasImage change rebinds mboundView5, titleView and
     * sendButton together.
     */
    private boolean onChangeHasImage(LiveData<Boolean> HasImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSending(MutableSafeLiveData<Boolean> Sending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
