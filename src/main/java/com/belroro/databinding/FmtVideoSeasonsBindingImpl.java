/*
 * Binds a seasons screen's views to a VideoSeasonsViewModel and sends the screen's clicks and
 * pull-to-refresh back to it. The constructor takes the inflated views and six included layout
 * bindings out of a 38-slot array. It then creates click listeners keyed by source ids and a
 * refresh callback, and calls invalidateAll() to schedule the first pass. Each LiveData the model
 * exposes is observed under a local field id; a change sets one bit in mDirtyFlags and requests a
 * rebind, and executeBindings() later reads and clears those bits to update only the views tied to
 * them. Replacing the model sets its own bit, which makes every LiveData be read and registered
 * again. The included bindings follow this binding's invalidation, lifecycle owner and execution.
 */
package com.belroro.databinding;

import android.content.res.ColorStateList;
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
import com.belroro.repositories.models.Episode;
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

import java.util.List;

public class FmtVideoSeasonsBindingImpl extends FmtVideoSeasonsBinding implements OnClickListener.Listener, Function0.Listener {

    /**
     * Each setIncludes call names the slot of a container view (2, 3, 5, 17, 18 or 19), the
     * included layout's name and resource, and the bindings-array slot (25 to 30) that receives
     * that layout's binding; 38 is the size of the whole bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 31 to 37 so mapBindings() can place views it finds by
     * id; the constructor hands slots 31, 35, 36 and 37 to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(2, new String[] {"fmt_video_info_skeleton"}, new int[] {25}, new int[] {2131558500});
        sIncludes.setIncludes(3, new String[] {"v_video_info_banner_gradient"}, new int[] {26}, new int[] {2131558752});
        sIncludes.setIncludes(5, new String[] {"v_banner_logo"}, new int[] {27}, new int[] {2131558695});
        sIncludes.setIncludes(17, new String[] {"v_video_info_desc"}, new int[] {28}, new int[] {2131558753});
        sIncludes.setIncludes(18, new String[] {"v_season_trailer"}, new int[] {29}, new int[] {2131558748});
        sIncludes.setIncludes(19, new String[] {"v_video_seasons"}, new int[] {30}, new int[] {2131558757});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362318, 31);
        sViewsWithIds.put(2131362319, 32);
        sViewsWithIds.put(2131362312, 33);
        sViewsWithIds.put(2131362308, 34);
        sViewsWithIds.put(2131362314, 35);
        sViewsWithIds.put(2131362320, 36);
        sViewsWithIds.put(2131362315, 37);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView episodesCountText;
    /**
     * Slot 13; its clicks go to actionClickListener with source id 3, which calls onShareClick()
     * on the model.
     */
    @NonNull
    public final FrameLayout actionButton;
    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final FrameLayout secondActionButton;
    @NonNull
    public final AppCompatImageView secondActionIcon;
    /**
     * Slot 20; its clicks go to navigateClickListener with source id 5, which closes the model's
     * router.
     */
    @NonNull
    public final FrameLayout navigateButton;
    @Nullable
    public final FmtVideoInfoSkeletonBinding infoSkeleton;
    @NonNull
    public final FrameLayout optionButton;
    @NonNull
    public final GeoErrorView geoErrorView;
    @NonNull
    public final FrameLayout emptyView;
    /**
     * Slot 3; shown only while the current season does not report itself empty.
     */
    @NonNull
    public final ConstraintLayout bannerContainer;
    /**
     * Slot 27; receives the current season's assets and title on each pass that has bit 0x1000 or
     * a model/full-rebind bit set.
     */
    @Nullable
    public final VBannerLogoBinding bannerLogo;
    // listeners
    @Nullable
    public final OnClickListener navigateClickListener;
    @Nullable
    public final OnClickListener secondActionClickListener;
    @Nullable
    public final OnClickListener optionClickListener;
    @Nullable
    public final Function0 refreshCallback;
    /**
     * Source id 2, attached to seasonsContainer; a click calls onTrailerPreviewClick() on the
     * model.
     */
    @Nullable
    public final OnClickListener playClickListener;
    @Nullable
    public final OnClickListener actionClickListener;

    /**
     * mapBindings() walks the root's view tree and fills the 38-slot array using sIncludes and
     * sViewsWithIds; the private constructor below then takes each view or included binding from a
     * fixed slot.
     */
    public FmtVideoSeasonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Assigns every field, links the included bindings and creates the listeners before
     * invalidateAll() requests the first pass, so that pass never sees an unassigned listener.
     */
    private FmtVideoSeasonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of observed fields: the localFieldIds 0 to 12 handled in onFieldChange().
        super(bindingComponent, root, 13
            , (VVideoInfoBannerGradientBinding) bindings[26]
            , (CheckableButtonGroupView) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[35]
            , (ComposeView) bindings[37]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (NestedScrollView) bindings[31]
            , (FrameLayout) bindings[36]
            , (SwipeRefreshLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[18]
            , (TextView) bindings[11]
            , (VVideoInfoDescBinding) bindings[28]
            , (VVideoSeasonsBinding) bindings[30]
            , (VSeasonTrailerBinding) bindings[29]
            , (InternetProblemView) bindings[22]
            , null
            , null
            , null
            );
        // Linking an included binding makes this binding its container, so a rebind the child
        // requests is routed through this binding.
        if (this.bannerGradient != null) {
            setContainedBinding(this.bannerGradient);
        }
        // Bound views carry the tags mapBindings() used to locate them; clearing them once mapping
        // is done leaves each view's tag free.
        this.buttonGroup.setTag(null);
        this.seasonsContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentFrame.setTag(null);
        this.headerText.setTag(null);
        this.backImage.setTag(null);
        this.swipeRefresh.setTag(null);
        this.errorFrame.setTag(null);
        this.progressFrame.setTag(null);
        this.footerText.setTag(null);
        if (this.infoDesc != null) {
            setContainedBinding(this.infoDesc);
        }
        if (this.seasonsList != null) {
            setContainedBinding(this.seasonsList);
        }
        if (this.trailerView != null) {
            setContainedBinding(this.trailerView);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.episodesCountText = (TextView) bindings[12];
        this.episodesCountText.setTag(null);
        this.actionButton = (FrameLayout) bindings[13];
        this.actionButton.setTag(null);
        this.actionIcon = (AppCompatImageView) bindings[14];
        this.actionIcon.setTag(null);
        this.secondActionButton = (FrameLayout) bindings[15];
        this.secondActionButton.setTag(null);
        this.secondActionIcon = (AppCompatImageView) bindings[16];
        this.secondActionIcon.setTag(null);
        ((FrameLayout) bindings[19]).setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        this.navigateButton = (FrameLayout) bindings[20];
        this.navigateButton.setTag(null);
        this.infoSkeleton = (FmtVideoInfoSkeletonBinding) bindings[25];
        if (this.infoSkeleton != null) {
            setContainedBinding(this.infoSkeleton);
        }
        this.optionButton = (FrameLayout) bindings[21];
        this.optionButton.setTag(null);
        this.geoErrorView = (GeoErrorView) bindings[23];
        this.geoErrorView.setTag(null);
        this.emptyView = (FrameLayout) bindings[24];
        this.emptyView.setTag(null);
        this.bannerContainer = (ConstraintLayout) bindings[3];
        this.bannerContainer.setTag(null);
        this.bannerLogo = (VBannerLogoBinding) bindings[27];
        if (this.bannerLogo != null) {
            setContainedBinding(this.bannerLogo);
        }
        this.internetProblem.setTag(null);
        setRootTag(root);
        // listeners
        navigateClickListener = new OnClickListener(this, 5);
        // Each OnClickListener carries the source id that _internalCallbackOnClick switches on: 5
        // navigate, 4 second action, 6 option, 2 play, 3 action.
        secondActionClickListener = new OnClickListener(this, 4);
        optionClickListener = new OnClickListener(this, 6);
        // Given to the swipe refresh in executeBindings(). The Function0.Listener side of this class is
        // _internalCallbackRun.
        refreshCallback = new Function0(this);
        playClickListener = new OnClickListener(this, 2);
        actionClickListener = new OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings() pass reads every LiveData and
        // sets listeners and tints.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs: bit 0x4000 is part of every mask executeBindings() tests, so
        // any bits dropped here are covered by the full pass anyway; the field starts at -1L only
        // until this runs.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The included bindings are invalidated too, so the pass refreshes them fully when
        // executeBindingsOn() runs each one.
        infoSkeleton.invalidateAll();
        bannerGradient.invalidateAll();
        bannerLogo.invalidateAll();
        infoDesc.invalidateAll();
        trailerView.invalidateAll();
        seasonsList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True if this binding has any dirty bit or any of the six included bindings still has
        // work; the lock keeps the read consistent with change handlers that OR in bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoSkeleton.hasPendingBindings()) {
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
        if (trailerView.hasPendingBindings()) {
            return true;
        }
        if (seasonsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable VideoSeasonsViewModel ViewModel) {
        // The model is stored before bit 0x2000 is set, so the next pass reads the new one;
        // because 0x2000 is in every model mask, every LiveData is read again and its observer
        // moved to the new model, and observers of property id 14 are told of the change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Handing the owner down lets LiveData observed inside the included bindings follow the
        // same lifecycle as this binding's own observations.
        super.setLifecycleOwner(lifecycleOwner);
        infoSkeleton.setLifecycleOwner(lifecycleOwner);
        bannerGradient.setLifecycleOwner(lifecycleOwner);
        bannerLogo.setLifecycleOwner(lifecycleOwner);
        infoDesc.setLifecycleOwner(lifecycleOwner);
        trailerView.setLifecycleOwner(lifecycleOwner);
        seasonsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id sets the dirty bit 1 shifted left by that id: 0 seasons, 2 error, 4
        // selected index, 5 watch context, 6 trailer, 7 loading, 10 empty, 11 and 12 current
        // season; ids 1, 3, 8 and 9 are the included desc, seasons list, trailer and gradient
        // bindings. Returning true tells the caller a rebind is due; an unknown id returns false.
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
                return onChangeViewModelCurrentTrailer((LiveData<LineItem>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeTrailerView((VSeasonTrailerBinding) object, fieldId);
            case 9 :
                return onChangeBannerGradient((VVideoInfoBannerGradientBinding) object, fieldId);
            case 10 :
                return onChangeViewModelIsEmpty((MutableSafeLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelCurrentSeason((LiveData<Video>) object, fieldId);
            case 12 :
                return onChangeViewModelCurrentSeason1((LiveData<Video>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeasons(MutableSafeLiveData<SeasonsEntity> ViewModelSeasons, int fieldId) {
        // Only fieldId 0, a change of the LiveData value as a whole, sets the bit; any other id is
        // ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 here, and bits 0x8, 0x100 and 0x200 from the other included-binding handlers, appear
     * in no mask executeBindings() tests; they only cause a pass to run, in which
     * executeBindingsOn() refreshes the included bindings.
     */
    private boolean onChangeInfoDesc(VVideoInfoDescBinding InfoDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(MutableSafeLiveData<NetErrorEntity> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeasonsList(VVideoSeasonsBinding SeasonsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedSeasonIndex(MutableSafeLiveData<Integer> ViewModelSelectedSeasonIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWatchContext(LiveData<WatchContext> ViewModelWatchContext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTrailer(LiveData<LineItem> ViewModelCurrentTrailer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrailerView(VSeasonTrailerBinding TrailerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerGradient(VVideoInfoBannerGradientBinding BannerGradient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(MutableSafeLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The season LiveData is observed twice, under ids 11 and 12; bit 0x800 drives only the
     * episode count text, while bit 0x1000 in the next handler drives the background image, year,
     * skeleton, banner and logo.
     */
    private boolean onChangeViewModelCurrentSeason(LiveData<Video> ViewModelCurrentSeason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSeason1(LiveData<Video> ViewModelCurrentSeason1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while this pass runs sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once for the whole pass; if it is null, every value below falls back to null, false
        // or 0.
        VideoSeasonsViewModel viewModel = mViewModel;
        String viewModelWatchContextPlayName;
        String viewModelWatchContextPlayContext;
        String viewModelCurrentSeasonTitle;
        boolean viewModelCurrentSeasonIsEmpty;
        String viewModelCurrentSeasonAssetsVProductBackground;
        VideoAssets viewModelCurrentSeasonAssets;
        String viewModelCurrentSeasonYear;
        boolean viewModelIsLoadingValue;
        boolean viewModelCurrentSeasonNotEmpty;
        String viewModelSeasonsTitle;
        boolean viewModelCurrentTrailerNotEmpty;
        int viewModelSelectedSeasonIndex;
        OnForceRefreshListener viewModelForceRefreshListener;
        NetErrorEntity viewModelErrorValue;
        boolean viewModelIsEmptyValue;
        String viewModelEpisodesCountText;

        // 0x7cf5 is the union of bits 0, 2, 4 to 7 and 10 to 14. Example: dirtyFlags 0x10
        // (selected index changed) passes this test and only the 0x6010 branches run, so
        // setCheckedByPos is the only view update; dirtyFlags 0x2 alone fails it and no view here
        // is touched.
        if ((dirtyFlags & 0x7cf5L) != 0L) {
            if ((dirtyFlags & 0x6001L) != 0L) {
                // read viewModel.seasons
                MutableSafeLiveData<SeasonsEntity> viewModelSeasons;
                if (viewModel != null) {
                    viewModelSeasons = viewModel.getSeasons();
                } else {
                    viewModelSeasons = null;
                }
                // Registering under id 0 moves the observer to this model's LiveData and drops the
                // old one; with a null LiveData only the old registration is removed.
                updateLiveDataRegistration(0, viewModelSeasons);
                SeasonsEntity viewModelSeasonsValue;
                if (viewModelSeasons != null) {
                    viewModelSeasonsValue = viewModelSeasons.getValue();
                } else {
                    viewModelSeasonsValue = null;
                }
                // A missing seasons value leaves the header text null.
                if (viewModelSeasonsValue != null) {
                    viewModelSeasonsTitle = viewModelSeasonsValue.getTitle();
                } else {
                    viewModelSeasonsTitle = null;
                }
            } else {
                viewModelSeasonsTitle = null;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                // read viewModel.error
                MutableSafeLiveData<NetErrorEntity> viewModelError;
                if (viewModel != null) {
                    viewModelError = viewModel.getError();
                } else {
                    viewModelError = null;
                }
                updateLiveDataRegistration(2, viewModelError);
                if (viewModelError != null) {
                    viewModelErrorValue = viewModelError.getValue();
                } else {
                    viewModelErrorValue = null;
                }
            } else {
                viewModelErrorValue = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                // read viewModel.selectedSeasonIndex
                MutableSafeLiveData<Integer> viewModelSelectedSeasonIndex1;
                if (viewModel != null) {
                    viewModelSelectedSeasonIndex1 = viewModel.getSelectedSeasonIndex();
                } else {
                    viewModelSelectedSeasonIndex1 = null;
                }
                updateLiveDataRegistration(4, viewModelSelectedSeasonIndex1);
                // safeUnbox turns a null Integer into 0, so with no model or no value position 0
                // is checked.
                viewModelSelectedSeasonIndex = ViewDataBinding.safeUnbox(viewModelSelectedSeasonIndex1 != null ? viewModelSelectedSeasonIndex1.getValue() : null);
            } else {
                viewModelSelectedSeasonIndex = 0;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                // read viewModel.watchContext
                LiveData viewModelWatchContext;
                if (viewModel != null) {
                    // The watch-context LiveData comes from getWatchData(); its play name and play
                    // context fill the title and subtitle views.
                    viewModelWatchContext = viewModel.getWatchData();
                } else {
                    viewModelWatchContext = null;
                }
                updateLiveDataRegistration(5, viewModelWatchContext);
                WatchContext viewModelWatchContextGetValue;
                if (viewModelWatchContext != null) {
                    viewModelWatchContextGetValue = (WatchContext) viewModelWatchContext.getValue();
                } else {
                    viewModelWatchContextGetValue = null;
                }
                if (viewModelWatchContextGetValue != null) {
                    viewModelWatchContextPlayName = viewModelWatchContextGetValue.getPlayName();
                    viewModelWatchContextPlayContext = viewModelWatchContextGetValue.getPlayContext();
                } else {
                    viewModelWatchContextPlayContext = null;
                    viewModelWatchContextPlayName = null;
                }
            } else {
                viewModelWatchContextPlayContext = null;
                viewModelWatchContextPlayName = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                // read viewModel.currentTrailer
                LiveData viewModelCurrentTrailer;
                if (viewModel != null) {
                    viewModelCurrentTrailer = viewModel.getCurrentTrailer();
                } else {
                    viewModelCurrentTrailer = null;
                }
                updateLiveDataRegistration(6, viewModelCurrentTrailer);
                LineItem viewModelCurrentTrailerGetValue;
                if (viewModelCurrentTrailer != null) {
                    viewModelCurrentTrailerGetValue = (LineItem) viewModelCurrentTrailer.getValue();
                } else {
                    viewModelCurrentTrailerGetValue = null;
                }
                // A null trailer value counts as not empty: isEmpty() defaults to false and the
                // result is true, so the progress frame is shown; only a trailer whose isEmpty()
                // returns true hides it.
                viewModelCurrentTrailerNotEmpty = !(viewModelCurrentTrailerGetValue != null ? viewModelCurrentTrailerGetValue.isEmpty() : false);
            } else {
                viewModelCurrentTrailerNotEmpty = false;
            }
            // Taken only when the model changed or a full pass runs, matching the block below that
            // hands it to both error views.
            viewModelForceRefreshListener = (dirtyFlags & 0x6000L) != 0L && viewModel != null ? viewModel.getOnForceRefresh() : null;
            if ((dirtyFlags & 0x6080L) != 0L) {
                // read viewModel.isLoading
                MutableSafeLiveData<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(7, viewModelIsLoading);
                // A null Boolean unboxes to false, so the swipe refresh stops spinning when no
                // loading value is set.
                viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            } else {
                viewModelIsLoadingValue = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                // read viewModel.isEmpty
                MutableSafeLiveData<Boolean> viewModelIsEmpty;
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.isEmpty();
                } else {
                    viewModelIsEmpty = null;
                }
                updateLiveDataRegistration(10, viewModelIsEmpty);
                // A null value unboxes to false, which hides the empty view.
                viewModelIsEmptyValue = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
            } else {
                viewModelIsEmptyValue = false;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                // read viewModel.currentSeason
                LiveData viewModelCurrentSeason;
                if (viewModel != null) {
                    viewModelCurrentSeason = viewModel.getSeason();
                } else {
                    viewModelCurrentSeason = null;
                }
                updateLiveDataRegistration(11, viewModelCurrentSeason);
                Video viewModelCurrentSeasonValue;
                if (viewModelCurrentSeason != null) {
                    viewModelCurrentSeasonValue = (Video) viewModelCurrentSeason.getValue();
                } else {
                    viewModelCurrentSeasonValue = null;
                }
                List<Episode> viewModelCurrentSeasonEpisodes;
                if (viewModelCurrentSeasonValue != null) {
                    viewModelCurrentSeasonEpisodes = viewModelCurrentSeasonValue.getEpisodes();
                } else {
                    viewModelCurrentSeasonEpisodes = null;
                }
                // A null season or episode list counts as 0. Example: a season with 8 episodes
                // formats the string resource with 8 as its only argument.
                int viewModelCurrentSeasonEpisodesSize = viewModelCurrentSeasonEpisodes != null ? viewModelCurrentSeasonEpisodes.size() : 0;
                viewModelEpisodesCountText = episodesCountText.getResources().getString(2131887299, Integer.valueOf(viewModelCurrentSeasonEpisodesSize));
            } else {
                viewModelEpisodesCountText = null;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                // read viewModel.currentSeason
                LiveData viewModelCurrentSeason1;
                if (viewModel != null) {
                    viewModelCurrentSeason1 = viewModel.getSeason();
                } else {
                    viewModelCurrentSeason1 = null;
                }
                updateLiveDataRegistration(12, viewModelCurrentSeason1);
                Video viewModelCurrentSeason1Value;
                if (viewModelCurrentSeason1 != null) {
                    viewModelCurrentSeason1Value = (Video) viewModelCurrentSeason1.getValue();
                } else {
                    viewModelCurrentSeason1Value = null;
                }
                // With no season value, isEmpty stays false, so notEmpty becomes true: the
                // skeleton stops loading and the banner is shown even though title, year and
                // assets are null.
                if (viewModelCurrentSeason1Value != null) {
                    viewModelCurrentSeasonAssets = viewModelCurrentSeason1Value.getAssets();
                    viewModelCurrentSeasonTitle = viewModelCurrentSeason1Value.getTitle();
                    viewModelCurrentSeasonIsEmpty = viewModelCurrentSeason1Value.isEmpty();
                    viewModelCurrentSeasonYear = viewModelCurrentSeason1Value.getYear();
                } else {
                    viewModelCurrentSeasonYear = null;
                    viewModelCurrentSeasonAssets = null;
                    viewModelCurrentSeasonTitle = null;
                    viewModelCurrentSeasonIsEmpty = false;
                }
                // Null assets give a null background, which loadImage receives along with the
                // placeholder drawable.
                viewModelCurrentSeasonAssetsVProductBackground = viewModelCurrentSeasonAssets != null ? viewModelCurrentSeasonAssets.getVProductBackground() : null;
                viewModelCurrentSeasonNotEmpty = !viewModelCurrentSeasonIsEmpty;
            } else {
                viewModelCurrentSeasonYear = null;
                viewModelCurrentSeasonTitle = null;
                viewModelCurrentSeasonIsEmpty = false;
                viewModelCurrentSeasonAssets = null;
                viewModelCurrentSeasonAssetsVProductBackground = null;
                viewModelCurrentSeasonNotEmpty = false;
            }
        } else {
            // These defaults never reach a view: each block below tests bits that lie inside
            // 0x7cf5, none of which is set on this path.
            viewModelCurrentSeasonNotEmpty = false;
            viewModelIsLoadingValue = false;
            viewModelCurrentTrailerNotEmpty = false;
            viewModelSelectedSeasonIndex = 0;
            viewModelForceRefreshListener = null;
            viewModelWatchContextPlayContext = null;
            viewModelWatchContextPlayName = null;
            viewModelSeasonsTitle = null;
            viewModelErrorValue = null;
            viewModelEpisodesCountText = null;
            viewModelIsEmptyValue = false;
            viewModelCurrentSeasonYear = null;
            viewModelCurrentSeasonTitle = null;
            viewModelCurrentSeasonIsEmpty = false;
            viewModelCurrentSeasonAssets = null;
            viewModelCurrentSeasonAssetsVProductBackground = null;
        }

        // The model itself goes to the button group and the included bindings; this runs only when
        // the model is replaced or on a full pass.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.buttonGroup.setOnCheckedChangeCallback(viewModel);
            this.infoDesc.setVideoDesc(viewModel);
            this.seasonsList.setVideoSeasonsViewModel(viewModel);
            this.trailerView.setViewModel(viewModel);
            // Both error views retry through the model's force-refresh listener, while
            // pull-to-refresh goes through refreshCallback and refreshSeasons().
            this.geoErrorView.setOnRefresh(viewModelForceRefreshListener);
            this.internetProblem.setOnRefresh(viewModelForceRefreshListener);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // Runs on a selected-index change as well as on a model or full-rebind bit.
            this.buttonGroup.setCheckedByPos(viewModelSelectedSeasonIndex);
        }
        // Only the full-rebind bit gates this block. Click listeners, the refresh callback and the
        // icon tints do not depend on the view model, so they are set on the pass after invalidateAll() and
        // not on each model change.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.seasonsContainer.setOnClickListener(playClickListener);
            BindingAdapters.setOnRefresh(this.swipeRefresh, refreshCallback);
            this.actionButton.setOnClickListener(actionClickListener);
            ImageViewCompat.setImageTintList(this.actionIcon, ColorStateList.valueOf(ViewDataBinding.getColorFromResource(this.actionIcon, 2131100624)));
            this.secondActionButton.setOnClickListener(secondActionClickListener);
            ImageViewCompat.setImageTintList(this.secondActionIcon, ColorStateList.valueOf(ViewDataBinding.getColorFromResource(this.secondActionIcon, 2131100624)));
            this.navigateButton.setOnClickListener(navigateClickListener);
            this.optionButton.setOnClickListener(optionClickListener);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelWatchContextPlayName);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelWatchContextPlayContext);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, viewModelSeasonsTitle);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            // Passes the background value, 0.0F, a placeholder drawable from the resource, null
            // and the season's empty flag to the shared adapter.
            BindingAdapters.loadImage(this.backImage, viewModelCurrentSeasonAssetsVProductBackground, 0.0F, AppCompatResources.getDrawable(this.backImage.getContext(), 2131230874), null, viewModelCurrentSeasonIsEmpty);
            TextViewBindingAdapter.setText(this.footerText, viewModelCurrentSeasonYear);
            // The skeleton's loading state and the banner's visibility are opposites, since
            // notEmpty is computed as the negation of isEmpty.
            this.infoSkeleton.setLoading(viewModelCurrentSeasonIsEmpty);
            BindingAdapters.setVisible(this.bannerContainer, viewModelCurrentSeasonNotEmpty);
            this.bannerLogo.setVideoAssets(viewModelCurrentSeasonAssets);
            this.bannerLogo.setLabel(viewModelCurrentSeasonTitle);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            // Tied to bit 0x80, so the spinner follows the model's loading LiveData.
            BindingAdapters.setRefreshing(this.swipeRefresh, viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            // Visible when the current trailer is not empty, including when no trailer value
            // exists.
            BindingAdapters.setVisible(this.progressFrame, viewModelCurrentTrailerNotEmpty);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            // Uses the text from the id-11 observation, so it changes with bit 0x800 independently
            // of the other season-driven views.
            TextViewBindingAdapter.setText(this.episodesCountText, viewModelEpisodesCountText);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            // Shown only while the model's isEmpty LiveData holds true.
            BindingAdapters.setVisible(this.emptyView, viewModelIsEmptyValue);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            // A null error value is passed through as is whenever bit 0x4, the model bit or the
            // full-rebind bit is set.
            this.internetProblem.setStyle(viewModelErrorValue);
        }
        // The included bindings run after this binding's own views, so values handed to them
        // above, such as the model and the logo's assets and label, apply in the same pass.
        executeBindingsOn(infoSkeleton);
        executeBindingsOn(bannerGradient);
        executeBindingsOn(bannerLogo);
        executeBindingsOn(infoDesc);
        executeBindingsOn(trailerView);
        executeBindingsOn(seasonsList);
    }

    // Click ids 4 and 6 have no action here
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // The model is read at click time, so a click before any model is set does nothing.
        VideoSeasonsViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.onTrailerPreviewClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    // Source id 5 comes only from navigateButton.
                    viewModel.getRouter().close();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackRun() {
        // Called by refreshCallback, which executeBindings() attaches to the swipe refresh; with
        // no model set the gesture has no effect.
        VideoSeasonsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refreshSeasons();
        }
    }
}
