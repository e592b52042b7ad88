/*
 * Binds the player header to the view model's live values. These supply the entity title, the
 * age-mark image, the progress text, and the visibility of the icon, title, actions row, top
 * container, clickable container and a details row. A tap on the clickable container opens the
 * playlist. Bits 0x1 to 0x80 mark the eight observed values, 0x100 a new model and 0x200 full
 * invalidation. executeBindings adds branch bits 0x400/0x800 for controlsVisible false/true and
 * 0x1000/0x2000 for the trailer flag false/true. These decide which further values it reads and
 * how it combines two values for the top container and the details row.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.mediarouter.app.MediaRouteButton;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.entity.PlayBackEntity;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Also serves as the click target: mCallback5 is created with id 1 and forwards taps on
 * clickableContainer to onClick.
 */
public class VMainPlayerHeaderControlBindingImpl extends VMainPlayerHeaderControlBinding implements OnClickListener.Listener {

    /**
     * player_divider and cast_button have ids but no bound expressions. They take slots 8 and 9
     * after the root (0) and the seven bound views (1 to 7), so mapBindings needs 10 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.player_divider, 8);
        sViewsWithIds.put(R.id.cast_button, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView2;
    @Nullable
    public final OnClickListener mCallback5;
    /**
     * Every bit starts set until the constructor's invalidateAll replaces this with 0x200.
     */
    public long mDirtyFlags = -1L;

    public VMainPlayerHeaderControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private VMainPlayerHeaderControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (MediaRouteButton) bindings[9]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            );
        this.topContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 has no field in the base class; it is kept here because executeBindings toggles
        // its visibility.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.iconImage.setTag(null);
        this.clickableContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // The first pass runs with 0x200, which lies inside every group mask, so every group is
        // evaluated and the click listener is attached.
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
    public final void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 appears in every group mask, so a new model re-reads and re-registers the
            // values its groups observe.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls in executeBindings. They are 0
        // isSubtitleEnabled, 1 getControlsVisible, 2 isTrailerVisible, 3 getProgressText, 4
        // getPlayBackEntity, 5 getActionsVisible, 6 isAgeRestrictionVisible and 7
        // getSubTitleVisibility. Each handler raises the matching bit, 0x1 to 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailsVisible((MutableSafeLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelExpanded((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelClickable((MutableSafeLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressText((MutableSafeLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPlayBackEntity((MutableSafeLiveData<PlayBackEntity>) object, fieldId);
            case 5 :
                return onChangeViewModelActionsVisible((MutableSafeLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIconVisible((MutableSafeLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTitleVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies only in mask 0x305. A subtitle-setting change therefore re-runs the trailer
     * read and the details-row decision, but not the clickable container's visibility (mask
     * 0x304).
     */
    private boolean onChangeViewModelDetailsVisible(MutableSafeLiveData<Boolean> ViewModelDetailsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in mask 0x306, so it re-runs just the controlsVisible read and the top
     * container.
     */
    private boolean onChangeViewModelExpanded(LiveData<Boolean> ViewModelExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in masks 0x306, 0x305 and 0x304, so a trailer-flag change touches the top
     * container, the details row and the clickable container.
     */
    private boolean onChangeViewModelClickable(MutableSafeLiveData<Boolean> ViewModelClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(MutableSafeLiveData<String> ViewModelProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes both the age-mark image and the subtitle text, since both come from the
     * same entity.
     */
    private boolean onChangeViewModelPlayBackEntity(MutableSafeLiveData<PlayBackEntity> ViewModelPlayBackEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionsVisible(MutableSafeLiveData<Boolean> ViewModelActionsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconVisible(MutableSafeLiveData<Boolean> ViewModelIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisible(LiveData<Boolean> ViewModelTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taken and cleared under the lock. Branch bits 0x400 to 0x2000 are later added only to
        // this local copy and are never stored back.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerViewModel viewModel = mViewModel;
        boolean viewModelExpandedValue;
        MutableSafeLiveData<Boolean> viewModelClickable;
        Boolean viewModelClickableGet;
        String viewModelProgressTextGet;
        String viewModelPlayBackEntityTitle;
        int viewModelAgeMarkStyle;
        boolean viewModelActionsVisibleValue;
        boolean viewModelIconVisibleValue;
        boolean viewModelTitleVisibleValue;
        boolean viewModelClickableValue;

        // 0x3ff spans the ten stored bits; no branch bit can be set yet at this point.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // For example, a setViewModel pass has dirtyFlags 0x100. Since 0x100 & 0x306 ≠ 0,
            // controlsVisible is read; true adds 0x800 and false adds 0x400.
            if ((dirtyFlags & 0x306L) != 0) {
                    LiveData<Boolean> viewModelExpanded = null;
                    if (viewModel != null) {
                        // read viewModel.expanded
                        viewModelExpanded = viewModel.getControlsVisible();
                    }
                    updateLiveDataRegistration(1, viewModelExpanded);

                    // read viewModel.expanded.getValue()
                    viewModelExpandedValue = safeUnbox(viewModelExpanded != null ? viewModelExpanded.getValue() : null);
                // Repeats the outer test, so a branch bit is always set whenever this group runs.
                if((dirtyFlags & 0x306L) != 0) {
                    if(viewModelExpandedValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            } else {
                viewModelExpandedValue = false;
            }
            // Both the LiveData and its raw Boolean are kept, because the expanded branch below
            // may re-read the flag and falls back to this Boolean.
            if ((dirtyFlags & 0x305L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickable
                        viewModelClickable = viewModel.isTrailerVisible();
                    } else {
                        viewModelClickable = null;
                    }
                    updateLiveDataRegistration(2, viewModelClickable);

                    if (viewModelClickable != null) {
                        // read viewModel.clickable.getValue()
                        viewModelClickableGet = viewModelClickable.getValue();
                    } else {
                        viewModelClickableGet = null;
                    }
                    viewModelClickableValue = safeUnbox(viewModelClickableGet);
                // 0x2000 means the trailer flag is true and 0x1000 false; only 0x1000 leads to
                // reading the subtitle setting further down.
                if((dirtyFlags & 0x305L) != 0) {
                    if(viewModelClickableValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                viewModelClickable = null;
                viewModelClickableGet = null;
                viewModelClickableValue = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    MutableSafeLiveData<String> viewModelProgressText = null;
                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressText = viewModel.getProgressText();
                    }
                    // Slot 3 progress text goes to titleText, nulls included.
                    updateLiveDataRegistration(3, viewModelProgressText);

                    if (viewModelProgressText != null) {
                        // read viewModel.progressText.getValue()
                        viewModelProgressTextGet = viewModelProgressText.getValue();
                    } else {
                        viewModelProgressTextGet = null;
                    }
            } else {
                viewModelProgressTextGet = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    MutableSafeLiveData<PlayBackEntity> viewModelPlayBackEntity = null;
                    if (viewModel != null) {
                        // read viewModel.playBackEntity
                        viewModelPlayBackEntity = viewModel.getPlayBackEntity();
                    }
                    // The entity is observed as a whole, so any replacement marks 0x10 and
                    // re-reads title and age mark together.
                    updateLiveDataRegistration(4, viewModelPlayBackEntity);

                    PlayBackEntity viewModelPlayBackEntityGet = null;
                    if (viewModelPlayBackEntity != null) {
                        // read viewModel.playBackEntity.getValue()
                        viewModelPlayBackEntityGet = viewModelPlayBackEntity.getValue();
                    }
                    AgeMarkData viewModelPlayBackEntityAgeMark = null;
                    viewModelPlayBackEntityTitle = null;
                    if (viewModelPlayBackEntityGet != null) {
                        // read viewModel.playBackEntity.getValue().title and .ageMark
                        viewModelPlayBackEntityTitle = viewModelPlayBackEntityGet.getTitle();
                        viewModelPlayBackEntityAgeMark = viewModelPlayBackEntityGet.getAgeRestrictions();
                    }
                    // With no entity or no age restrictions, the style is 0, which is passed to
                    // setImageResource unchanged.
                    viewModelAgeMarkStyle = viewModelPlayBackEntityAgeMark != null ? viewModelPlayBackEntityAgeMark.getStyle(AgeMarkStyle.Player) : 0;
            } else {
                viewModelAgeMarkStyle = 0;
                viewModelPlayBackEntityTitle = null;
            }
            // Slot 5 decides the actions row; the gesture binding's onClick posts true to this
            // same LiveData.
            if ((dirtyFlags & 0x320L) != 0) {
                    MutableSafeLiveData<Boolean> viewModelActionsVisible = null;
                    if (viewModel != null) {
                        // read viewModel.actionsVisible
                        viewModelActionsVisible = viewModel.getActionsVisible();
                    }
                    updateLiveDataRegistration(5, viewModelActionsVisible);

                    // read viewModel.actionsVisible.getValue()
                    viewModelActionsVisibleValue = safeUnbox(viewModelActionsVisible != null ? viewModelActionsVisible.getValue() : null);
            } else {
                viewModelActionsVisibleValue = false;
            }
            // Slot 6 drives the icon's visibility, separately from the image set from the entity.
            if ((dirtyFlags & 0x340L) != 0) {
                    MutableSafeLiveData<Boolean> viewModelIconVisible = null;
                    if (viewModel != null) {
                        // read viewModel.iconVisible
                        viewModelIconVisible = viewModel.isAgeRestrictionVisible();
                    }
                    updateLiveDataRegistration(6, viewModelIconVisible);

                    // read viewModel.iconVisible.getValue()
                    viewModelIconVisibleValue = safeUnbox(viewModelIconVisible != null ? viewModelIconVisible.getValue() : null);
            } else {
                viewModelIconVisibleValue = false;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    LiveData<Boolean> viewModelTitleVisible = null;
                    if (viewModel != null) {
                        // read viewModel.titleVisible
                        viewModelTitleVisible = viewModel.getSubTitleVisibility();
                    }
                    // Slot 7 reads getSubTitleVisibility, and its value drives titleText.
                    updateLiveDataRegistration(7, viewModelTitleVisible);

                    // read viewModel.titleVisible.getValue()
                    viewModelTitleVisibleValue = safeUnbox(viewModelTitleVisible != null ? viewModelTitleVisible.getValue() : null);
            } else {
                viewModelTitleVisibleValue = false;
            }
        } else {
            // With no bit set, every value takes a default and no apply step below runs.
            viewModelProgressTextGet = null;
            viewModelClickable = null;
            viewModelTitleVisibleValue = false;
            viewModelExpandedValue = false;
            viewModelActionsVisibleValue = false;
            viewModelIconVisibleValue = false;
            viewModelAgeMarkStyle = 0;
            viewModelPlayBackEntityTitle = null;
            viewModelClickableGet = null;
            viewModelClickableValue = false;
        }
        // expanded: the top container follows viewModel.clickable
        if ((dirtyFlags & 0x800L) != 0) {
                // Runs only when controls are visible (0x800) and re-reads the trailer flag. If
                // the LiveData is now missing, the Boolean captured earlier in this pass is
                // reused.
                if (viewModel != null) {
                    // read viewModel.clickable
                    viewModelClickable = viewModel.isTrailerVisible();
                }
                updateLiveDataRegistration(2, viewModelClickable);

                viewModelClickableValue = safeUnbox(viewModelClickable != null ? viewModelClickable.getValue() : viewModelClickableGet);
            // May set the branch bits again, with the same meaning as in the first read.
            if((dirtyFlags & 0x305L) != 0) {
                if(viewModelClickableValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // batch finished
        long expandedDirty = dirtyFlags & 0x306L;
        // The top container shows only when controls are visible and the trailer flag is true. For
        // example, expanded true with clickable false gives false, and expanded false gives false
        // without consulting clickable.
        boolean topContainerVisible = (expandedDirty != 0 && viewModelExpandedValue) ? viewModelClickableValue : false;
        boolean mboundView2Visible;
        boolean viewModelDetailsVisibleValue;
        // not clickable: mboundView2 follows viewModel.detailsVisible
        if ((dirtyFlags & 0x1000L) != 0) {
                MutableSafeLiveData<Boolean> viewModelDetailsVisible = null;
                if (viewModel != null) {
                    // read viewModel.detailsVisible
                    viewModelDetailsVisible = viewModel.isSubtitleEnabled();
                }
                mboundView2Visible = false;
                // Slot 0 is registered only on this path, that is, when the trailer flag came out
                // false in this pass.
                updateLiveDataRegistration(0, viewModelDetailsVisible);

                // read viewModel.detailsVisible.getValue()
                viewModelDetailsVisibleValue = safeUnbox(viewModelDetailsVisible != null ? viewModelDetailsVisible.getValue() : null);
        } else {
            mboundView2Visible = false;
            viewModelDetailsVisibleValue = false;
        }
        long clickableDirty = dirtyFlags & 0x305L;
        if (clickableDirty != 0) {
                // A true trailer flag forces the row visible; otherwise the subtitle setting
                // decides. For example, clickable false with detailsVisible true gives true, and
                // both false gives false.
                mboundView2Visible = viewModelClickableValue ? true : viewModelDetailsVisibleValue;
        }
        // batch finished
        if (expandedDirty != 0) {

            BindingAdapters.setVisible(this.topContainer, topContainerVisible);
        }
        if (clickableDirty != 0) {

            // This row goes through setVisibleOrInvisible, unlike the setVisible calls used for
            // the other views.
            BindingAdapters.setVisibleOrInvisible(this.mboundView2, mboundView2Visible);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Image and subtitle text share mask 0x310 because both come from the playback entity.
            BindingAdapters.setImageResource(this.iconImage, viewModelAgeMarkStyle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPlayBackEntityTitle);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            BindingAdapters.setVisible(this.iconImage, viewModelIconVisibleValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Attached only on full invalidation, because mCallback5 is final and created once.
            this.clickableContainer.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Mask 0x304 omits the subtitle bit 0x1, so a subtitle-setting change alone leaves
            // this view as it is.
            BindingAdapters.setVisible(this.clickableContainer, viewModelClickableValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelProgressTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            BindingAdapters.setVisible(this.titleText, viewModelTitleVisibleValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            BindingAdapters.setVisible(this.actionsLayout, viewModelActionsVisibleValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PlayerViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model the tap does nothing; otherwise it asks the view model to show the
        // playlist.
        if (viewModelJavaLangObjectNull) {

            viewModel.showPlaylist();
        }
    }
}
