/*
 * Binds the large-screen season-trailer views to a VideoSeasonsViewModel: the trailer LiveData
 * sets the duration text and the thumbnail, and the selected season index sets the season label.
 * setViewModel and the two change callbacks each OR one dirty bit under the lock and request a
 * rebind. executeBindings swaps the bits to zero, recomputes only the affected branch, keeps the
 * two LiveData observer slots in step with the current view model, and writes the views. Clicks on
 * the play button come back through onCallbackClick and go to the view model's trailer preview
 * handler.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel;
import com.belroro.repositories.models.LineItem;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;

/**
 * Acts as the Listener for the OnClickListener built with source id 1.
 */
public class VSeasonTrailerBindingSw600dpImpl extends VSeasonTrailerBinding implements OnClickListener.Listener {

    // dirty bits: 1 = currentTrailer, 2 = selectedSeasonIndex, 4 = viewModel, 8 = invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Nullable
    public final OnClickListener playButtonjavaLangObjectNull1;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final TextView titleText;

    public VSeasonTrailerBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first because the super constructor needs the container, thumbnail and
        // season label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private VSeasonTrailerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 container, 1 season label, 2 thumbnail, 3 play button, 4 title text.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2],
                (TextView) bindings[1]);
        this.playButton = (AppCompatImageView) bindings[3];
        this.playButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        this.seasonLabel.setTag(null);
        this.setRootTag(root);
        // Created once; executeBindings attaches it only on a pass that includes bit 8.
        this.playButtonjavaLangObjectNull1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the trailer LiveData and slot 1 is the selected-index MutableSafeLiveData; a
        // true result has the base class schedule a rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelCurrentTrailer((LiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelSelectedSeasonIndex((MutableSafeLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(@Nullable VideoSeasonsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    private boolean onChangeViewModelCurrentTrailer(LiveData viewModelCurrentTrailer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSelectedSeasonIndex(MutableSafeLiveData viewModelSelectedSeasonIndex, int fieldId) {
        // Only a change to the value itself (fieldId 0) sets bit 2; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void onCallbackClick(View view, int sourceId) {
        VideoSeasonsViewModel viewModel = this.viewModel;
        // Without a view model, the click is dropped.
        if (viewModel != null) {
            viewModel.onTrailerPreviewClick();
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the bits under one lock keeps any change made during this pass
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VideoSeasonsViewModel viewModel = this.viewModel;

        LineItem viewModelCurrentTrailerDataAsLineItem = null;
        LiveData viewModelCurrentTrailer = null;
        String viewModelCurrentTrailerDataAssetsFreezeFrame = null;
        boolean viewModelCurrentTrailerDataAsLineItemIsEmpty = false;
        double viewModelCurrentTrailerDataAsLineItemDuration = 0.0;
        VideoAssets viewModelCurrentTrailerDataAsLineItemAssets = null;
        Integer viewModelSelectedSeasonIndexData = null;
        String viewModelCurrentTrailerDataAsLineItemDurationFormatted = null;
        MutableSafeLiveData viewModelSelectedSeasonIndex = null;
        int viewModelSelectedSeasonIndexDataSafeUnbox = 0;
        String seasonLabelText = null;
        if ((dirtyFlags & 15L) != 0L) {

            // Mask 13 (1 + 4 + 8) covers the trailer, the view model and a full pass; mask 14 (2 +
            // 4 + 8) covers the index, the view model and a full pass.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.currentTrailer
                    viewModelCurrentTrailer = viewModel.getCurrentTrailer();
                }
                // Registered even for a null LiveData, so slot 0 always matches the current view
                // model.
                this.updateLiveDataRegistration(0, viewModelCurrentTrailer);

                if (viewModelCurrentTrailer != null) {
                    // read viewModel.currentTrailer.data
                    viewModelCurrentTrailerDataAsLineItem = (LineItem) viewModelCurrentTrailer.getValue();
                }

                // A null trailer leaves isEmpty false, the duration 0.0 and assets null. A
                // duration of 42.0 is formatted as 42000.0.
                if (viewModelCurrentTrailerDataAsLineItem != null) {
                    // read viewModel.currentTrailer.data.isEmpty
                    viewModelCurrentTrailerDataAsLineItemIsEmpty = viewModelCurrentTrailerDataAsLineItem.isEmpty();
                    // read viewModel.currentTrailer.data.duration
                    viewModelCurrentTrailerDataAsLineItemDuration = viewModelCurrentTrailerDataAsLineItem.getDuration();
                    // read viewModel.currentTrailer.data.assets
                    viewModelCurrentTrailerDataAsLineItemAssets = viewModelCurrentTrailerDataAsLineItem.getAssets();
                }

                // read viewModel.currentTrailer.data.duration * 1000
                viewModelCurrentTrailerDataAsLineItemDurationFormatted = BindingConverters.formatDuration(viewModelCurrentTrailerDataAsLineItemDuration * 1000);

                if (viewModelCurrentTrailerDataAsLineItemAssets != null) {
                    // read viewModel.currentTrailer.data.assets.freezeFrame
                    viewModelCurrentTrailerDataAssetsFreezeFrame = viewModelCurrentTrailerDataAsLineItemAssets.getFreezeFrame();
                }
            }
            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.selectedSeasonIndex
                    viewModelSelectedSeasonIndex = viewModel.getSelectedSeasonIndex();
                }
                // Slot 1 tracks the selected index in the same way, including when it is null.
                this.updateLiveDataRegistration(1, viewModelSelectedSeasonIndex);

                // safeUnbox turns a null index into 0, and the label is filled with index + 1, so
                // a missing value shows 1 and index 2 shows 3.
                if (viewModelSelectedSeasonIndex != null) {
                    // read viewModel.selectedSeasonIndex.data
                    viewModelSelectedSeasonIndexData = (Integer) viewModelSelectedSeasonIndex.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedSeasonIndex.data)
                viewModelSelectedSeasonIndexDataSafeUnbox = ViewDataBinding.safeUnbox(viewModelSelectedSeasonIndexData);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedSeasonIndex.data) + 1
                seasonLabelText = this.seasonLabel.getResources().getString(0x7f1204c5, viewModelSelectedSeasonIndexDataSafeUnbox + 1);

            }

        }
        // Bit 8 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 8L) != 0L) {
            this.playButton.setOnClickListener(playButtonjavaLangObjectNull1);
        }
        // Only the title and thumbnail change here; this class never sets the container's
        // visibility.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCurrentTrailerDataAsLineItemDurationFormatted);
            BindingAdapters.loadImage(
                    this.thumbnail,
                    viewModelCurrentTrailerDataAssetsFreezeFrame,
                    this.thumbnail.getResources().getDimension(0x7f07009d),
                    AppCompatResources.getDrawable(thumbnail.getContext(), 0x7f08009b),
                    null,
                    viewModelCurrentTrailerDataAsLineItemIsEmpty);
        }
        // Label updates use the same mask 14 that guards the label's computation, so the text and
        // its value always change together.
        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.seasonLabel, seasonLabelText);
        }
    }
}
