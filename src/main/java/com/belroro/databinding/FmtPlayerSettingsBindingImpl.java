/*
 * Binds the player settings screen to PlayerSettingsViewModel. Eight LiveData values drive checked
 * positions, enabled state, alpha, visibility and texts, and the model's listeners are attached to
 * the three button groups and the switch. Three clickable views are routed through numbered
 * OnClickListener callbacks into onClick, which calls the model bound at click time. Each observed
 * LiveData and the model own one bit of mDirtyFlags. Change callbacks and setViewModel set bits
 * under the lock and request a rebind, and executeBindings re-reads and writes only the parts
 * whose bits are set.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.player.settings.PlayerSettingsViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.OnDisabledClickListener;
import com.belroro.widget.OnGroupCheckedListener;
import com.belroro.widget.OnSwitchChangeListener;
import com.belroro.widget.SettingsSwitchView;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Bits: 0x1 voice index, 0x2 loading, 0x4 speed label, 0x8 subtitles enabled, 0x10 quality index,
 * 0x20 subtitle index, 0x40 subtitles disabled, 0x80 subtitle style text, 0x100 view model, 0x200
 * full refresh. Each value mask in executeBindings adds 0x300, so a model change or a full refresh
 * re-reads every value.
 */
public class FmtPlayerSettingsBindingImpl extends FmtPlayerSettingsBinding implements OnClickListener.Listener {

    /**
     * Maps three view ids to bindings slots 12, 13 and 14 so mapBindings places those views; slot
     * 14 becomes containerFrame.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final SettingsSwitchView mboundView11;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    /**
     * Click callbacks with source ids 1, 2 and 3; onClick tells them apart only by that id.
     */
    @Nullable
    public final OnClickListener mCallback11;
    @Nullable
    public final OnClickListener mCallback12;
    @Nullable
    public final OnClickListener mCallback13;
    /**
     * Reused across passes and pointed at the current model each time; it stays null until a pass
     * runs with a non-null model.
     */
    public OnSwitchChangeListenerImpl mViewModelOnSwitchChangeListener;

    static {
        sViewsWithIds.put(2131362258, 12);
        sViewsWithIds.put(2131362594, 13);
        sViewsWithIds.put(2131362257, 14);
    }

    public FmtPlayerSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 15 slots from the inflated root using the id table above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FmtPlayerSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view each base field gets: 14 containerFrame, 6 firstGroup,
        // 4 secondGroup, 3 thirdGroup, 1 lastFrame.
        super(bindingComponent, root
            , (FrameLayout) bindings[14]
            , (CheckableButtonGroupView) bindings[6]
            , (CheckableButtonGroupView) bindings[4]
            , (CheckableButtonGroupView) bindings[3]
            , (FrameLayout) bindings[1]
            );
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.thirdGroup.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (SettingsSwitchView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.lastFrame.setTag(null);
        setRootTag(root);
        // The callbacks exist before invalidateAll, so the full-refresh pass has them to attach.
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
    public final void setViewModel(@Nullable PlayerSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoiceIndex((MutableSafeLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((MutableSafeLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentSpeedLabel((MutableSafeLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitlesEnabled((MutableSafeLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelQualityIndex((MutableSafeLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedSubtitleIndex((MutableSafeLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSubtitlesDisabled((MutableSafeLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitleStyle((MutableSafeLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the bit and returns true; every handler below follows the same rule
     * with its own bit.
     */
    private boolean onChangeVoiceIndex(MutableSafeLiveData<Integer> VoiceIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableSafeLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSpeedLabel(MutableSafeLiveData<String> ViewModelCurrentSpeedLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitlesEnabled(MutableSafeLiveData<Boolean> ViewModelSubtitlesEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQualityIndex(MutableSafeLiveData<Integer> ViewModelQualityIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedSubtitleIndex(MutableSafeLiveData<Integer> ViewModelSelectedSubtitleIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitlesDisabled(MutableSafeLiveData<Boolean> ViewModelSubtitlesDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleStyle(MutableSafeLiveData<String> ViewModelSubtitleStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSubtitlesEnabledStateGetValue = false;
        int viewModelSelectedQualityIndexGetValue = 0;
        float viewModelSubtitlesDisabledAlpha = 0.0f;
        String viewModelSubtitleStyleTextGetValue = null;
        MutableSafeLiveData<String> viewModelSubtitleStyleText = null;
        MutableSafeLiveData<String> viewModelCurrentSpeedLabel = null;
        MutableSafeLiveData<Boolean> viewModelSubtitlesDisabled = null;
        MutableSafeLiveData<Integer> viewModelSelectedQualityIndex = null;
        MutableSafeLiveData<Boolean> viewModelIsLoading = null;
        MutableSafeLiveData<Boolean> viewModelSubtitlesEnabledState = null;
        MutableSafeLiveData<Integer> viewModelSelectedSubtitleIndex = null;
        MutableSafeLiveData<Integer> viewModelSelectedVoiceIndex = null;
        int viewModelSelectedVoiceIndexGetValue = 0;
        int viewModelSelectedSubtitleIndexGetValue = 0;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelSubtitlesDisabledGetValue = false;
        String viewModelCurrentSpeedLabelGetValue = null;
        OnGroupCheckedListener viewModelVoiceGroupListener = null;
        OnGroupCheckedListener viewModelQualityGroupListener = null;
        OnDisabledClickListener viewModelSubtitlesDisabledClickListener = null;
        OnGroupCheckedListener viewModelSubtitlesGroupListener = null;
        OnSwitchChangeListenerImpl viewModelOnSwitchChangeListener = null;
        PlayerSettingsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read block moves the observer for its local id to the model's current LiveData,
            // or drops it when the model is null, then reads the value; safeUnbox turns a missing
            // LiveData or null value into 0 or false. Example: a null voice index gives 0, so
            // secondGroup checks position 0.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedVoiceIndex
                        viewModelSelectedVoiceIndex = viewModel.getSelectedVoiceIndex();
                    }
                updateLiveDataRegistration(0, viewModelSelectedVoiceIndex);

                    viewModelSelectedVoiceIndexGetValue = ViewDataBinding.safeUnbox(viewModelSelectedVoiceIndex != null ? viewModelSelectedVoiceIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                updateLiveDataRegistration(1, viewModelIsLoading);

                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            // String values stay null when the model, the LiveData or its value is null.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentSpeedLabel
                        viewModelCurrentSpeedLabel = viewModel.getCurrentSpeedLabel();
                    }
                updateLiveDataRegistration(2, viewModelCurrentSpeedLabel);


                    if (viewModelCurrentSpeedLabel != null) {
                        // read viewModel.currentSpeedLabel.getValue()
                        viewModelCurrentSpeedLabelGetValue = viewModelCurrentSpeedLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitlesEnabledState
                        viewModelSubtitlesEnabledState = viewModel.getSubtitlesEnabledState();
                    }
                updateLiveDataRegistration(3, viewModelSubtitlesEnabledState);

                    viewModelSubtitlesEnabledStateGetValue = ViewDataBinding.safeUnbox(viewModelSubtitlesEnabledState != null ? viewModelSubtitlesEnabledState.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedQualityIndex
                        viewModelSelectedQualityIndex = viewModel.getSelectedQualityIndex();
                    }
                updateLiveDataRegistration(4, viewModelSelectedQualityIndex);

                    viewModelSelectedQualityIndexGetValue = ViewDataBinding.safeUnbox(viewModelSelectedQualityIndex != null ? viewModelSelectedQualityIndex.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedSubtitleIndex
                        viewModelSelectedSubtitleIndex = viewModel.getSelectedSubtitleIndex();
                    }
                updateLiveDataRegistration(5, viewModelSelectedSubtitleIndex);

                    viewModelSelectedSubtitleIndexGetValue = ViewDataBinding.safeUnbox(viewModelSelectedSubtitleIndex != null ? viewModelSelectedSubtitleIndex.getValue() : null);
            }
            // A null value unboxes to false, giving alpha 1.0 and an enabled firstGroup below.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitlesDisabled
                        viewModelSubtitlesDisabled = viewModel.getSubtitlesDisabled();
                    }
                updateLiveDataRegistration(6, viewModelSubtitlesDisabled);

                    viewModelSubtitlesDisabledGetValue = ViewDataBinding.safeUnbox(viewModelSubtitlesDisabled != null ? viewModelSubtitlesDisabled.getValue() : null);
                // Records which alpha branch applies in the local copy only; mDirtyFlags itself is
                // not changed here.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelSubtitlesDisabledGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // dim the subtitles row while the group is disabled
                    viewModelSubtitlesDisabledAlpha = (viewModelSubtitlesDisabledGetValue) ? 0.5f : 1.0f;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleStyleText
                        viewModelSubtitleStyleText = viewModel.getSubtitleStyleText();
                    }
                updateLiveDataRegistration(7, viewModelSubtitleStyleText);


                    if (viewModelSubtitleStyleText != null) {
                        // read viewModel.subtitleStyleText.getValue()
                        viewModelSubtitleStyleTextGetValue = viewModelSubtitleStyleText.getValue();
                    }
            }
            // Listeners are fetched only when the model changes or on a full refresh, not when a
            // LiveData value changes; with a null model all stay null and the views below receive
            // null listeners.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    viewModelQualityGroupListener = viewModel.getOnVideoQualityGroupCheckedListener();
                    viewModelSubtitlesDisabledClickListener = viewModel.getOnDisabledClickListener();
                    viewModelVoiceGroupListener = viewModel.getOnVoiceGroupCheckedListener();
                    viewModelSubtitlesGroupListener = viewModel.getOnSubtitlesGroupCheckedListener();

                            // The listener object is created once and its value reset each time,
                            // so the switch calls whichever model was bound last.
                            if (mViewModelOnSwitchChangeListener == null) {
                                mViewModelOnSwitchChangeListener = new OnSwitchChangeListenerImpl();
                            }
                            viewModelOnSwitchChangeListener = mViewModelOnSwitchChangeListener;
                            viewModelOnSwitchChangeListener.value = viewModel;
                }
            }
        }
        // Each view write is guarded by its own bits, so an unchanged LiveData leaves its view
        // alone; firstGroup takes the subtitle index, secondGroup the voice index, thirdGroup the
        // quality index.
        if ((dirtyFlags & 0x320L) != 0) {

            this.firstGroup.setCheckedByPos(viewModelSelectedSubtitleIndexGetValue);
        }
        // Disabling firstGroup and dimming mboundView5 come from the same value, so the row is
        // dimmed exactly while its group is disabled.
        if ((dirtyFlags & 0x340L) != 0) {

            this.firstGroup.setEnabled(!viewModelSubtitlesDisabledGetValue);
            if(ViewDataBinding.SDK_INT >= 11) {
                this.mboundView5.setAlpha(viewModelSubtitlesDisabledAlpha);
            }
        }
        // Attached in the same bits as the fetch above, so the views hold the listeners of the
        // model bound last.
        if ((dirtyFlags & 0x300L) != 0) {

            this.firstGroup.setOnCheckedChangeCallback(viewModelSubtitlesGroupListener);
            this.firstGroup.setOnDisabledClickListener(viewModelSubtitlesDisabledClickListener);
            this.secondGroup.setOnCheckedChangeCallback(viewModelVoiceGroupListener);
            this.thirdGroup.setOnCheckedChangeCallback(viewModelQualityGroupListener);
            this.mboundView11.setOnSwitchChangeListener(viewModelOnSwitchChangeListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.secondGroup.setCheckedByPos(viewModelSelectedVoiceIndexGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.thirdGroup.setCheckedByPos(viewModelSelectedQualityIndexGetValue);
        }
        // A null loading value unboxes to false, which is then passed to thirdGroup.setEnabled and
        // to setVisible for mboundView2.
        if ((dirtyFlags & 0x302L) != 0) {

            this.thirdGroup.setEnabled(viewModelIsLoadingGetValue);
            BindingAdapters.setVisible(this.mboundView2, viewModelIsLoadingGetValue);
        }
        // The speed label goes to mboundView10 and, in the last block, the subtitle style text
        // goes to mboundView8.
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelCurrentSpeedLabelGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView11.setIsChecked(viewModelSubtitlesEnabledStateGetValue);
        }
        // The three callbacks never change, so they are attached only on a full refresh: lastFrame
        // gets id 1, mboundView7 id 2, mboundView9 id 3.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView7.setOnClickListener(mCallback12);
            this.mboundView9.setOnClickListener(mCallback13);
            this.lastFrame.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelSubtitleStyleTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnSwitchChangeListenerImpl implements OnSwitchChangeListener {
        /**
         * Set in executeBindings before this listener is attached; onSwitchChanged passes the new
         * switch state to the model's onSmartPauseSwitchChange.
         */
        public PlayerSettingsViewModel value;
        @Override
        public final void onSwitchChanged(boolean newState) {
            PlayerSettingsViewModel Value = this.value;
            Value.onSmartPauseSwitchChange(newState);
        }
    }
    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // Source id 1 (lastFrame) closes through the model's router, id 2 (mboundView7) opens
        // subtitle settings through it, and id 3 (mboundView9) calls onSpeedClick. Any other id,
        // or a null model, does nothing, because the model is read at click time.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    PlayerSettingsViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onSpeedClick();
                    }
                }
            } else {
                PlayerSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getPlayerRouter().openSubtitlesSettings();
                }
            }
        } else {
            PlayerSettingsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getPlayerRouter().close();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
