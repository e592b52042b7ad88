/*
 * Binds a player settings screen to a PlayerSettingsViewModel: eight LiveData values drive three
 * CheckableButtonGroupView selections, a switch, two text views, an enabled state and an alpha,
 * while listeners from the view model and three click callbacks are attached to the views. Each
 * source change sets one bit in mDirtyFlags and requests a rebind; the changes arrive through
 * onFieldChange, setViewModel or invalidateAll. executeBindings later takes and clears the bits
 * under the lock and updates only the views whose bits are set. Bits 0x100 (new view model) and
 * 0x200 (full refresh) sit in every mask, so either one re-reads every value and re-registers
 * every LiveData observer. Clicks come back through onCallbackClick, which routes by source id to
 * whatever view model is current at click time.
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

public class FmtPlayerSettingsBindingSw600dpLandImpl extends FmtPlayerSettingsBinding implements OnClickListener.Listener {

    /**
     * Maps view id resources to binding array slots 12, 13 and 14 for views that mapBindings finds
     * by id; slot 14 is the FrameLayout passed first to the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362258, 12);
        sViewsWithIds.put(2131362594, 13);
        sViewsWithIds.put(2131362257, 14);
    }
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SettingsSwitchView switchView;
    @NonNull
    public final LinearLayout subtitlesLayout;
    @NonNull
    public final LinearLayout alphaLayout;
    @NonNull
    public final LinearLayout firstOptionLayout;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final LinearLayout secondOptionLayout;
    /**
     * The three click listeners carry source ids 3 (speed), 1 (detail panel) and 2 (subtitle
     * style), set in the constructor; each click returns to onCallbackClick with its id.
     */
    @Nullable
    public final OnClickListener speedClickListener;
    @Nullable
    public final OnClickListener detailPanelClickListener;
    @Nullable
    public final OnClickListener subtitleStyleClickListener;
    /**
     * Cached switch adapter, created on the first rebind that has a view model and reused
     * afterwards; its value field is repointed at the current view model on each such pass.
     */
    public OnSwitchChangeListenerImpl switchListener;
    /**
     * Pending-work bits: 0x1 to 0x80 are the eight LiveData fields in onFieldChange order, 0x100 a
     * new view model and 0x200 a full refresh. It starts with every bit set, and the constructor's
     * invalidateAll then replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;

    public FmtPlayerSettingsBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array with the root in slot 0, the tagged views and the
        // views listed in sViewsWithIds; the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FmtPlayerSettingsBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-type mapping must match the layout: if a slot holds a different view class,
        // these casts throw ClassCastException during construction.
        super(bindingComponent, root, (FrameLayout) bindings[14], (CheckableButtonGroupView) bindings[6],
                (CheckableButtonGroupView) bindings[4], (CheckableButtonGroupView) bindings[3], (FrameLayout) bindings[1]);
        // Tags are cleared once each view has been placed in its slot.
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.thirdGroup.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.switchView = (SettingsSwitchView) bindings[11];
        this.switchView.setTag(null);
        this.subtitlesLayout = (LinearLayout) bindings[2];
        this.subtitlesLayout.setTag(null);
        this.alphaLayout = (LinearLayout) bindings[5];
        this.alphaLayout.setTag(null);
        this.firstOptionLayout = (LinearLayout) bindings[7];
        this.firstOptionLayout.setTag(null);
        this.summaryView = (TextView) bindings[8];
        this.summaryView.setTag(null);
        this.secondOptionLayout = (LinearLayout) bindings[9];
        this.secondOptionLayout.setTag(null);
        this.lastFrame.setTag(null);
        setRootTag(root);
        // Each OnClickListener stores this binding and a source id, and onCallbackClick dispatches
        // on that id, so these ids must match its branches.
        speedClickListener = new OnClickListener(this, 3);
        detailPanelClickListener = new OnClickListener(this, 1);
        subtitleStyleClickListener = new OnClickListener(this, 2);
        // Schedules the first full pass; until it runs, the views hold no bound values or
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, which is harmless here: 0x200 alone matches every mask in
        // executeBindings, so any bits it overwrites are covered anyway.
        synchronized(this) {
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedVoiceIndex((MutableSafeLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((MutableSafeLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentSpeedLabel((MutableSafeLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitlesEnabledState((MutableSafeLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedQualityIndex((MutableSafeLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedSubtitleIndex((MutableSafeLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSubtitlesDisabled((MutableSafeLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitleStyleText((MutableSafeLiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelSelectedVoiceIndex(MutableSafeLiveData<Integer> ViewModelSelectedVoiceIndex, int fieldId) {
        // Sets bit 0x1 only for a whole-object change; any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2 for the loading flag; the handlers below use 0x4 to 0x80 in the
     * order of onFieldChange.
     */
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
    private boolean onChangeViewModelSubtitlesEnabledState(MutableSafeLiveData<Boolean> ViewModelSubtitlesEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedQualityIndex(MutableSafeLiveData<Integer> ViewModelSelectedQualityIndex, int fieldId) {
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
    private boolean onChangeViewModelSubtitleStyleText(MutableSafeLiveData<String> ViewModelSubtitleStyleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PlayerSettingsViewModel ViewModel) {
        // The field is written before the lock is taken; bit 0x100 then makes the next pass
        // re-read every LiveData and listener from the new view model, or clear them all when it
        // is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100;
        }
        // Notifies observers of this bindable property, then schedules the rebind.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerSettingsViewModel viewModel = mViewModel;
        // Each value falls back to its default only when its own mask is clear, and the matching
        // view write below is skipped in that case.
        float subtitlesAlpha = 0.0F;
        OnGroupCheckedListener viewModelQualityGroupListener;
        int voiceIndex;
        String currentSpeedLabel;
        boolean subtitlesEnabledState;
        int qualityIndex;
        String subtitleStyleText;
        boolean subtitlesEnabled;
        int subtitleIndex;
        OnDisabledClickListener viewModelSubtitlesDisabledClickListener;
        OnGroupCheckedListener viewModelSubtitlesGroupListener;
        OnGroupCheckedListener viewModelVoiceGroupListener;
        OnSwitchChangeListenerImpl viewModelSwitchListener;
        boolean isLoading;

        if ((dirtyFlags & 0x3ffL) != 0) {
            // Listeners are fetched on a new view model or a full refresh; with no view model they
            // stay null and are later set to null on the views, which detaches the previous ones.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelQualityGroupListener = viewModel.getOnVideoQualityGroupCheckedListener();
                viewModelSubtitlesDisabledClickListener = viewModel.getOnDisabledClickListener();
                viewModelSwitchListener = switchListener;
                // Reusing the cached adapter keeps the same listener object on switchView across
                // rebinds; only its target view model changes.
                if (viewModelSwitchListener == null) {
                    viewModelSwitchListener = new OnSwitchChangeListenerImpl();
                    switchListener = viewModelSwitchListener;
                }
                viewModelSwitchListener.value = viewModel;
                viewModelVoiceGroupListener = viewModel.getOnVoiceGroupCheckedListener();
                viewModelSubtitlesGroupListener = viewModel.getOnSubtitlesGroupCheckedListener();
            } else {
                viewModelQualityGroupListener = null;
                viewModelSubtitlesDisabledClickListener = null;
                viewModelSwitchListener = null;
                viewModelVoiceGroupListener = null;
                viewModelSubtitlesGroupListener = null;
            }
            // Each LiveData block runs when its own bit or 0x300 is set. It re-registers the
            // current LiveData under its local field id so that later changes arrive through
            // onFieldChange, then unboxes the value, with a missing view model or value giving 0.
            // Example: a voice change sets 0x1; since 0x1 & 0x301 is non-zero, only this block and
            // the secondGroup update run.
            if ((dirtyFlags & 0x301L) != 0) {
                MutableSafeLiveData<Integer> viewModelSelectedVoiceIndex = viewModel != null ? viewModel.getSelectedVoiceIndex() : null;
                updateLiveDataRegistration(0, viewModelSelectedVoiceIndex);
                voiceIndex = ViewDataBinding.safeUnbox(viewModelSelectedVoiceIndex != null ? viewModelSelectedVoiceIndex.getValue() : null);
            } else {
                voiceIndex = 0;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableSafeLiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(1, viewModelIsLoading);
                isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                MutableSafeLiveData<String> viewModelCurrentSpeedLabel = viewModel != null ? viewModel.getCurrentSpeedLabel() : null;
                updateLiveDataRegistration(2, viewModelCurrentSpeedLabel);
                currentSpeedLabel = viewModelCurrentSpeedLabel != null ? viewModelCurrentSpeedLabel.getValue() : null;
            } else {
                currentSpeedLabel = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                MutableSafeLiveData<Boolean> viewModelSubtitlesEnabledState = viewModel != null ? viewModel.getSubtitlesEnabledState() : null;
                updateLiveDataRegistration(3, viewModelSubtitlesEnabledState);
                subtitlesEnabledState = ViewDataBinding.safeUnbox(viewModelSubtitlesEnabledState != null ? viewModelSubtitlesEnabledState.getValue() : null);
            } else {
                subtitlesEnabledState = false;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                MutableSafeLiveData<Integer> viewModelSelectedQualityIndex = viewModel != null ? viewModel.getSelectedQualityIndex() : null;
                updateLiveDataRegistration(4, viewModelSelectedQualityIndex);
                qualityIndex = ViewDataBinding.safeUnbox(viewModelSelectedQualityIndex != null ? viewModelSelectedQualityIndex.getValue() : null);
            } else {
                qualityIndex = 0;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                MutableSafeLiveData<Integer> viewModelSelectedSubtitleIndex = viewModel != null ? viewModel.getSelectedSubtitleIndex() : null;
                updateLiveDataRegistration(5, viewModelSelectedSubtitleIndex);
                subtitleIndex = ViewDataBinding.safeUnbox(viewModelSelectedSubtitleIndex != null ? viewModelSelectedSubtitleIndex.getValue() : null);
            } else {
                subtitleIndex = 0;
            }
            long subtitlesDisabledDirty = dirtyFlags & 0x340L;
            if (subtitlesDisabledDirty != 0) {
                MutableSafeLiveData<Boolean> viewModelSubtitlesDisabled = viewModel != null ? viewModel.getSubtitlesDisabled() : null;
                updateLiveDataRegistration(6, viewModelSubtitlesDisabled);
                // The view model exposes a disabled flag, so it is inverted here. A null value
                // unboxes to false and therefore counts as enabled, giving alpha 1.0.
                subtitlesEnabled = !ViewDataBinding.safeUnbox(viewModelSubtitlesDisabled != null ? viewModelSubtitlesDisabled.getValue() : null);
                if (subtitlesDisabledDirty != 0) {
                    dirtyFlags |= subtitlesEnabled ? 0x800L : 0x400L;
                }
                // dim the subtitles group while it is not enabled
                subtitlesAlpha = subtitlesEnabled ? 1.0F : 0.5F;
            } else {
                subtitlesEnabled = false;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                MutableSafeLiveData<String> viewModelSubtitleStyleText = viewModel != null ? viewModel.getSubtitleStyleText() : null;
                updateLiveDataRegistration(7, viewModelSubtitleStyleText);
                subtitleStyleText = viewModelSubtitleStyleText != null ? viewModelSubtitleStyleText.getValue() : null;
            } else {
                subtitleStyleText = null;
            }
        } else {
            // Reached only when no bit within 0x3ff is set, and then none of the view updates
            // below match either.
            subtitlesAlpha = 0.0F;
            subtitlesEnabled = false;
            qualityIndex = 0;
            isLoading = false;
            viewModelQualityGroupListener = null;
            subtitleIndex = 0;
            viewModelSubtitlesGroupListener = null;
            viewModelSubtitlesDisabledClickListener = null;
            viewModelSwitchListener = null;
            viewModelVoiceGroupListener = null;
            voiceIndex = 0;
            currentSpeedLabel = null;
            subtitlesEnabledState = false;
            subtitleStyleText = null;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // On a full pass the selection is applied before this pass's group listeners are
            // attached further down.
            this.firstGroup.setCheckedByPos(subtitleIndex);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Both firstGroup's enabled state and alphaLayout's alpha follow the inverted disabled
            // flag.
            this.firstGroup.setEnabled(subtitlesEnabled);
            // View.setAlpha exists from API level 11, hence the guard.
            if (ViewDataBinding.SDK_INT >= 11) {
                alphaLayout.setAlpha(subtitlesAlpha);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.firstGroup.setOnCheckedChangeCallback(viewModelSubtitlesGroupListener);
            this.firstGroup.setOnDisabledClickListener(viewModelSubtitlesDisabledClickListener);
            this.secondGroup.setOnCheckedChangeCallback(viewModelVoiceGroupListener);
            this.thirdGroup.setOnCheckedChangeCallback(viewModelQualityGroupListener);
            // All five listeners are swapped together, so after a new view model no view keeps a
            // listener taken from the earlier one.
            this.switchView.setOnSwitchChangeListener(viewModelSwitchListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.secondGroup.setCheckedByPos(voiceIndex);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.thirdGroup.setCheckedByPos(qualityIndex);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // titleView displays the current speed label.
            TextViewBindingAdapter.setText(this.titleView, currentSpeedLabel);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.switchView.setIsChecked(subtitlesEnabledState);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // setVisible receives the loading flag for subtitlesLayout.
            BindingAdapters.setVisible(this.subtitlesLayout, isLoading);
        }
        // These listeners never change, so they are attached only on a full refresh (0x200), not
        // on a view model change; their callbacks read mViewModel at click time instead.
        if ((dirtyFlags & 0x200L) != 0) {
            this.firstOptionLayout.setOnClickListener(subtitleStyleClickListener);
            this.secondOptionLayout.setOnClickListener(speedClickListener);
            this.lastFrame.setOnClickListener(detailPanelClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // summaryView displays the subtitle style text.
            TextViewBindingAdapter.setText(this.summaryView, subtitleStyleText);
        }
    }

    // Listener Stub Implementations
    public static class OnSwitchChangeListenerImpl implements OnSwitchChangeListener {
        /**
         * Must be set before the switch fires; executeBindings assigns it before attaching this
         * adapter to switchView.
         */
        public PlayerSettingsViewModel value;

        @Override
        public final void onSwitchChanged(boolean isChecked) {
            // Forwards the new checked state to the view model's smart-pause handler.
            this.value.onSmartPauseSwitchChange(isChecked);
        }
    }

    /**
     * Source id 1 (lastFrame) closes through the player router, 2 (firstOptionLayout) opens
     * subtitle settings, and 3 (secondOptionLayout) calls onSpeedClick. Each branch reads
     * mViewModel at click time and does nothing when it is null.
     */
    @Override
    public final void onCallbackClick(View view, int sourceId) {
        if (sourceId == 1) {
            PlayerSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPlayerRouter().close();
            }
        } else if (sourceId == 2) {
            PlayerSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPlayerRouter().openSubtitlesSettings();
            }
        } else if (sourceId == 3) {
            PlayerSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onSpeedClick();
            }
        }
    }
}
