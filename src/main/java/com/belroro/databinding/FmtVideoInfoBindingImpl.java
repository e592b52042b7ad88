/*
 * Binds the video details screen layout to a VideoInfoViewModel: it maps the inflated views into
 * fields, observes the model's LiveData values, and pushes titles, ratings, labels, visibility,
 * padding, icons and refresh state into the views. Observed changes and setViewModel set bits in
 * mDirtyFlags, requestRebind schedules executeBindings, and executeBindings takes and clears those
 * bits, recomputes only the sections whose bits are set, writes them to the views and then runs
 * the six included layout bindings. Click and swipe-refresh listeners are created once in the
 * constructor and installed only on a full invalidation. Each one forwards to whichever view model
 * is current when the event fires. A lifecycle owner must be set for the LiveData observations to
 * deliver updates.
 */
package com.belroro.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.video.VideoInfoViewModel;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.DownloadItem;
import com.belroro.repositories.models.Studio;
import com.belroro.repositories.models.Video;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.repositories.models.WatchContext;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.DownloadStateIconView;
import com.belroro.widget.GeoErrorView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Implements both callback listener interfaces so that every OnClickListener and the Function0
 * created here route back into the two _internalCallback methods of this same object.
 */
public class FmtVideoInfoBindingImpl extends FmtVideoInfoBinding  implements com.belroro.generated.callback.OnClickListener.Listener, com.belroro.generated.callback.Function0.Listener {

    /**
     * Tells mapBindings which child layouts sit under which parent views, so their bindings can be
     * placed in the shared bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 54 slots: 0 to 39 for tagged views, 40 to 45 for the included layout
        // bindings and 46 to 53 for the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // Each call gives the parent slot, the included layout name, the slot its binding lands in
        // and its layout resource; for example the skeleton under slot 2 is bound at slot 40 and
        // later held in mboundView2.
        sIncludes.setIncludes(2, new String[] {"fmt_video_info_skeleton"}, new int[] {40}, new int[] {com.belroro.mediateka.R.layout.fmt_video_info_skeleton});
        sIncludes.setIncludes(3, new String[] {"v_video_info_banner_gradient"}, new int[] {41}, new int[] {com.belroro.mediateka.R.layout.v_video_info_banner_gradient});
        sIncludes.setIncludes(4, new String[] {"v_banner_logo"}, new int[] {42}, new int[] {com.belroro.mediateka.R.layout.v_banner_logo});
        sIncludes.setIncludes(33, new String[] {"v_video_info_desc"}, new int[] {43}, new int[] {com.belroro.mediateka.R.layout.v_video_info_desc});
        sIncludes.setIncludes(34, new String[] {"v_video_trailer"}, new int[] {44}, new int[] {com.belroro.mediateka.R.layout.v_video_trailer});
        sIncludes.setIncludes(35, new String[] {"v_video_info_videos"}, new int[] {45}, new int[] {com.belroro.mediateka.R.layout.v_video_info_videos});
        // Views that have an id but no bound expressions are found by id and stored at slots 46 to
        // 53; several of them, such as slots 47 and 48, go straight to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belroro.mediateka.R.id.backButton, 46);
        sViewsWithIds.put(com.belroro.mediateka.R.id.play_button, 47);
        sViewsWithIds.put(com.belroro.mediateka.R.id.fullscreen_button, 48);
        sViewsWithIds.put(com.belroro.mediateka.R.id.similar_frame, 49);
        sViewsWithIds.put(com.belroro.mediateka.R.id.errorContainer, 50);
        sViewsWithIds.put(com.belroro.mediateka.R.id.rating_kinopoisk_icon, 51);
        sViewsWithIds.put(com.belroro.mediateka.R.id.paddingContainer, 52);
        sViewsWithIds.put(com.belroro.mediateka.R.id.appbody, 53);
    }
    // views
    @NonNull
    public final FrameLayout paddingContainer;
    @NonNull
    public final AppCompatImageView ratingObverixIcon;
    @NonNull
    public final TextView ratingObverixText;
    @NonNull
    public final AppCompatImageView ratingImdbIcon;
    @NonNull
    public final TextView ratingImdbText;
    @NonNull
    public final AppCompatImageView ratingKinopoiskIcon;
    @NonNull
    public final TextView ratingKinopoiskText;
    @NonNull
    public final FrameLayout playContainer;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    /**
     * Skeleton include whose loading state follows Video.isEmpty() in executeBindings.
     */
    @Nullable
    public final FmtVideoInfoSkeletonBinding mboundView2;
    @NonNull
    public final FrameLayout watchContainer;
    @NonNull
    public final AppCompatImageView ageMarkIcon;
    @NonNull
    public final FrameLayout shareContainer;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final FrameLayout offlineContainer;
    /**
     * Receives the download item, the can-download flag and the menu click callback built with
     * number 6.
     */
    @NonNull
    public final DownloadStateIconView downloadIcon;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView genreText;
    @NonNull
    public final TextView ageRestrictionText;
    @NonNull
    public final FrameLayout favoriteContainer;
    @NonNull
    public final FrameLayout watchButtonContainer;
    @NonNull
    public final GeoErrorView geoErrorView;
    /**
     * Banner logo include; receives the video's assets and title each time the video section is
     * rebound.
     */
    @Nullable
    public final VBannerLogoBinding mboundView4Binding;
    // Listeners
    @Nullable
    public final OnClickListener mCallback3;
    /**
     * Installed on refreshLayout as its refresh hook; always routes to _internalCallbackFn_0.
     */
    @Nullable
    public final Function0 mRefreshCallback;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback7;
    @Nullable
    public final OnClickListener mCallback9;
    @Nullable
    public final OnClickListener mCallback8;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback6;

    /**
     * mapBindings walks the root view with sIncludes and sViewsWithIds and fills a 54-slot array,
     * which the private constructor then casts into fields.
     */
    public FmtVideoInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FmtVideoInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of local field ids, 0 through 14, that onFieldChange dispatches on;
        // the null entries leave those superclass fields empty for this layout.
        super(bindingComponent, root, 15
            , (AppCompatImageView) bindings[7]
            , (ComposeView) bindings[48]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[33]
            , null
            , (FrameLayout) bindings[52]
            , (TextView) bindings[29]
            , (FrameLayout) bindings[28]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ComposeView) bindings[47]
            , null
            , (VVideoInfoBannerGradientBinding) bindings[41]
            , (LinearLayout) bindings[13]
            , (NestedScrollView) bindings[46]
            , (FrameLayout) bindings[53]
            , (LinearLayout) bindings[51]
            , (SwipeRefreshLayout) bindings[1]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[34]
            , (VVideoTrailerBinding) bindings[44]
            , (VVideoInfoDescBinding) bindings[43]
            , (VVideoInfoVideosBinding) bindings[45]
            , (TextView) bindings[8]
            , (InternetProblemView) bindings[39]
            , null
            , null
            , (View) bindings[49]
            );
        // Clears the tags mapBindings used to locate bound views, once they have been mapped into
        // fields.
        this.posterImage.setTag(null);
        this.headerLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.tabContainer.setTag(null);
        this.descTitleView.setTag(null);
        this.videosContainer.setTag(null);
        this.videosTitleView.setTag(null);
        this.contentLayout.setTag(null);
        // setContainedBinding makes this binding the parent of the include, so the include can be
        // driven from here.
        setContainedBinding(this.bannerGradient);
        this.bodyLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.descFrame.setTag(null);
        this.videosFrame.setTag(null);
        setContainedBinding(this.trailerBinding);
        setContainedBinding(this.descBinding);
        setContainedBinding(this.videosBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // paddingContainer, at slot 10, is the view whose start padding follows the bit 0 section
        // of executeBindings.
        this.paddingContainer = (FrameLayout) bindings[10];
        this.paddingContainer.setTag(null);
        this.ratingObverixIcon = (AppCompatImageView) bindings[14];
        this.ratingObverixIcon.setTag(null);
        this.ratingObverixText = (TextView) bindings[15];
        this.ratingObverixText.setTag(null);
        this.ratingImdbIcon = (AppCompatImageView) bindings[16];
        this.ratingImdbIcon.setTag(null);
        this.ratingImdbText = (TextView) bindings[17];
        this.ratingImdbText.setTag(null);
        this.ratingKinopoiskIcon = (AppCompatImageView) bindings[18];
        this.ratingKinopoiskIcon.setTag(null);
        this.ratingKinopoiskText = (TextView) bindings[19];
        this.ratingKinopoiskText.setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        this.playContainer = (FrameLayout) bindings[20];
        this.playContainer.setTag(null);
        this.favoriteIcon = (AppCompatImageView) bindings[21];
        this.favoriteIcon.setTag(null);
        // The skeleton binding comes from slot 40, as declared in sIncludes for parent slot 2.
        this.mboundView2 = (FmtVideoInfoSkeletonBinding) bindings[40];
        setContainedBinding(this.mboundView2);
        this.watchContainer = (FrameLayout) bindings[22];
        this.watchContainer.setTag(null);
        this.ageMarkIcon = (AppCompatImageView) bindings[23];
        this.ageMarkIcon.setTag(null);
        this.shareContainer = (FrameLayout) bindings[24];
        this.shareContainer.setTag(null);
        this.menuIcon = (AppCompatImageView) bindings[25];
        this.menuIcon.setTag(null);
        this.offlineContainer = (FrameLayout) bindings[26];
        this.offlineContainer.setTag(null);
        this.downloadIcon = (DownloadStateIconView) bindings[27];
        this.downloadIcon.setTag(null);
        this.infoContainer = (ConstraintLayout) bindings[3];
        this.infoContainer.setTag(null);
        this.yearText = (TextView) bindings[30];
        this.yearText.setTag(null);
        this.genreText = (TextView) bindings[31];
        this.genreText.setTag(null);
        this.ageRestrictionText = (TextView) bindings[32];
        this.ageRestrictionText.setTag(null);
        ((FrameLayout) bindings[35]).setTag(null);
        this.favoriteContainer = (FrameLayout) bindings[36];
        this.favoriteContainer.setTag(null);
        this.watchButtonContainer = (FrameLayout) bindings[37];
        this.watchButtonContainer.setTag(null);
        this.geoErrorView = (GeoErrorView) bindings[38];
        this.geoErrorView.setTag(null);
        this.mboundView4Binding = (VBannerLogoBinding) bindings[42];
        setContainedBinding(this.mboundView4Binding);
        this.errorTitleView.setTag(null);
        this.internetProblemView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        // Function0 carries no number; it always calls _internalCallbackFn_0.
        mRefreshCallback = new Function0(this);
        mCallback4 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 7);
        mCallback9 = new OnClickListener(this, 9);
        mCallback8 = new OnClickListener(this, 8);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Marks everything dirty, so the first executeBindings installs the listeners and computes
        // every section.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which also replaces the all-ones starting value of
                // mDirtyFlags. Bit 16 (0x10000) alone is enough because every section mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10000L;
        }
        // Included bindings keep their own flags, so each one has to be invalidated separately.
        mboundView2.invalidateAll();
        bannerGradient.invalidateAll();
        mboundView4Binding.invalidateAll();
        descBinding.invalidateAll();
        trailerBinding.invalidateAll();
        videosBinding.invalidateAll();
        // Schedules a binding pass instead of binding right away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the same lock the writers use, then each
            // include in turn, and returns at the first one that has pending work.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (bannerGradient.hasPendingBindings()) {
            return true;
        }
        if (mboundView4Binding.hasPendingBindings()) {
            return true;
        }
        if (descBinding.hasPendingBindings()) {
            return true;
        }
        if (trailerBinding.hasPendingBindings()) {
            return true;
        }
        if (videosBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 14, the view model, is accepted; any other id returns false, so the
            // caller knows this layout has no such variable.
            if (14 == variableId) {
                setViewModel((VideoInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable VideoInfoViewModel ViewModel) {
        // Stored before the bit is set, so a pass triggered by requestRebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 15 is part of every section mask. A new view model therefore makes
            // executeBindings recompute every section and re-register each LiveData against the
            // new model's instances.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies property listeners under the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The superclass uses the owner to observe registered LiveData; each include needs the
        // owner for its own observations too.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        bannerGradient.setLifecycleOwner(lifecycleOwner);
        mboundView4Binding.setLifecycleOwner(lifecycleOwner);
        descBinding.setLifecycleOwner(lifecycleOwner);
        trailerBinding.setLifecycleOwner(lifecycleOwner);
        videosBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration ids used in executeBindings. For example, the
        // LiveData registered with id 6 (watch context) arrives here as case 6 and sets bit 0x40.
        // Returning true tells the caller a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasLargePadding((MutableSafeLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelVideoInfo((MutableSafeLiveData) object, fieldId);
            case 2 :
                return onChangeDescLabel((VVideoInfoDescBinding) object, fieldId);
            case 3 :
                return onChangeViewModelMessage((MutableSafeLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsOfflineAvailable((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsLabelCollapsed((MutableSafeLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelWatchContext((MutableSafeLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelIsFavorite((MutableSafeLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelIsRefreshing((LiveData) object, fieldId);
            case 9 :
                return onChangeVideoTrailer((VVideoTrailerBinding) object, fieldId);
            case 10 :
                return onChangeBannerGradient((VVideoInfoBannerGradientBinding) object, fieldId);
            case 11 :
                return onChangeViewModelDownloadItem((MutableSafeLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelCanDownload((LiveData) object, fieldId);
            case 13 :
                return onChangeVideoInfoVideos((VVideoInfoVideosBinding) object, fieldId);
            case 14 :
                return onChangeViewModelAgeMark((MutableSafeLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasLargePadding(MutableSafeLiveData ViewModelHasLargePadding, int fieldId) {
        // Field id 0 means the whole observed object changed; any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x1 reruns only the padding section, whose LiveData comes from
                // getLikeInProgress().
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelVideoInfo(MutableSafeLiveData ViewModelVideoInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x2 reruns the video section, the widest one, which covers ratings, labels,
                // the logo and most visibility.
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeDescLabel(VVideoInfoDescBinding DescLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x4 comes from an included binding and is outside the 0x1d9fb mask in
                // executeBindings, so the pass it causes recomputes no value of this class and
                // only runs the includes.
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelMessage(MutableSafeLiveData ViewModelMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x8 reruns the section that styles internetProblemView from the net error.
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelIsOfflineAvailable(LiveData ViewModelIsOfflineAvailable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x10 reruns the offline container visibility.
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelIsLabelCollapsed(MutableSafeLiveData ViewModelIsLabelCollapsed, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x20 reruns the description label's line limits.
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelWatchContext(MutableSafeLiveData ViewModelWatchContext, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x40 reruns the title and subtitle texts taken from the watch context.
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelIsFavorite(MutableSafeLiveData ViewModelIsFavorite, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x80 reruns the favorite icon drawable.
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelIsRefreshing(LiveData ViewModelIsRefreshing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x100 reruns the refresh indicator state.
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeVideoTrailer(VVideoTrailerBinding VideoTrailer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Like bit 0x4, this bit comes from an include and triggers no recomputation in
                // this class.
                mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeBannerGradient(VVideoInfoBannerGradientBinding BannerGradient, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Also an include bit outside the value mask; it leads only to the includes being
                // executed.
                mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeViewModelDownloadItem(MutableSafeLiveData ViewModelDownloadItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x800 reruns the download state pushed into downloadIcon.
                mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeViewModelCanDownload(LiveData ViewModelCanDownload, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x1000 reruns the can-download flag on downloadIcon.
                mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    private boolean onChangeVideoInfoVideos(VVideoInfoVideosBinding VideoInfoVideos, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Another include bit outside the 0x1d9fb mask.
                mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    private boolean onChangeViewModelAgeMark(MutableSafeLiveData ViewModelAgeMark, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x4000 reruns the age mark icon, whose section mask is 0x1c000.
                mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works with one model even if setViewModel runs meanwhile.
        VideoInfoViewModel viewModel = mViewModel;
        boolean canDownload;
        NetErrorEntity netError;
        String playName;
        String playContext;
        String obverixRatingText;
        Drawable favoriteDrawable;
        String logo;
        boolean notLiveBroadcast;
        String label;
        boolean hasLogo;
        String studioTitle;
        String originalTitle;
        String threeUniqueGenre;
        DownloadItem downloadItem;
        String ageText;
        int labelBackgroundColor;
        VideoAssets assets;
        String title;
        boolean hasTrailers;
        boolean isEmpty;
        boolean isRefreshing;
        boolean hasLabel;
        boolean noStudioLogo;
        boolean hasObverixRating;
        boolean notEmpty;
        int labelTextColor;
        float paddingStart;
        boolean labelCollapsed;
        boolean hasKinopoiskRating;
        String imdbRatingText;
        boolean offlineAvailable;
        String kinopoiskRatingText;
        String year;
        int ageMarkRes;
        int labelMaxLines;
        boolean hasImdbRating;
        OnForceRefreshListener netErrorRefresh;

        // 0x1d9fb holds bits 0, 1, 3 to 8, 11, 12 and 14 to 16: every LiveData bit plus the
        // view-model and full-invalidate bits. Bits 2, 9, 10 and 13 from included bindings are
        // left out, so a pass caused only by them falls through to the defaults below.
        if ((dirtyFlags & 0x1d9fbL) != 0L) {
            // Each section mask is its own bit ORed with 0x18000, so the section runs when its
            // LiveData changed, the view model was replaced or everything was invalidated.
            long paddingFlags = dirtyFlags & 0x18001L;
            if (paddingFlags != 0L) {
                MutableSafeLiveData<Boolean> data;
                if (viewModel != null) {
                    // The padding choice comes from getLikeInProgress(); a null model or a null
                    // value unboxes to false.
                    data = viewModel.getLikeInProgress();
                } else {
                    data = null;
                }
                // Registering under id 0 observes this LiveData in place of whatever was held
                // under that id before, so its changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, data);
                boolean largePadding = safeUnbox(data != null ? data.getValue() : null);
                if (paddingFlags != 0L) {
                    dirtyFlags |= largePadding ? 262144L : 131072L;
                }
                // Picks one of two dimension resources by the flag; getDimension returns pixels as
                // a float, which is rounded only when applied.
                paddingStart = paddingContainer.getResources().getDimension(largePadding ? 2131166009 : 2131165997);
            } else {
                paddingStart = 0.0F;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                MutableSafeLiveData<Video> data;
                if (viewModel != null) {
                    data = viewModel.getVideo();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                Video video;
                if (data != null) {
                    video = data.getValue();
                } else {
                    video = null;
                }
                double ratingImdb;
                double ratingKinopoisk;
                AgeMarkData ageRestrictions;
                Studio studio;
                boolean hasLiveBroadCast;
                double ratingObverix;
                // With no video, every string is null, every rating is 0.0 and every flag is
                // false, which later hides the rating rows and the logo.
                if (video != null) {
                    labelBackgroundColor = video.getLabelBackgroundColor();
                    assets = video.getAssets();
                    title = video.getTitle();
                    ratingImdb = video.getRatingImdb();
                    ratingKinopoisk = video.getRatingKinopoisk();
                    ageRestrictions = video.getAgeRestrictions();
                    hasTrailers = video.hasTrailers();
                    labelTextColor = video.getLabelTextColor();
                    year = video.getYear();
                    isEmpty = video.isEmpty();
                    studio = video.getStudio();
                    hasLiveBroadCast = video.hasLiveBroadCast();
                    label = video.capitalizeLabel();
                    ratingObverix = video.getRatingObverix();
                    originalTitle = video.getOriginalTitle();
                    threeUniqueGenre = video.getThreeUniqueGenre();
                    hasLabel = video.hasLabel();
                } else {
                    hasLabel = false;
                    labelBackgroundColor = 0;
                    hasTrailers = false;
                    labelTextColor = 0;
                    isEmpty = false;
                    hasLiveBroadCast = false;
                    assets = null;
                    title = null;
                    ageRestrictions = null;
                    year = null;
                    studio = null;
                    label = null;
                    originalTitle = null;
                    threeUniqueGenre = null;
                    ratingImdb = 0.0;
                    ratingKinopoisk = 0.0;
                    ratingObverix = 0.0;
                }
                // The text is set even for a zero rating, and only visibility depends on the
                // value: 7.5 gives the text "7.5" and shows it, while 0.0 gives "0.0" and hides
                // it; a negative rating is hidden too.
                imdbRatingText = String.valueOf(ratingImdb);
                if (ratingImdb > 0.0) {
                    hasImdbRating = true;
                } else {
                    hasImdbRating = false;
                }
                if (ratingKinopoisk > 0.0) {
                    hasKinopoiskRating = true;
                } else {
                    hasKinopoiskRating = false;
                }
                kinopoiskRatingText = String.valueOf(ratingKinopoisk);
                // With a null video, isEmpty and hasLiveBroadCast default to false, so notEmpty
                // and notLiveBroadcast become true: the info and content views stay visible and
                // the skeleton is not put in loading state.
                notEmpty = !isEmpty;
                notLiveBroadcast = !hasLiveBroadCast;
                if (ratingObverix > 0.0) {
                    hasObverixRating = true;
                } else {
                    hasObverixRating = false;
                }
                obverixRatingText = String.valueOf(ratingObverix);
                // A missing age restriction is formatted as 0.
                int ageValue = ageRestrictions != null ? ageRestrictions.getValue() : 0;
                if (studio != null) {
                    hasLogo = studio.hasLogo();
                    studioTitle = studio.getName();
                    logo = studio.getLogo();
                } else {
                    hasLogo = false;
                    logo = null;
                    studioTitle = null;
                }
                // The age text is built every time, even for age 0, by formatting the number into
                // a string resource.
                ageText = ageRestrictionText.getResources().getString(2131886121, Integer.valueOf(ageValue));
                // noStudioLogo drives the fallback studio-name text, which is shown when there is
                // no logo or no studio at all.
                noStudioLogo = !hasLogo;
            } else {
                // These defaults never reach the views, because the apply block below is gated by
                // the same 0x18002 mask.
                ageText = null;
                obverixRatingText = null;
                assets = null;
                title = null;
                kinopoiskRatingText = null;
                year = null;
                logo = null;
                label = null;
                studioTitle = null;
                originalTitle = null;
                threeUniqueGenre = null;
                imdbRatingText = null;
                hasLabel = false;
                noStudioLogo = false;
                hasObverixRating = false;
                labelBackgroundColor = 0;
                hasImdbRating = false;
                hasKinopoiskRating = false;
                notEmpty = false;
                hasTrailers = false;
                labelTextColor = 0;
                isEmpty = false;
                notLiveBroadcast = false;
                hasLogo = false;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                MutableSafeLiveData<NetErrorEntity> messageData;
                if (viewModel != null) {
                    // The net error is read here and handed unchanged to
                    // internetProblemView.setStyle.
                    messageData = viewModel.getNetError();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(3, messageData);
                if (messageData != null) {
                    netError = messageData.getValue();
                } else {
                    netError = null;
                }
            } else {
                netError = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // Offline container visibility follows getHasRootDownload(); a null value
                    // unboxes to false, which hides the container.
                    data = viewModel.getHasRootDownload();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                offlineAvailable = safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                offlineAvailable = false;
            }
            long labelFlags = dirtyFlags & 0x18020L;
            if (labelFlags != 0L) {
                MutableSafeLiveData<Boolean> data;
                if (viewModel != null) {
                    // The line limit follows getInfoExpanded(): true gives 1 line and false gives
                    // 100. A null value unboxes to false and so gives 100.
                    data = viewModel.getInfoExpanded();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                labelCollapsed = safeUnbox(data != null ? data.getValue() : null);
                if (labelFlags != 0L) {
                    dirtyFlags |= labelCollapsed ? 4194304L : 2097152L;
                }
                if (labelCollapsed) {
                    labelMaxLines = 1;
                } else {
                    labelMaxLines = 100;
                }
            } else {
                // This 0 is never applied, because the line-limit block shares the 0x18020 mask.
                labelMaxLines = 0;
                labelCollapsed = false;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                MutableSafeLiveData<WatchContext> data;
                if (viewModel != null) {
                    data = viewModel.getWatchContext();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                WatchContext watchContext;
                if (data != null) {
                    watchContext = data.getValue();
                } else {
                    watchContext = null;
                }
                // A missing watch context leaves both texts null, which clears the title and
                // subtitle views.
                if (watchContext != null) {
                    playContext = watchContext.getPlayContext();
                    playName = watchContext.getPlayName();
                } else {
                    playName = null;
                    playContext = null;
                }
            } else {
                playName = null;
                playContext = null;
            }
            long favoriteFlags = dirtyFlags & 0x18080L;
            if (favoriteFlags != 0L) {
                MutableSafeLiveData<Boolean> data;
                if (viewModel != null) {
                    // Favorite state comes from getFavorited(); a null value counts as not
                    // favorite.
                    data = viewModel.getFavorited();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                boolean favorite = safeUnbox(data != null ? data.getValue() : null);
                if (favoriteFlags != 0L) {
                    dirtyFlags |= favorite ? 1048576L : 524288L;
                }
                Context context;
                int drawableRes;
                // The drawable resource is chosen by the flag, and AppCompatResources loads it,
                // including vector drawables on older platforms.
                if (favorite) {
                    context = favoriteIcon.getContext();
                    drawableRes = 2131231256;
                } else {
                    context = favoriteIcon.getContext();
                    drawableRes = 2131231257;
                }
                favoriteDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                favoriteDrawable = null;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                MutableSafeLiveData<Boolean> refreshingData;
                if (viewModel != null) {
                    // Refresh state comes from getRefreshing(); a null value stops the indicator.
                    refreshingData = viewModel.getRefreshing();
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(8, refreshingData);
                isRefreshing = safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                isRefreshing = false;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                MutableSafeLiveData<DownloadItem> data;
                if (viewModel != null) {
                    // The download item can be null, both from a null LiveData value and from a
                    // missing model.
                    data = viewModel.getDownloadItem();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    downloadItem = data.getValue();
                } else {
                    downloadItem = null;
                }
            } else {
                downloadItem = null;
            }
            if ((dirtyFlags & 0x19000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // Download availability follows getHasAccount(); a null value counts as false.
                    data = viewModel.getHasAccount();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                canDownload = safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                canDownload = false;
            }
            // The refresh listener comes from a plain getter, not from LiveData, so it is reread
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18000L) != 0L && viewModel != null) {
                netErrorRefresh = viewModel.getOnForceRefresh();
            } else {
                netErrorRefresh = null;
            }
            // Mask 0x1c000 is bit 14 plus the model and full-invalidate bits; a null value unboxes
            // to resource id 0.
            if ((dirtyFlags & 0x1c000L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getAgeMark();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                ageMarkRes = safeUnbox(data != null ? data.getValue() : (Integer) null);
            } else {
                ageMarkRes = 0;
            }
        } else {
            // Reached only when no value bit is set. None of the apply blocks below can run in
            // that case either, since every mask lies within 0x1d9fb, so only the includes are
            // executed.
            imdbRatingText = null;
            label = null;
            kinopoiskRatingText = null;
            originalTitle = null;
            obverixRatingText = null;
            logo = null;
            studioTitle = null;
            title = null;
            assets = null;
            ageText = null;
            threeUniqueGenre = null;
            year = null;
            playName = null;
            playContext = null;
            netErrorRefresh = null;
            favoriteDrawable = null;
            downloadItem = null;
            netError = null;
            hasTrailers = false;
            notLiveBroadcast = false;
            hasLogo = false;
            labelTextColor = 0;
            hasLabel = false;
            hasObverixRating = false;
            hasImdbRating = false;
            hasKinopoiskRating = false;
            canDownload = false;
            offlineAvailable = false;
            ageMarkRes = 0;
            paddingStart = 0.0F;
            isRefreshing = false;
            labelCollapsed = false;
            labelMaxLines = 0;
            noStudioLogo = false;
            labelBackgroundColor = 0;
            isEmpty = false;
            notEmpty = false;
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            // All video-derived values are written together. The logo shows only when the studio
            // has one, and each rating's icon and text share one visibility flag.
            BindingAdapters.setVisible(posterImage, hasLogo);
            BindingAdapters.loadImage(posterImage, logo, 0.0F, null, Boolean.TRUE, false);
            TextViewBindingAdapter.setText(descTitleView, label);
            descTitleView.setTextColor(labelTextColor);
            // videosContainer is shown only for a video that has a label, and further down it is
            // tinted with the label background color.
            BindingAdapters.setVisible(videosContainer, hasLabel);
            TextViewBindingAdapter.setText(videosTitleView, originalTitle);
            // contentLayout, bodyLayout and watchContainer are all hidden for a video with a live
            // broadcast.
            BindingAdapters.setVisible(contentLayout, notLiveBroadcast);
            BindingAdapters.setVisible(bodyLayout, notLiveBroadcast);
            BindingAdapters.setVisible(videosFrame, hasTrailers);
            BindingAdapters.setVisible(ratingObverixIcon, hasObverixRating);
            TextViewBindingAdapter.setText(ratingObverixText, obverixRatingText);
            BindingAdapters.setVisible(ratingObverixText, hasObverixRating);
            BindingAdapters.setVisible(ratingImdbIcon, hasImdbRating);
            TextViewBindingAdapter.setText(ratingImdbText, imdbRatingText);
            BindingAdapters.setVisible(ratingImdbText, hasImdbRating);
            BindingAdapters.setVisible(ratingKinopoiskIcon, hasKinopoiskRating);
            TextViewBindingAdapter.setText(ratingKinopoiskText, kinopoiskRatingText);
            BindingAdapters.setVisible(ratingKinopoiskText, hasKinopoiskRating);
            // The skeleton shows its loading state while the video reports itself empty.
            mboundView2.setLoading(isEmpty);
            BindingAdapters.setVisible(watchContainer, notLiveBroadcast);
            BindingAdapters.setVisible(infoContainer, notEmpty);
            TextViewBindingAdapter.setText(yearText, year);
            TextViewBindingAdapter.setText(genreText, threeUniqueGenre);
            TextViewBindingAdapter.setText(ageRestrictionText, ageText);
            // The banner logo include gets the raw assets and the title; it decides for itself how
            // to draw them.
            mboundView4Binding.setVideoAssets(assets);
            mboundView4Binding.setLabel(title);
            // The studio name stands in for the logo: it is visible only when the studio has no
            // logo or there is no studio.
            TextViewBindingAdapter.setText(errorTitleView, studioTitle);
            BindingAdapters.setVisible(errorTitleView, noStudioLogo);
            // setBackgroundTintList exists only from API 21, so older builds skip the label tint.
            if (getBuildSdkInt() >= 21) {
                videosContainer.setBackgroundTintList(ColorStateList.valueOf(labelBackgroundColor));
            }
        }
        // Listeners and the menu tint are set only on a full invalidation. The callbacks read
        // mViewModel when they fire, so a new view model needs no rewiring.
        if ((dirtyFlags & 0x10000L) != 0L) {
            headerLayout.setOnClickListener(mCallback2);
            descTitleView.setOnClickListener(mCallback7);
            BindingAdapters.setOnRefresh(refreshLayout, mRefreshCallback);
            playContainer.setOnClickListener(mCallback3);
            watchContainer.setOnClickListener(mCallback4);
            shareContainer.setOnClickListener(mCallback5);
            AppCompatImageView menuIcon = this.menuIcon;
            // The tint color is resolved against the icon's own context from a color resource.
            ImageViewCompat.setImageTintList(menuIcon, ColorStateList.valueOf(getColorFromResource(menuIcon, 2131100624)));
            // The download icon reports menu clicks through callback 6, which passes the clicked
            // view's id on to the model.
            downloadIcon.setOnMenuClick(mCallback6);
            favoriteContainer.setOnClickListener(mCallback8);
            watchButtonContainer.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            // Title and subtitle come from the watch context's play name and play context.
            TextViewBindingAdapter.setText(titleView, playName);
            TextViewBindingAdapter.setText(subtitleView, playContext);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            // Both limits are applied together: the collapsed state is single line with a maximum
            // of 1, and the other state is multi-line with 100.
            descTitleView.setMaxLines(labelMaxLines);
            descTitleView.setSingleLine(labelCollapsed);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            // Drives the swipe indicator from the model, independent of the refresh callback
            // installed above.
            BindingAdapters.setRefreshing(refreshLayout, isRefreshing);
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            // The includes receive the view model itself and work out their own values; both error
            // views get the refresh listener read above.
            trailerBinding.setVideoInfoViewModel(viewModel);
            descBinding.setVideoDesc(viewModel);
            videosBinding.setVideoInfoViewModel(viewModel);
            geoErrorView.setOnRefresh(netErrorRefresh);
            internetProblemView.setOnRefresh(netErrorRefresh);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            View view = paddingContainer;
            // round the dimension to whole pixels, keeping non-zero values at least one pixel
            int paddingPx = (int) (paddingStart + 0.5F);
            // Examples: 24.6 px becomes 25; 0.3 px rounds to 0 but becomes 1 because it is
            // non-zero; -0.3 px becomes -1; exactly 0 stays 0. The other three paddings are kept
            // as they are.
            view.setPaddingRelative(paddingPx != 0 ? paddingPx : paddingStart == 0.0F ? 0 : paddingStart > 0.0F ? 1 : -1,
                    view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            // The drawable was already picked from the favorite flag above, so this only swaps the
            // image.
            favoriteIcon.setImageDrawable(favoriteDrawable);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            // The age mark is a drawable resource id taken straight from the LiveData, and 0 when
            // it has no value.
            BindingAdapters.setImageResource(ageMarkIcon, ageMarkRes);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            // Offline availability toggles the whole offline container.
            BindingAdapters.setVisible(offlineContainer, offlineAvailable);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            // The can-download flag and the download state go into the same DownloadStateIconView
            // through separate setters, each under its own bit.
            downloadIcon.setCanDownload(canDownload);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            downloadIcon.setDownloadState(downloadItem);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            // The net error value, possibly null, selects the style of internetProblemView.
            internetProblemView.setStyle(netError);
        }
        // Included bindings run after this binding has pushed their variables, so they see the
        // values set in this pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(bannerGradient);
        executeBindingsOn(mboundView4Binding);
        executeBindingsOn(descBinding);
        executeBindingsOn(trailerBinding);
        executeBindingsOn(videosBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Dispatches on the number each listener was built with. Numbers 2, 3, 4 and 9 (header,
        // play, watch and watch-button containers) all start watching, 5 shares, 6 downloads, 7
        // toggles the expanded info and 8 adds to favorites. With no view model every click does
        // nothing.
        switch(sourceId) {
            case 2: {
                VideoInfoViewModel videoInfoViewModel = mViewModel;
                if (videoInfoViewModel != null) {
                    videoInfoViewModel.onWatchClick();
                }
                break;
            }
            case 3: {
                VideoInfoViewModel videoInfoViewModel = mViewModel;
                if (videoInfoViewModel != null) {
                    videoInfoViewModel.onWatchClick();
                }
                break;
            }
            case 4: {
                VideoInfoViewModel videoInfoViewModel = mViewModel;
                if (videoInfoViewModel != null) {
                    videoInfoViewModel.onWatchClick();
                }
                break;
            }
            case 5: {
                VideoInfoViewModel videoInfoViewModel = mViewModel;
                if (videoInfoViewModel != null) {
                    videoInfoViewModel.onShareClick();
                }
                break;
            }
            case 6: {
                VideoInfoViewModel videoInfoViewModel = mViewModel;
                // The download call needs the id of the clicked view, so a null view is skipped as
                // well as a null model.
                if (videoInfoViewModel != null && view != null) {
                    videoInfoViewModel.onDownloadClick(view.getId());
                }
                break;
            }
            case 7: {
                VideoInfoViewModel videoInfoViewModel = mViewModel;
                if (videoInfoViewModel != null) {
                    videoInfoViewModel.toggleInfoExpanded();
                }
                break;
            }
            case 8: {
                VideoInfoViewModel videoInfoViewModel = mViewModel;
                if (videoInfoViewModel != null) {
                    videoInfoViewModel.onAddToFavoriteClick();
                }
                break;
            }
            case 9: {
                VideoInfoViewModel videoInfoViewModel = mViewModel;
                if (videoInfoViewModel != null) {
                    videoInfoViewModel.onWatchClick();
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public final void _internalCallbackFn_0() {
        // Swipe-to-refresh lands here; like the click handlers, it reads the model at event time
        // and does nothing without one.
        VideoInfoViewModel videoInfoViewModel = mViewModel;
        if (videoInfoViewModel != null) {
            videoInfoViewModel.refresh();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasLargePadding
        flag 1 (0x2L): viewModel.videoInfo
        flag 2 (0x4L): descLabel
        flag 3 (0x8L): viewModel.message
        flag 4 (0x10L): viewModel.isOfflineAvailable
        flag 5 (0x20L): viewModel.isLabelCollapsed
        flag 6 (0x40L): viewModel.watchContext
        flag 7 (0x80L): viewModel.isFavorite
        flag 8 (0x100L): viewModel.isRefreshing
        flag 9 (0x200L): mboundView43Binding
        flag 10 (0x400L): bannerGradient
        flag 11 (0x800L): viewModel.downloadItem
        flag 12 (0x1000L): viewModel.canDownload
        flag 13 (0x2000L): mboundView45Binding
        flag 14 (0x4000L): viewModel.ageMark
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
