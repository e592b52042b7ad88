/*
 * Binds a season-details layout to a VideoSeasonsViewModel. The constructor fills a 49-slot view
 * array, links seven included sub-bindings and creates click and refresh callbacks, then
 * invalidateAll schedules the first pass. When observed LiveData changes, onFieldChange only sets
 * a bit in mDirtyFlags. executeBindings later takes and clears those bits, re-reads only the
 * LiveData whose masks match, writes the results into views and finally runs the included
 * bindings. Clicks and swipe-to-refresh come back through onClick and run, which read mViewModel
 * at that moment and forward to it.
 */
package com.belroro.databinding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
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
import com.belroro.entity.SeasonsEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.LineItem;
import com.belroro.repositories.models.Video;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.repositories.models.WatchContext;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.GeoErrorView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Implements both callback listener interfaces, so every OnClickListener and the single Function0
 * created in the constructor report back to this object, which forwards them to the current view
 * model.
 */
public class FmtVideoSeasonsBindingSw600dpPortImpl extends FmtVideoSeasonsBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call names the parent slot that holds an included layout (2, 3, 5, 22
        // to 25) and the slot (31 to 37) that receives that layout's binding. The constructor
        // later casts bindings[31] to bindings[37] to these binding types, so the two must stay in
        // step.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(2, new String[]{"fmt_video_info_skeleton"}, new int[]{31}, new int[]{com.belroro.R.layout.fmt_video_info_skeleton});
        sIncludes.setIncludes(3, new String[]{"v_video_info_banner_gradient"}, new int[]{32}, new int[]{com.belroro.R.layout.v_video_info_banner_gradient});
        sIncludes.setIncludes(5, new String[]{"v_banner_logo"}, new int[]{33}, new int[]{com.belroro.R.layout.v_banner_logo});
        sIncludes.setIncludes(22, new String[]{"v_video_info_desc"}, new int[]{34}, new int[]{com.belroro.R.layout.v_video_info_desc});
        sIncludes.setIncludes(23, new String[]{"v_video_info_long_desc"}, new int[]{35}, new int[]{com.belroro.R.layout.v_video_info_long_desc});
        sIncludes.setIncludes(24, new String[]{"v_season_trailer"}, new int[]{36}, new int[]{com.belroro.R.layout.v_season_trailer});
        sIncludes.setIncludes(25, new String[]{"v_video_seasons"}, new int[]{37}, new int[]{com.belroro.R.layout.v_video_seasons});
        // Maps the listed view ids to slots 38 to 48 of the bindings array, so mapBindings can
        // find those views by id as well as by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362318, 38);
        sViewsWithIds.put(2131362319, 39);
        sViewsWithIds.put(2131362312, 40);
        sViewsWithIds.put(2131362308, 41);
        sViewsWithIds.put(2131362592, 42);
        sViewsWithIds.put(2131362270, 43);
        sViewsWithIds.put(2131362323, 44);
        sViewsWithIds.put(2131362313, 45);
        sViewsWithIds.put(2131362314, 46);
        sViewsWithIds.put(2131362320, 47);
        sViewsWithIds.put(2131362315, 48);
    }

    /**
     * Bits 0x1 to 0x1000 mean that observation slot 0 to 12 changed, 0x2000 means a new view model
     * and 0x4000 means a full invalidation. 0x8000 and 0x10000 are added only inside
     * executeBindings to choose which description to read. The value starts as all ones and is
     * replaced with 0x4000 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout watchlistButton;
    @NonNull
    public final AppCompatImageView watchlistIcon;
    @NonNull
    public final FrameLayout shareButton;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView genreText;
    @NonNull
    public final TextView ageRatingText;
    @NonNull
    public final ConstraintLayout trailerContainer;
    @NonNull
    public final TextView descriptionText;
    @Nullable
    public final FmtVideoInfoSkeletonBinding infoSkeletonBinding;
    @NonNull
    public final FrameLayout infoDescFrame;
    @NonNull
    public final FrameLayout longDescFrame;
    @Nullable
    public final VVideoInfoLongDescBinding longDescriptionBinding;
    @NonNull
    public final FrameLayout navigateFrame;
    @NonNull
    public final FrameLayout extraActionFrame;
    @NonNull
    public final GeoErrorView geoErrorView;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final FrameLayout emptyStateFrame;
    @Nullable
    public final VBannerLogoBinding bannerLogo;
    // callbacks
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback5;
    /**
     * The only Function0 callback. Its invocation lands in run(), and executeBindings installs it
     * as the swipe-refresh handler.
     */
    @Nullable
    public final Function0 mCallback1;
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback7;
    @Nullable
    public final OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 49-slot array using the include and id tables above. The
     * private constructor then takes views and child bindings from fixed slots, so slot numbers
     * here must match those tables.
     */
    public FmtVideoSeasonsBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Most views go to the superclass, which exposes them as fields such as buttonGroup,
     * swipeRefresh and internetProblem. The two null arguments fill superclass parameters that get
     * no view here.
     */
    private FmtVideoSeasonsBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable slots and matches cases 0 to 12 in onFieldChange(). Adding an
        // observed field means raising this count and adding a case there.
        super(bindingComponent, root, 13
            , (VVideoInfoBannerGradientBinding) bindings[32]
            , (CheckableButtonGroupView) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[45]
            , (FrameLayout) bindings[46]
            , (ComposeView) bindings[48]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (NestedScrollView) bindings[38]
            , (FrameLayout) bindings[47]
            , (SwipeRefreshLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[24]
            , null
            , (VVideoInfoDescBinding) bindings[34]
            , (VVideoSeasonsBinding) bindings[37]
            , (VSeasonTrailerBinding) bindings[36]
            , (InternetProblemView) bindings[28]
            , (TextView) bindings[21]
            , (View) bindings[20]
            , null
            );
        // setContainedBinding links each included binding to this one as its parent.
        setContainedBinding(this.bannerGradient);
        // Clearing the tag removes the marker mapBindings used to locate the view, so the view's
        // tag is free again after construction.
        this.buttonGroup.setTag(null);
        this.seasonsContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.headerText.setTag(null);
        this.backImage.setTag(null);
        this.swipeRefresh.setTag(null);
        this.errorFrame.setTag(null);
        this.progressFrame.setTag(null);
        setContainedBinding(this.infoDesc);
        setContainedBinding(this.seasonsList);
        setContainedBinding(this.trailerView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.watchlistButton = (FrameLayout) bindings[11];
        this.watchlistButton.setTag(null);
        this.watchlistIcon = (AppCompatImageView) bindings[12];
        this.watchlistIcon.setTag(null);
        this.shareButton = (FrameLayout) bindings[13];
        this.shareButton.setTag(null);
        this.shareIcon = (AppCompatImageView) bindings[14];
        this.shareIcon.setTag(null);
        this.yearText = (TextView) bindings[15];
        this.yearText.setTag(null);
        this.genreText = (TextView) bindings[16];
        this.genreText.setTag(null);
        this.ageRatingText = (TextView) bindings[17];
        this.ageRatingText.setTag(null);
        this.trailerContainer = (ConstraintLayout) bindings[18];
        this.trailerContainer.setTag(null);
        this.descriptionText = (TextView) bindings[19];
        this.descriptionText.setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        // Slot 31 holds the binding of the layout included under parent slot 2 in sIncludes.
        this.infoSkeletonBinding = (FmtVideoInfoSkeletonBinding) bindings[31];
        setContainedBinding(this.infoSkeletonBinding);
        this.infoDescFrame = (FrameLayout) bindings[22];
        this.infoDescFrame.setTag(null);
        this.longDescFrame = (FrameLayout) bindings[23];
        this.longDescFrame.setTag(null);
        this.longDescriptionBinding = (VVideoInfoLongDescBinding) bindings[35];
        setContainedBinding(this.longDescriptionBinding);
        ((FrameLayout) bindings[25]).setTag(null);
        this.navigateFrame = (FrameLayout) bindings[26];
        this.navigateFrame.setTag(null);
        this.extraActionFrame = (FrameLayout) bindings[27];
        this.extraActionFrame.setTag(null);
        this.geoErrorView = (GeoErrorView) bindings[29];
        this.geoErrorView.setTag(null);
        this.headerContainer = (ConstraintLayout) bindings[3];
        this.headerContainer.setTag(null);
        this.emptyStateFrame = (FrameLayout) bindings[30];
        this.emptyStateFrame.setTag(null);
        // Slot 33 holds the binding of the layout included under parent slot 5.
        this.bannerLogo = (VBannerLogoBinding) bindings[33];
        setContainedBinding(this.bannerLogo);
        this.internetProblem.setTag(null);
        this.badgeText.setTag(null);
        this.divider.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new Function0(this);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        // This call must come last. It sets the first dirty state and requests a rebind, and both
        // it and executeBindings dereference the fields and included bindings assigned above.
        invalidateAll();
    }

    /**
     * Marks this binding and each included binding for a full rebind, then schedules a pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4000 alone matches every view-model mask in
                // executeBindings, so any bits pending before are covered anyway and every value
                // is recomputed.
                mDirtyFlags = 0x4000L;
        }
        infoSkeletonBinding.invalidateAll();
        bannerGradient.invalidateAll();
        bannerLogo.invalidateAll();
        infoDesc.invalidateAll();
        longDescriptionBinding.invalidateAll();
        trailerView.invalidateAll();
        seasonsList.invalidateAll();
        // Schedules executeBindings instead of binding immediately, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Returns true if this binding has dirty bits or any included binding still has work. It
     * checks its own flags under the lock, then checks the children in a fixed order and stops at
     * the first true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoSkeletonBinding.hasPendingBindings()) {
            return true;
        }
        if (bannerGradient.hasPendingBindings()) {
            return true;
        }
        if (bannerLogo.hasPendingBindings()) {
            return true;
        }
        if (infoDesc.hasPendingBindings()) {
            return true;
        }
        if (longDescriptionBinding.hasPendingBindings()) {
            return true;
        }
        if (trailerView.hasPendingBindings()) {
            return true;
        }
        if (seasonsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to all seven included bindings, so their LiveData observation follows
     * the same lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoSkeletonBinding.setLifecycleOwner(lifecycleOwner);
        bannerGradient.setLifecycleOwner(lifecycleOwner);
        bannerLogo.setLifecycleOwner(lifecycleOwner);
        infoDesc.setLifecycleOwner(lifecycleOwner);
        longDescriptionBinding.setLifecycleOwner(lifecycleOwner);
        trailerView.setLifecycleOwner(lifecycleOwner);
        seasonsList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the model, then sets 0x2000. Every view-model mask in executeBindings includes that
     * bit, so the next pass re-reads all LiveData from the new model and re-registers each
     * observation slot against it.
     */
    @Override
    public final void setViewModel(@Nullable VideoSeasonsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies property-change listeners on this binding of the property id, then schedules
        // the rebind.
        notifyPropertyChanged(14);
        requestRebind();
    }

    /**
     * Called when an observed slot reports a change. localFieldId is the slot index: 0, 2, 4 to 8,
     * 11 and 12 are view-model LiveData registered in executeBindings, and 1, 3, 9 and 10 are
     * included bindings. Each handler sets bit 1 << localFieldId (for example slot 8 sets 0x100)
     * and returns true only for fieldId 0. Unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeasons((MutableSafeLiveData<SeasonsEntity>) object, fieldId);
            case 1 :
                return onChangeInfoDesc((VVideoInfoDescBinding) object, fieldId);
            case 2 :
                return onChangeViewModelError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 3 :
                return onChangeSeasonsList((VVideoSeasonsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedSeasonIndex((MutableSafeLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelWatchContext((LiveData<WatchContext>) object, fieldId);
            case 6 :
                return onChangeViewModelDescriptionExpanded((MutableSafeLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentTrailer((LiveData<LineItem>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 9 :
                return onChangeTrailerView((VSeasonTrailerBinding) object, fieldId);
            case 10 :
                return onChangeBannerGradient((VVideoInfoBannerGradientBinding) object, fieldId);
            case 11 :
                return onChangeViewModelIsEmpty((MutableSafeLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelCurrentSeason((LiveData<Video>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observed object changed
    private boolean onChangeViewModelSeasons(MutableSafeLiveData<SeasonsEntity> ViewModelSeasons, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * No view-model mask in executeBindings covers 0x2. A change in the included description
     * binding makes this binding dirty, and the next pass changes nothing here except running
     * executeBindingsOn for the included bindings.
     */
    private boolean onChangeInfoDesc(VVideoInfoDescBinding InfoDesc, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Follows the same contract as the other handlers: only fieldId 0 sets bit 0x4 and returns
     * true.
     */
    private boolean onChangeViewModelError(MutableSafeLiveData<NetErrorEntity> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 behaves like 0x2: it marks this binding dirty, but no view value here depends on it.
     */
    private boolean onChangeSeasonsList(VVideoSeasonsBinding SeasonsList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelSelectedSeasonIndex(MutableSafeLiveData<Integer> ViewModelSelectedSeasonIndex, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelWatchContext(LiveData<WatchContext> ViewModelWatchContext, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelDescriptionExpanded(MutableSafeLiveData<Boolean> ViewModelDescriptionExpanded, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelCurrentTrailer(LiveData<LineItem> ViewModelCurrentTrailer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * The raw LiveData type accepts whatever registration slot 8 received. executeBindings
     * registers the model's isLoading() there.
     */
    private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Bit 0x200 is the trailer include's bit. It leads only to the included bindings being run
     * again.
     */
    private boolean onChangeTrailerView(VSeasonTrailerBinding TrailerView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeBannerGradient(VVideoInfoBannerGradientBinding BannerGradient, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeViewModelIsEmpty(MutableSafeLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeViewModelCurrentSeason(LiveData<Video> ViewModelCurrentSeason, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Runs in stages. First it reads the LiveData whose bits are set and derives display values,
     * possibly adding 0x8000 or 0x10000. Next it reads the description chosen by those bits. Last
     * it writes views, each group guarded by the same mask that produced its values.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change reported while this pass runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads mViewModel once, so every branch of this pass works with the same model reference.
        VideoSeasonsViewModel viewModel = mViewModel;
        String noDescription = null;
        String seasonsTitle;
        boolean descriptionExpanded;
        int descriptionMaxLines;
        Video currentSeason;
        boolean emptyStateVisible;
        NetErrorEntity error;
        int selectedSeasonIndex;
        boolean seasonEmpty;
        String year;
        VideoAssets assets;
        boolean hasYear;
        OnForceRefreshListener forceRefreshListener;
        String backgroundUrl;
        String playName;
        String playContext;
        boolean genreEmpty;
        String title;
        String threeUniqueGenre;
        boolean isLoading;
        boolean hasSeason;
        LiveData currentSeasonData;
        String ageRating;
        String description;
        boolean hasTrailer;
        boolean trailerEmpty;
        // 0x79f5 is the union of all view-model masks below: bits 0, 2, 4 to 8 and 11 to 14. When
        // only included-binding bits are set, the else branch gives every local its default and no
        // LiveData is read.
        if ((dirtyFlags & 0x79f5L) != 0L) {
            // 0x6001 means the seasons LiveData changed, a new model arrived, or everything was
            // invalidated. Each branch below tests its own bit together with 0x2000 and 0x4000 in
            // the same way.
            if ((dirtyFlags & 0x6001L) != 0L) {
                // read viewModel.seasons.title
                MutableSafeLiveData<SeasonsEntity> seasonsData;
                if (viewModel != null) {
                    seasonsData = viewModel.getSeasons();
                } else {
                    seasonsData = null;
                }
                // Points observation slot 0 at the LiveData the current model returns, so a later
                // change to it comes back through onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, seasonsData);
                SeasonsEntity seasons;
                if (seasonsData != null) {
                    seasons = seasonsData.getValue();
                } else {
                    seasons = null;
                }
                if (seasons != null) {
                    seasonsTitle = seasons.getTitle();
                } else {
                    seasonsTitle = null;
                }
            } else {
                seasonsTitle = null;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                // read viewModel.error
                MutableSafeLiveData<NetErrorEntity> errorData;
                if (viewModel != null) {
                    errorData = viewModel.getError();
                } else {
                    errorData = null;
                }
                // Slot 2 now follows the model's error LiveData. A null model or a null value
                // leaves error null, and internetProblem.setStyle receives that null.
                updateLiveDataRegistration(2, errorData);
                if (errorData != null) {
                    error = errorData.getValue();
                } else {
                    error = null;
                }
            } else {
                error = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                // read viewModel.selectedSeasonIndex
                MutableSafeLiveData<Integer> selectedSeasonIndexData;
                if (viewModel != null) {
                    selectedSeasonIndexData = viewModel.getSelectedSeasonIndex();
                } else {
                    selectedSeasonIndexData = null;
                }
                // Slot 4 follows the selected-index LiveData.
                updateLiveDataRegistration(4, selectedSeasonIndexData);
                // safeUnbox turns a missing Integer into 0, so the button group is set to position
                // 0 while there is no value.
                selectedSeasonIndex = ViewDataBinding.safeUnbox(selectedSeasonIndexData != null ? selectedSeasonIndexData.getValue() : null);
            } else {
                selectedSeasonIndex = 0;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                // read viewModel.watchContext
                LiveData watchContextData;
                if (viewModel != null) {
                    watchContextData = viewModel.getWatchData();
                } else {
                    watchContextData = null;
                }
                // Slot 5 follows the watch-context LiveData. Its value is cast because the
                // LiveData is held as a raw type.
                updateLiveDataRegistration(5, watchContextData);
                WatchContext watchContext;
                if (watchContextData != null) {
                    watchContext = (WatchContext) watchContextData.getValue();
                } else {
                    watchContext = null;
                }
                // Without a watch context both title texts become null, so the title and subtitle
                // views are cleared.
                if (watchContext != null) {
                    playName = watchContext.getPlayName();
                    playContext = watchContext.getPlayContext();
                } else {
                    playContext = null;
                    playName = null;
                }
            } else {
                playContext = null;
                playName = null;
            }
            // Includes 0x1000 because the shown description depends on the current season as well
            // as on the expanded flag.
            long descriptionFlags = dirtyFlags & 0x7040L;
            if (descriptionFlags != 0L) {
                // read viewModel.descriptionExpanded
                MutableSafeLiveData<Boolean> descriptionExpandedData;
                if (viewModel != null) {
                    descriptionExpandedData = viewModel.getDescriptionExpanded();
                } else {
                    descriptionExpandedData = null;
                }
                updateLiveDataRegistration(6, descriptionExpandedData);
                // A null Boolean unboxes to false, so a missing value counts as collapsed.
                descriptionExpanded = ViewDataBinding.safeUnbox(descriptionExpandedData != null ? descriptionExpandedData.getValue() : null);
                // Records which description the next stage must read: 0x10000 for the short text
                // when expanded, 0x8000 for the full text otherwise. For example, if only the
                // expanded LiveData changes to true, dirtyFlags is 0x40, descriptionFlags is 0x40
                // and 0x10000 is added.
                if (descriptionFlags != 0L) {
                    if (descriptionExpanded) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6040L) != 0L) {
                    dirtyFlags |= descriptionExpanded ? 262144L : 131072L;
                }
                // read descriptionExpanded ? 4 : 100
                if ((dirtyFlags & 0x6040L) != 0L) {
                    descriptionMaxLines = descriptionExpanded ? 4 : 100;
                } else {
                    descriptionMaxLines = 0;
                }
            } else {
                descriptionExpanded = false;
                descriptionMaxLines = 0;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                // read viewModel.currentTrailer.isEmpty
                LiveData currentTrailerData;
                if (viewModel != null) {
                    currentTrailerData = viewModel.getCurrentTrailer();
                } else {
                    currentTrailerData = null;
                }
                // Slot 7 follows the current-trailer LiveData.
                updateLiveDataRegistration(7, currentTrailerData);
                LineItem currentTrailer;
                if (currentTrailerData != null) {
                    currentTrailer = (LineItem) currentTrailerData.getValue();
                } else {
                    currentTrailer = null;
                }
                // A missing trailer LiveData or value counts as not empty, so hasTrailer becomes
                // true. The trailer views then show, and the long-description frame and badge stay
                // hidden.
                if (currentTrailer != null) {
                    trailerEmpty = currentTrailer.isEmpty();
                } else {
                    trailerEmpty = false;
                }
                hasTrailer = !trailerEmpty;
            } else {
                trailerEmpty = false;
                hasTrailer = false;
            }
            // The refresh listener depends only on the model reference, so it is read only on
            // 0x2000 or 0x4000.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                forceRefreshListener = viewModel.getOnForceRefresh();
            } else {
                forceRefreshListener = null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                // read viewModel.isLoading
                MutableSafeLiveData<Boolean> isLoadingData;
                if (viewModel != null) {
                    isLoadingData = viewModel.isLoading();
                } else {
                    isLoadingData = null;
                }
                // Slot 8 follows isLoading. A null value unboxes to false, which stops the refresh
                // indicator.
                updateLiveDataRegistration(8, isLoadingData);
                isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
            } else {
                isLoading = false;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                // read viewModel.isEmpty
                MutableSafeLiveData<Boolean> isEmptyData;
                if (viewModel != null) {
                    isEmptyData = viewModel.isEmpty();
                } else {
                    isEmptyData = null;
                }
                // Slot 11 follows isEmpty. A null value hides the empty-state frame.
                updateLiveDataRegistration(11, isEmptyData);
                emptyStateVisible = ViewDataBinding.safeUnbox(isEmptyData != null ? isEmptyData.getValue() : null);
            } else {
                emptyStateVisible = false;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                // read viewModel.currentSeason
                if (viewModel != null) {
                    currentSeasonData = viewModel.getSeason();
                } else {
                    currentSeasonData = null;
                }
                // Slot 12 follows the current-season LiveData. The next stage may register the
                // same slot again when it re-reads this LiveData.
                updateLiveDataRegistration(12, currentSeasonData);
                if (currentSeasonData != null) {
                    currentSeason = (Video) currentSeasonData.getValue();
                } else {
                    currentSeason = null;
                }
                AgeMarkData ageRestrictions;
                // With no season, every text is null and seasonEmpty is false. hasSeason therefore
                // becomes true and the header container stays visible.
                if (currentSeason != null) {
                    assets = currentSeason.getAssets();
                    description = currentSeason.getDescription();
                    ageRestrictions = currentSeason.getAgeRestrictions();
                    title = currentSeason.getTitle();
                    seasonEmpty = currentSeason.isEmpty();
                    threeUniqueGenre = currentSeason.getThreeUniqueGenre();
                    year = currentSeason.getYear();
                } else {
                    assets = null;
                    description = null;
                    ageRestrictions = null;
                    title = null;
                    threeUniqueGenre = null;
                    year = null;
                    seasonEmpty = false;
                }
                backgroundUrl = assets != null ? assets.getHProductBackground() : null;
                // A missing age restriction is formatted as 0.
                int ageValue = ageRestrictions != null ? ageRestrictions.getValue() : 0;
                hasSeason = !seasonEmpty;
                // TextUtils.isEmpty treats null and an empty string alike, so the genre and year
                // views hide in both cases.
                genreEmpty = TextUtils.isEmpty(threeUniqueGenre);
                boolean yearEmpty = TextUtils.isEmpty(year);
                // Formats the string resource with ageValue as its only argument, using the
                // resources of the age-rating view.
                ageRating = ageRatingText.getResources().getString(2131886121, ageValue);
                hasYear = !yearEmpty;
            } else {
                ageRating = null;
                year = null;
                threeUniqueGenre = null;
                description = null;
                title = null;
                assets = null;
                currentSeason = null;
                hasYear = false;
                genreEmpty = false;
                seasonEmpty = false;
                currentSeasonData = null;
                backgroundUrl = null;
                hasSeason = false;
            }
        } else {
            ageRating = null;
            year = null;
            seasonsTitle = null;
            threeUniqueGenre = null;
            forceRefreshListener = null;
            playName = null;
            playContext = null;
            currentSeasonData = null;
            backgroundUrl = null;
            description = null;
            title = null;
            assets = null;
            currentSeason = null;
            error = null;
            selectedSeasonIndex = 0;
            hasYear = false;
            genreEmpty = false;
            hasSeason = false;
            descriptionExpanded = false;
            seasonEmpty = false;
            descriptionMaxLines = 0;
            trailerEmpty = false;
            hasTrailer = false;
            isLoading = false;
            emptyStateVisible = false;
        }
        String shortDescription;
        // Runs only when the first stage set 0x8000 or 0x10000. It fetches the season LiveData
        // again because, when only the expanded flag changed, the 0x7000 branch was skipped and
        // currentSeason is still null at this point.
        if ((dirtyFlags & 0x18000L) != 0L) {
            // read viewModel.currentSeason.description / shortDescription
            if (viewModel != null) {
                currentSeasonData = viewModel.getSeason();
            }
            updateLiveDataRegistration(12, currentSeasonData);
            if (currentSeasonData != null) {
                currentSeason = (Video) currentSeasonData.getValue();
            }
            // Only the text chosen by the bit is read: the full description under 0x8000, the
            // short description under 0x10000. If the season is null, the unchosen text stays
            // null.
            if ((dirtyFlags & 0x8000L) != 0L && currentSeason != null) {
                description = currentSeason.getDescription();
            }
            if ((dirtyFlags & 0x10000L) != 0L && currentSeason != null) {
                shortDescription = currentSeason.getShortDescription();
            } else {
                shortDescription = null;
            }
        } else {
            shortDescription = null;
        }
        // Recomputed because the first stage's variable of the same name is scoped to its block.
        // When it is zero, shownDescription is null and the later description update is skipped.
        long descriptionFlags = dirtyFlags & 0x7040L;
        // Example: after only a season change (flags 0x1000) with expanded false, 0x8000 was set,
        // description holds the season's full text, and shownDescription takes that text.
        String shownDescription = descriptionFlags != 0L ? descriptionExpanded ? shortDescription : description : noDescription;
        // Passes the model to every component that calls it directly. Only a new model or a full
        // invalidation rewires them. The included bindings receive it here, before
        // executeBindingsOn runs them at the end of this pass.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.buttonGroup.setOnCheckedChangeCallback(viewModel);
            this.infoDesc.setVideoDesc(viewModel);
            this.seasonsList.setVideoSeasonsViewModel(viewModel);
            this.trailerView.setViewModel(viewModel);
            this.longDescriptionBinding.setViewModel(viewModel);
            this.geoErrorView.setOnRefresh(forceRefreshListener);
            this.internetProblem.setOnRefresh(forceRefreshListener);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // Re-selects the button at the stored index whenever the index or the model changes.
            this.buttonGroup.setCheckedByPos(selectedSeasonIndex);
        }
        // Runs only on a full invalidation. The listeners read mViewModel when they fire, so they
        // need no rewiring when the model changes, and the icon tints do not depend on any data.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.seasonsContainer.setOnClickListener(mCallback2);
            BindingAdapters.setOnRefresh(this.swipeRefresh, mCallback1);
            this.infoDesc.setIsTablet(Boolean.TRUE);
            this.watchlistButton.setOnClickListener(mCallback3);
            AppCompatImageView watchlistIconView = this.watchlistIcon;
            // Tints the icon with a single color resource. The share icon below gets the same
            // tint.
            ImageViewCompat.setImageTintList(watchlistIconView, ColorStateList.valueOf(ViewDataBinding.getColorFromResource(watchlistIconView, 2131100624)));
            this.shareButton.setOnClickListener(mCallback4);
            AppCompatImageView shareIconView = this.shareIcon;
            ImageViewCompat.setImageTintList(shareIconView, ColorStateList.valueOf(ViewDataBinding.getColorFromResource(shareIconView, 2131100624)));
            this.trailerContainer.setOnClickListener(mCallback5);
            this.navigateFrame.setOnClickListener(mCallback6);
            this.extraActionFrame.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            // The title and subtitle come from the watch context and are cleared to null when
            // there is none.
            TextViewBindingAdapter.setText(this.titleView, playName);
            TextViewBindingAdapter.setText(this.subtitleView, playContext);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            // The header shows the seasons entity's title, or null while seasons have not loaded.
            TextViewBindingAdapter.setText(this.headerText, seasonsTitle);
        }
        // Every view here is derived from the current season. seasonEmpty drives the skeleton's
        // loading state and is also passed to the image loader together with the background URL
        // and a placeholder drawable.
        if ((dirtyFlags & 0x7000L) != 0L) {
            AppCompatImageView backImageView = this.backImage;
            BindingAdapters.loadImage(backImageView, backgroundUrl, 0.0F, AppCompatResources.getDrawable(backImageView.getContext(), 2131230873), null, seasonEmpty);
            TextViewBindingAdapter.setText(this.yearText, year);
            BindingAdapters.setVisible(this.yearText, hasYear);
            TextViewBindingAdapter.setText(this.genreText, threeUniqueGenre);
            BindingAdapters.setVisible(this.genreText, !genreEmpty);
            TextViewBindingAdapter.setText(this.ageRatingText, ageRating);
            infoSkeletonBinding.setLoading(seasonEmpty);
            BindingAdapters.setVisible(this.headerContainer, hasSeason);
            bannerLogo.setVideoAssets(assets);
            bannerLogo.setLabel(title);
            TextViewBindingAdapter.setText(this.badgeText, description);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            // The swipe-refresh indicator follows isLoading.
            BindingAdapters.setRefreshing(this.swipeRefresh, isLoading);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            // Whenever this block runs, hasTrailer and trailerEmpty come from the same branch and
            // are opposites. The trailer, progress and info-description views therefore swap
            // visibility with the long-description frame and the badge.
            BindingAdapters.setVisible(this.progressFrame, hasTrailer);
            BindingAdapters.setVisible(this.trailerContainer, hasTrailer);
            BindingAdapters.setVisible(this.infoDescFrame, hasTrailer);
            BindingAdapters.setVisible(this.longDescFrame, trailerEmpty);
            BindingAdapters.setVisible(this.badgeText, trailerEmpty);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            // Both follow only the expanded flag and the model bits, so a season change alone
            // leaves them untouched.
            this.descriptionText.setMaxLines(descriptionMaxLines);
            BindingAdapters.setVisible(this.divider, descriptionExpanded);
        }
        // Uses the same mask that chose the description source, so the text shown matches the bits
        // set in the first stage.
        if (descriptionFlags != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, shownDescription);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            // The empty-state frame follows isEmpty.
            BindingAdapters.setVisible(this.emptyStateFrame, emptyStateVisible);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            // Passes the current error, possibly null, to the internet-problem view.
            this.internetProblem.setStyle(error);
        }
        // Included bindings run last, after this pass has handed them the model, so they bind with
        // it in the same pass.
        executeBindingsOn(infoSkeletonBinding);
        executeBindingsOn(bannerGradient);
        executeBindingsOn(bannerLogo);
        executeBindingsOn(infoDesc);
        executeBindingsOn(longDescriptionBinding);
        executeBindingsOn(trailerView);
        executeBindingsOn(seasonsList);
    }

    // callback impls
    @Override
    public final void run() {
        // localize variables for thread safety
        // viewModel
        VideoSeasonsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Swipe-to-refresh lands here through mCallback1. A pull before any model is set does
            // nothing.
            viewModel.refreshSeasons();
        }
    }
    /**
     * Dispatches on the id given to each OnClickListener in the constructor. The model is read at
     * click time, so clicks before setViewModel are ignored.
     */
    @Override
    public final void onClick(View v, int id) {
        switch (id) {
            case 2: {
                // localize variables for thread safety
                VideoSeasonsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 2 belongs to the listener set on the seasons container.
                    viewModel.onWatchClick();
                }
                break;
            }
            case 4: {
                VideoSeasonsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 4 belongs to the share button's listener.
                    viewModel.onShareClick();
                }
                break;
            }
            case 5: {
                VideoSeasonsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 5 belongs to the trailer container's listener.
                    viewModel.onTrailerPreviewClick();
                }
                break;
            }
            case 6: {
                VideoSeasonsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 6 belongs to the navigate frame. It closes the screen through the model's
                    // router.
                    viewModel.getRouter().close();
                }
                break;
            }
            default:
                break;
        }
    }
}
