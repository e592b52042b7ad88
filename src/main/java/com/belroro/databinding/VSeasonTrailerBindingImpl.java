/*
 * Binds the season-trailer views to a VideoSeasonsViewModel: the trailer LiveData drives the
 * duration text, the container's visibility and the thumbnail, and the season LiveData drives the
 * season label. setViewModel and the two LiveData change callbacks each set one dirty bit and
 * request a rebind. executeBindings snapshots and clears the bits under the lock, re-reads only
 * the inputs whose bits are set, keeps the two LiveData registrations in step with the current
 * view model, and then writes the views. A play-button click is routed through the OnClickListener
 * callback to the view model's trailer preview handler.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel;
import com.belroro.repositories.models.LineItem;
import com.belroro.repositories.models.Video;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;

/**
 * Implements OnClickListener.Listener so that the click callback created in the constructor with
 * source id 1 arrives in onCallbackClick.
 */
public class VSeasonTrailerBindingImpl extends VSeasonTrailerBinding  implements OnClickListener.Listener {

    // dirty bits: 1 = currentTrailer, 2 = currentSeason, 4 = viewModel, 8 = invalidate all
    public long mDirtyFlags = -1;

    @Nullable
    public final OnClickListener playButtonjavaLangObjectNull1;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final TextView titleText;

    public VSeasonTrailerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // The views are mapped before delegating because the super constructor takes three of them
        // as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private VSeasonTrailerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapped slots: 0 container, 1 season label, 2 thumbnail, 3 play button, 4 title text.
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
        // Built once here and attached to the play button only on a pass with bit 8 set.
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
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 is the trailer
        // LiveData and 1 is the season LiveData. Returning true makes the base class schedule a
        // rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelCurrentTrailer((LiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelCurrentSeason((LiveData) object, fieldId);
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
        // Only fieldId 0, the LiveData's value, sets bit 1; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCurrentSeason(LiveData viewModelCurrentSeason, int fieldId) {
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
        // A click while no view model is set does nothing.
        if (viewModel != null) {
            viewModel.onTrailerPreviewClick();
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together means that a change landing during this pass sets
        // new bits and leads to another pass instead of being lost.
        synchronized(this) {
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
        String viewModelCurrentSeasonDataTitle = null;
        String viewModelCurrentTrailerDataAsLineItemDurationFormatted = null;
        boolean viewModelCurrentTrailerDataAsLineItemIsEmptyNot = false;
        int viewModelCurrentSeasonDataSeasonNumber = 0;
        Video viewModelCurrentSeasonData = null;
        LiveData viewModelCurrentSeason = null;
        // Mask 15 matches any bit. Mask 13 (1 + 4 + 8) re-reads the trailer and mask 14 (2 + 4 +
        // 8) re-reads the season, so a new view model refreshes both branches while a LiveData
        // change refreshes only its own.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentTrailer
                    viewModelCurrentTrailer = viewModel.getCurrentTrailer();
                }
                // Runs even when the LiveData is null, so slot 0 always follows whatever the
                // current view model returns.
                this.updateLiveDataRegistration(0, viewModelCurrentTrailer);

                if (viewModelCurrentTrailer != null) {
                    // read viewModel.currentTrailer.data
                    viewModelCurrentTrailerDataAsLineItem = (LineItem) viewModelCurrentTrailer.getValue();
                }

                // With no trailer, the duration stays 0.0, assets stay null and isEmpty stays
                // false, so the container stays visible and the thumbnail gets a null URL. A
                // duration is scaled by 1000 before formatting, so 90.5 becomes 90500.0.
                if (viewModelCurrentTrailerDataAsLineItem != null) {
                    // read viewModel.currentTrailer.data.duration
                    viewModelCurrentTrailerDataAsLineItemDuration = viewModelCurrentTrailerDataAsLineItem.getDuration();
                    // read viewModel.currentTrailer.data.assets
                    viewModelCurrentTrailerDataAsLineItemAssets = viewModelCurrentTrailerDataAsLineItem.getAssets();
                    // read viewModel.currentTrailer.data.isEmpty
                    viewModelCurrentTrailerDataAsLineItemIsEmpty = viewModelCurrentTrailerDataAsLineItem.isEmpty();
                }

                // read viewModel.currentTrailer.data.duration * 1000
                viewModelCurrentTrailerDataAsLineItemDurationFormatted = BindingConverters.formatDuration(viewModelCurrentTrailerDataAsLineItemDuration * 1000);


                // read !viewModel.currentTrailer.data.isEmpty
                viewModelCurrentTrailerDataAsLineItemIsEmptyNot = !viewModelCurrentTrailerDataAsLineItemIsEmpty;

                if (viewModelCurrentTrailerDataAsLineItemAssets != null) {
                    // read viewModel.currentTrailer.data.assets.freezeFrame
                    viewModelCurrentTrailerDataAssetsFreezeFrame = viewModelCurrentTrailerDataAsLineItemAssets.getFreezeFrame();
                }
            }
            if ((dirtyFlags & 14L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentSeason
                    viewModelCurrentSeason = viewModel.getSeason();
                }
                // Slot 1 follows the season LiveData in the same way that slot 0 follows the
                // trailer.
                this.updateLiveDataRegistration(1, viewModelCurrentSeason);

                if (viewModelCurrentSeason != null) {
                    // read viewModel.currentSeason.data
                    viewModelCurrentSeasonData = (Video) viewModelCurrentSeason.getValue();
                }

                // A null season leaves the number at 0, and the format resource below is still
                // filled with that 0.
                if (viewModelCurrentSeasonData != null) {
                    // read viewModel.currentSeason.data.seasonNumber
                    viewModelCurrentSeasonDataSeasonNumber = viewModelCurrentSeasonData.getSeasonNumber();
                }

                // season label text formatted with the season number
                viewModelCurrentSeasonDataTitle = this.seasonLabel.getResources().getString(2131887301, viewModelCurrentSeasonDataSeasonNumber);
            }
        }
        // Bit 8 comes only from invalidateAll, so the listener is set on the first pass and on
        // each full invalidation.
        if ((dirtyFlags & 8L) != 0) {
            this.playButton.setOnClickListener(playButtonjavaLangObjectNull1);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelCurrentTrailerDataAsLineItemDurationFormatted);
            BindingAdapters.setVisible(this.container, viewModelCurrentTrailerDataAsLineItemIsEmptyNot);
            // The trailer's isEmpty flag goes in as the last argument; the dimension and drawable
            // resources are looked up again on every trailer pass.
            BindingAdapters.loadImage(this.thumbnail,viewModelCurrentTrailerDataAssetsFreezeFrame,this.thumbnail.getResources().getDimension(2131165341),AppCompatResources.getDrawable(thumbnail.getContext(),2131230875),null,viewModelCurrentTrailerDataAsLineItemIsEmpty);
        }
        // The label is rewritten only when the season, the view model or everything changed.
        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.seasonLabel, viewModelCurrentSeasonDataTitle);
        }
    }
}
