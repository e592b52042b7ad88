/*
 * Binds a player translation screen to a PlayerTranslateViewModel. The subtitle index and
 * subtitles-enabled LiveData drive the primary button group and the container's opacity, the audio
 * index drives the secondary group, and the view model's two group listeners are attached to the
 * groups, while tapping the frame layout closes through the player router. Setters, invalidateAll
 * and LiveData callbacks set bits in dirtyFlags under synchronized(this) and request a rebind;
 * executeBindings then takes and clears the bits and touches only the views whose masks match.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.player.translate.PlayerTranslateViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.OnGroupCheckedListener;

public class FmtPlayerTranslateBindingImpl extends FmtPlayerTranslateBinding implements OnClickListener.Listener {

    /**
     * Resolves the container id by resource id to index 5 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 5);
    }

    /**
     * Bits: 0x1 audio index changed, 0x2 subtitle index changed, 0x4 subtitles-enabled changed,
     * 0x8 view model replaced, 0x10 full rebind; 0x20 and 0x40 are set only inside
     * executeBindings. The value is -1 until invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    public FmtPlayerTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, indices 0 to 5, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FmtPlayerTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves LiveData slots 0 (audio index), 1 (subtitle index) and 2 (subtitles
        // enabled), matching onFieldChange.
        super(bindingComponent, root, 3
            , (CheckableButtonGroupView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (CheckableButtonGroupView) bindings[2]
            );
        this.primaryGroup.setTag(null);
        this.container.setTag(null);
        this.secondaryGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131362037, this);
        // The single listener uses source id 1, and onClick does not inspect the id.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings tests, so this bit alone redoes all
                // bindings, including attaching the click listener.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PlayerTranslateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18, so a new model re-reads all three
            // LiveData and re-attaches both group listeners.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration calls in executeBindings; an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedAudioIndex(fieldId);
            case 1 :
                return onChangeSelectedSubtitleIndex(fieldId);
            case 2 :
                return onChangeSubtitlesEnabled(fieldId);
        }
        return false;
    }

    public final boolean onChangeSubtitlesEnabled(int fieldId) {
        // Only field id 0 counts as a value change; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeSelectedSubtitleIndex(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeSelectedAudioIndex(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PlayerTranslateViewModel viewModel = mViewModel;
        // While no model is set, the tap is ignored.
        if (viewModel != null) {
            viewModel.getPlayerRouter().close();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so changes arriving mid-pass set fresh
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerTranslateViewModel viewModel = mViewModel;
        int viewModelSelectedAudioIndexValue;
        int viewModelSelectedSubtitleIndexValue;
        OnGroupCheckedListener viewModelVoiceGroupListener;
        OnGroupCheckedListener viewModelSubtitlesGroupListener;
        boolean viewModelSubtitlesEnabledValue;
        float containerAlpha;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is audio (0x1), model (0x8) and full rebind (0x10) together, so a subtitle-only
            // change skips this block.
            if ((dirtyFlags & 0x19L) != 0) {
                MutableSafeLiveData<Integer> viewModelSelectedAudioIndex;
                if (viewModel != null) {
                    viewModelSelectedAudioIndex = viewModel.getSelectedAudioIndex();
                } else {
                    viewModelSelectedAudioIndex = null;
                }
                updateLiveDataRegistration(0, viewModelSelectedAudioIndex);
                // safeUnbox turns a missing or null value into 0, in which case the secondary
                // group is set to position 0.
                viewModelSelectedAudioIndexValue = ViewDataBinding.safeUnbox(viewModelSelectedAudioIndex != null ? viewModelSelectedAudioIndex.getValue() : null);
            } else {
                viewModelSelectedAudioIndexValue = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableSafeLiveData<Integer> viewModelSelectedSubtitleIndex;
                if (viewModel != null) {
                    viewModelSelectedSubtitleIndex = viewModel.getSelectedSubtitleIndex();
                } else {
                    viewModelSelectedSubtitleIndex = null;
                }
                updateLiveDataRegistration(1, viewModelSelectedSubtitleIndex);
                viewModelSelectedSubtitleIndexValue = ViewDataBinding.safeUnbox(viewModelSelectedSubtitleIndex != null ? viewModelSelectedSubtitleIndex.getValue() : null);
            } else {
                viewModelSelectedSubtitleIndexValue = 0;
            }
            // The listeners come from plain getters rather than LiveData, so they refresh only on
            // a new model or a full rebind; with no model both become null and are passed to the
            // groups as null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelVoiceGroupListener = viewModel.getOnVoiceGroupCheckedListener();
                viewModelSubtitlesGroupListener = viewModel.getOnSubtitlesGroupCheckedListener();
            } else {
                viewModelVoiceGroupListener = null;
                viewModelSubtitlesGroupListener = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableSafeLiveData<Boolean> viewModelSubtitlesEnabled;
                if (viewModel != null) {
                    viewModelSubtitlesEnabled = viewModel.getSubtitlesEnabled();
                } else {
                    viewModelSubtitlesEnabled = null;
                }
                updateLiveDataRegistration(2, viewModelSubtitlesEnabled);
                // A null value unboxes to false; for example, with no model the value is false, so
                // the primary group is disabled and the container alpha is 0.5.
                viewModelSubtitlesEnabledValue = ViewDataBinding.safeUnbox(viewModelSubtitlesEnabled != null ? viewModelSubtitlesEnabled.getValue() : null);
                if(viewModelSubtitlesEnabledValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // the container is dimmed while subtitles are disabled
                containerAlpha = viewModelSubtitlesEnabledValue ? 1.0f : 0.5f;
            } else {
                viewModelSubtitlesEnabledValue = false;
                // This 0.0f default is never applied, because setAlpha runs only under the same
                // 0x1c mask that computes the real value.
                containerAlpha = 0.0f;
            }
        } else {
            viewModelVoiceGroupListener = null;
            viewModelSubtitlesGroupListener = null;
            viewModelSubtitlesEnabledValue = false;
            viewModelSelectedSubtitleIndexValue = 0;
            viewModelSelectedAudioIndexValue = 0;
            containerAlpha = 0.0f;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The primary group reflects the subtitle index, while the secondary group further
            // down reflects the audio index.
            this.primaryGroup.setCheckedByPos(viewModelSelectedSubtitleIndexValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.primaryGroup.setEnabled(viewModelSubtitlesEnabledValue);
            // setAlpha is called only on API level 11 or later.
            if(ViewDataBinding.SDK_INT >= 11) {
                this.container.setAlpha(containerAlpha);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.primaryGroup.setOnCheckedChangeCallback(viewModelSubtitlesGroupListener);
            this.secondaryGroup.setOnCheckedChangeCallback(viewModelVoiceGroupListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.secondaryGroup.setCheckedByPos(viewModelSelectedAudioIndexValue);
        }
        // The click listener is a final field, so it is set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.frameLayout.setOnClickListener(this.clickListener);
        }
    }
}
