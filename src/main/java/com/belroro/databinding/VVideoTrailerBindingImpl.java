/*
 * Binds a video-info view model to a trailer card. The title text depends on whether the catalogue
 * type is SERIES, while the thumbnail, a duration text and another view's visibility come from the
 * current video's first trailer. Two LiveData inputs are watched, catalogueType at local id 0 and
 * video at id 1. Each change only ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then uses masks to redo just the affected group: 0xd (catalogue type, model,
 * first pass) drives the title, and 0xe (video, model, first pass) drives the trailer views. A
 * click on one image calls onTrailerPreviewClick.
 */
package com.belroro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.BR;
import com.belroro.repositories.source.network.api.CatalogueType;

public class VVideoTrailerBindingImpl extends VVideoTrailerBinding  implements com.belroro.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    // variables
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback11;

    public VVideoTrailerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots are collected from layout tags. No id map is passed, so only tagged views fill
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private VVideoTrailerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 0 to 3 go to the base class and slots 4 and 5 are kept as fields here. The indexes
        // must match the layout's tags.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.trailerDuration.setTag(null);
        this.trailerThumbnail.setTag(null);
        this.trailerTitle.setTag(null);
        this.trailerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.belroro.generated.callback.OnClickListener(this, 1);
        // Requests the first pass, which installs the click listener and fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full refresh because it lies inside the 0xf, 0xd and 0xe
                // masks as well as the 0x8 check.
                mDirtyFlags = 0x8L;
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
    public final void setVideoInfoViewModel(@Nullable com.belroro.mvvm.video.VideoInfoViewModel VideoInfoViewModel) {
        this.mVideoInfoViewModel = VideoInfoViewModel;
        synchronized(this) {
            // 0x4 is inside both 0xd and 0xe, so a new model re-reads both LiveData and rewrites
            // the title and trailer views. It is outside 0x8, so the click listener stays; that
            // listener reads mVideoInfoViewModel only when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 must match the slots passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoInfoViewModelCatalogueType((com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.source.network.api.CatalogueType>) object, fieldId);
            case 1 :
                return onChangeVideoInfoViewModelVideo((com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.Video>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoInfoViewModelCatalogueType(com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.source.network.api.CatalogueType> VideoInfoViewModelCatalogueType, int fieldId) {
        // A catalogue-type change sets 0x1, which is inside 0xd only, so just the title is
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoInfoViewModelVideo(com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.Video> VideoInfoViewModelVideo, int fieldId) {
        // A video change sets 0x2, which is inside 0xe but not 0xd, so the poster, duration text
        // and visibility refresh while the title is left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change arriving during the pass
            // sets bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.mvvm.video.VideoInfoViewModel videoInfoViewModel = mVideoInfoViewModel;
        double videoInfoViewModelVideoTrailerDuration = 0;
        boolean videoInfoViewModelCatalogueTypeEqualsSERIES = false;
        boolean videoInfoViewModelVideoTrailersSizeGreaterThan1 = false;
        java.lang.String videoInfoViewModelTrailerTitleViewAndroidStringTrailerOfThe = null;
        com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.source.network.api.CatalogueType> videoInfoViewModelCatalogueType = null;
        java.lang.String videoInfoViewModelVideoTrailerDurationText = null;
        com.belroro.utils.MutableSafeLiveData<com.belroro.repositories.models.Video> videoInfoViewModelVideo = null;
        java.lang.String videoInfoViewModelVideoTrailerPoster = null;
        java.util.List<com.belroro.repositories.models.LineItem> videoInfoViewModelVideoTrailers = null;
        com.belroro.repositories.models.Video videoInfoViewModelVideoGetValue = null;
        int videoInfoViewModelVideoTrailersSize = 0;
        com.belroro.repositories.source.network.api.CatalogueType videoInfoViewModelCatalogueTypeGetValue = null;
        boolean videoInfoViewModelVideoIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, dirty 0x1 & 0xd gives 0x1, so this block runs, while dirty 0x2 & 0xd
            // gives 0, so it is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (videoInfoViewModel != null) {
                    // read videoInfoViewModel.catalogueType
                    videoInfoViewModelCatalogueType = videoInfoViewModel.getCatalogueType();
                }
                // Slot 0 now tracks this LiveData, or nothing when it is null. A null model,
                // LiveData or value compares unequal to SERIES, so the non-SERIES string is
                // chosen.
                updateLiveDataRegistration(0, videoInfoViewModelCatalogueType);

                    // read videoInfoViewModel.catalogueType.getValue()
                    videoInfoViewModelCatalogueTypeGetValue = (videoInfoViewModelCatalogueType != null) ? videoInfoViewModelCatalogueType.getValue() : null;


                    // read videoInfoViewModel.catalogueType.getValue() == CatalogueType.SERIES
                    videoInfoViewModelCatalogueTypeEqualsSERIES = (videoInfoViewModelCatalogueTypeGetValue) == (CatalogueType.SERIES);
                if((dirtyFlags & 0xdL) != 0) {
                    if(videoInfoViewModelCatalogueTypeEqualsSERIES) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // title text depends on whether the catalogue type is SERIES
                    videoInfoViewModelTrailerTitleViewAndroidStringTrailerOfThe = videoInfoViewModelCatalogueTypeEqualsSERIES ? trailerTitle.getResources().getString(2131887285) : trailerTitle.getResources().getString(2131887284);
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {



                if (videoInfoViewModel != null) {
                    // read videoInfoViewModel.video
                    videoInfoViewModelVideo = videoInfoViewModel.getVideo();
                }
            // Slot 1 is rebound the same way, so after the model is swapped only the current video
            // LiveData triggers updates.
            updateLiveDataRegistration(1, videoInfoViewModelVideo);


                if (videoInfoViewModelVideo != null) {
                    // read videoInfoViewModel.video.getValue()
                    videoInfoViewModelVideoGetValue = videoInfoViewModelVideo.getValue();
                }


                // With no video value, every trailer local keeps its default: a null poster, a
                // trailer count of 0, an empty flag of false and a duration of 0, which is still
                // formatted below.
                if (videoInfoViewModelVideoGetValue != null) {
                    // the first trailer, or LineItem.EMPTY when there is none
                    com.belroro.repositories.models.LineItem videoInfoViewModelVideoTrailer = videoInfoViewModelVideoGetValue.getTrailers().isEmpty() ? com.belroro.repositories.models.LineItem.Companion.getEMPTY() : videoInfoViewModelVideoGetValue.getTrailers().get(0);
                    // read videoInfoViewModel.video.getValue().trailerPoster
                    videoInfoViewModelVideoTrailerPoster = videoInfoViewModelVideoTrailer.getAssets().getFreezeFrame();
                    // read videoInfoViewModel.video.getValue().trailers
                    videoInfoViewModelVideoTrailers = videoInfoViewModelVideoGetValue.getTrailers();
                    // read videoInfoViewModel.video.getValue().empty
                    videoInfoViewModelVideoIsEmpty = videoInfoViewModelVideoGetValue.isEmpty();
                    // read videoInfoViewModel.video.getValue().trailerDuration
                    videoInfoViewModelVideoTrailerDuration = videoInfoViewModelVideoTrailer.getDuration();
                }
                // read videoInfoViewModel.video.value.trailers != null ? videoInfoViewModel.video.value.trailers.size() : 0
                videoInfoViewModelVideoTrailersSize = ((videoInfoViewModelVideoTrailers) != null) ? videoInfoViewModelVideoTrailers.size() : 0;


                // read videoInfoViewModel.video.value.trailers != null ? videoInfoViewModel.video.value.trailers.size() : 0 > 1
                videoInfoViewModelVideoTrailersSizeGreaterThan1 = (videoInfoViewModelVideoTrailersSize) > (1);
                // trailer duration is converted to milliseconds before formatting
                videoInfoViewModelVideoTrailerDurationText = com.belroro.widget.binding.BindingConverters.formatDuration(videoInfoViewModelVideoTrailerDuration * 1000.0);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on the first pass, since the callback object never changes.
            this.mboundView4.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, a first trailer whose duration is 95.5 reaches formatDuration as
            // 95500.0, and the result is written to mboundView5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, videoInfoViewModelVideoTrailerDurationText);
            // One trailer gives size 1, which is not above 1, so trailerDuration is hidden. Three
            // trailers show it. A missing video counts as 0.
            com.belroro.widget.binding.BindingAdapters.setVisible(this.trailerDuration, videoInfoViewModelVideoTrailersSizeGreaterThan1);
            // loadImage receives the poster string, a dimension and a drawable read from resources
            // on each pass, null, and the video's empty flag.
            com.belroro.widget.binding.BindingAdapters.loadImage(this.trailerThumbnail, videoInfoViewModelVideoTrailerPoster, this.trailerThumbnail.getResources().getDimension(2131165341), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.trailerThumbnail.getContext(), 2131230875), null, videoInfoViewModelVideoIsEmpty);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Written only when a 0xd bit is set, so a change to the video alone leaves the title
            // text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trailerTitle, videoInfoViewModelTrailerTitleViewAndroidStringTrailerOfThe);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // videoInfoViewModel
        com.belroro.mvvm.video.VideoInfoViewModel videoInfoViewModel = mVideoInfoViewModel;
        // videoInfoViewModel != null
        boolean videoInfoViewModelJavaLangObjectNull = false;



        // The model is read when the click happens, so the one most recently set receives it. With
        // none set, the click is ignored.
        videoInfoViewModelJavaLangObjectNull = (videoInfoViewModel) != (null);
        if (videoInfoViewModelJavaLangObjectNull) {



            videoInfoViewModel.onTrailerPreviewClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoInfoViewModel.catalogueType
        flag 1 (0x2L): videoInfoViewModel.video
        flag 2 (0x4L): videoInfoViewModel
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): catalogue type is not SERIES
        flag 5 (0x20L): catalogue type is SERIES
    flag mapping end*/
}
