/*
 * Binds one video-details layout to a VideoInfoViewModel. The constructor maps 65 view and include
 * slots, registers seven included bindings and builds the click and refresh callbacks, then
 * invalidateAll() schedules a full pass. Changes reach the views through mDirtyFlags, a bit set
 * shared by onFieldChange(), setViewModel(), invalidateAll() and executeBindings(): bits 0 to 15
 * mark observed LiveData slots, bit 16 a new view model and bit 17 a full rebind.
 * executeBindings() takes and clears those bits, reads only the LiveData whose groups are dirty,
 * renews their registrations, pushes the results to views and then runs the included bindings.
 * Clicks and pull-to-refresh route back through _internalCallbackOnClick() and
 * _internalCallbackInvoke() to whichever view model is set at that moment.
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
 * Implements both callback listener interfaces so the OnClickListener and Function0 objects built
 * in the constructor call back into this binding, which forwards to mViewModel at call time; with
 * a null view model every callback does nothing.
 */
public class FmtVideoInfoBindingSw600dpPortImpl extends FmtVideoInfoBinding implements OnClickListener.Listener,
        Function0.Listener {

    /**
     * Describes the seven included layouts for mapBindings(); 65 is the size of the bindings
     * array, covering slots 0 to 64 used in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(65);
    /**
     * Maps view ids to binding slots 52 to 64, so mapBindings() can also place views that are
     * found by id rather than by a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: bit n for n from 0 to 15 is LiveData slot n, bit 16 (0x10000) a new
     * view model, bit 17 (0x20000) a full rebind. Starts at -1 with all bits set until the
     * constructor's invalidateAll() replaces it with bit 17 alone. Every read and write after
     * construction happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Its start padding switches between two dimension resources according to the likeInProgress
     * LiveData in slot 0.
     */
    @NonNull
    public final FrameLayout contentContainer;
    /**
     * Icon and text of each of the three ratings are shown only when that rating is above 0.0, and
     * the text is the rating's String.valueOf() form.
     */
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
    /**
     * Clicking it calls onWatchClick() through source id 3.
     */
    @NonNull
    public final FrameLayout playButtonContainer;
    /**
     * Shows one of two drawables depending on the favorited LiveData in slot 7.
     */
    @NonNull
    public final AppCompatImageView favoriteIcon;
    /**
     * Included skeleton layout at slot 45; its loading state follows Video.isEmpty().
     */
    @Nullable
    public final FmtVideoInfoSkeletonBinding skeleton;
    /**
     * Calls onAddToFavoriteClick() when clicked, and is hidden when the video has a live
     * broadcast.
     */
    @NonNull
    public final FrameLayout watchlistButton;
    /**
     * Image resource comes from the likeIcon LiveData in slot 15; a null value unboxes to 0.
     */
    @NonNull
    public final AppCompatImageView statusIcon;
    /**
     * Toggles the info-expanded state through the view model, source id 5.
     */
    @NonNull
    public final FrameLayout infoButton;
    /**
     * Tinted once per full rebind from a color resource; no LiveData drives it.
     */
    @NonNull
    public final AppCompatImageView moreIcon;
    /**
     * Visible only while the hasRootDownload LiveData in slot 4 is true.
     */
    @NonNull
    public final FrameLayout downloadContainer;
    /**
     * Menu clicks call onDownloadClick() with the clicked view's id; the shown download state and
     * whether downloading is allowed come from slots 11 and 12.
     */
    @NonNull
    public final DownloadStateIconView downloadStateIcon;
    /**
     * Visible whenever the video is not reported empty, which includes the time before any Video
     * has loaded.
     */
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView genreText;
    /**
     * Text is a format string resource filled with the age mark's value, or 0 when the Video has
     * no age mark.
     */
    @NonNull
    public final TextView ageRestrictionText;
    /**
     * Shown only when the video has trailers; clicks call onTrailerPreviewClick() through source
     * id 8.
     */
    @NonNull
    public final ConstraintLayout trailerButton;
    /**
     * Shows either the short or the full description, chosen by the expanded LiveData in slot 14,
     * with a line limit that follows the same flag.
     */
    @NonNull
    public final TextView shortDescriptionText;
    /**
     * Hides a superclass field of the same name, so super.descFrame and this.descFrame are
     * different views; this one is slot 37 and is visible only when the video has trailers.
     */
    @NonNull
    public final FrameLayout descFrame;
    /**
     * Visible only when the video has no trailers, the opposite of descFrame, so exactly one of
     * the two frames shows after a video update.
     */
    @NonNull
    public final FrameLayout longDescFrame;
    /**
     * Included long-description layout at slot 49; it receives the view model itself rather than
     * derived values.
     */
    @Nullable
    public final VVideoInfoLongDescBinding longDescBinding;
    /**
     * Included logo layout at slot 47; it gets the video's assets and title on each video change.
     */
    @Nullable
    public final VBannerLogoBinding bannerLogoBinding;
    /**
     * Calls onShareClick() through source id 9.
     */
    @NonNull
    public final FrameLayout shareButton;
    /**
     * Calls onWatchClick(), the same action as playButtonContainer, through its own source id 10.
     */
    @NonNull
    public final FrameLayout plusButton;
    /**
     * Receives the view model's force-refresh listener, which is re-read only on a new view model
     * or a full rebind.
     */
    @NonNull
    public final GeoErrorView geoErrorView;
    /**
     * Trailer button click callback, source id 8; the number in the field name is not the source
     * id.
     */
    @Nullable
    public final OnClickListener mCallback20;
    /**
     * Pull-to-refresh callback for refreshLayout, answered by _internalCallbackInvoke().
     */
    @Nullable
    public final Function0 mCallback25;
    /**
     * Share button callback, source id 9.
     */
    @Nullable
    public final OnClickListener mCallback4;
    /**
     * Download menu callback, source id 6.
     */
    @Nullable
    public final OnClickListener mCallback21;
    /**
     * Plus button callback, source id 10.
     */
    @Nullable
    public final OnClickListener mCallback2;
    /**
     * descTitleView click callback, source id 7.
     */
    @Nullable
    public final OnClickListener mCallback19;
    /**
     * Watchlist button callback, source id 4.
     */
    @Nullable
    public final OnClickListener mCallback6;
    /**
     * Info button callback, source id 5.
     */
    @Nullable
    public final OnClickListener mCallback7;
    /**
     * headerLayout click callback, source id 2, which closes the screen.
     */
    @Nullable
    public final OnClickListener mCallback17;
    /**
     * Play button callback, source id 3.
     */
    @Nullable
    public final OnClickListener mCallback18;

    // Included layouts and views with ids, indexed into the bindings array.
    static {
        // Each setIncludes call gives the bindings index of the parent view, the included layout
        // name, the index where the child binding is stored and its layout resource id; here the
        // skeleton sits inside view 2 and is stored at index 45.
        String[] skeletonLayout = {"fmt_video_info_skeleton"};
        sIncludes.setIncludes(2, skeletonLayout, new int[]{45}, new int[]{2131558500});
        String[] bannerGradientLayout = {"v_video_info_banner_gradient"};
        sIncludes.setIncludes(3, bannerGradientLayout, new int[]{46}, new int[]{2131558752});
        String[] bannerLogoLayout = {"v_banner_logo"};
        sIncludes.setIncludes(4, bannerLogoLayout, new int[]{47}, new int[]{2131558695});
        String[] descLayout = {"v_video_info_desc"};
        // The desc, long desc, trailer and videos includes sit inside views 37 to 40 and are
        // stored at 48 to 51, in that order.
        sIncludes.setIncludes(37, descLayout, new int[]{48}, new int[]{2131558753});
        String[] longDescLayout = {"v_video_info_long_desc"};
        sIncludes.setIncludes(38, longDescLayout, new int[]{49}, new int[]{2131558755});
        String[] trailerLayout = {"v_video_trailer"};
        sIncludes.setIncludes(39, trailerLayout, new int[]{50}, new int[]{2131558758});
        String[] videosLayout = {"v_video_info_videos"};
        sIncludes.setIncludes(40, videosLayout, new int[]{51}, new int[]{2131558756});
        // The remaining slots, 52 to 64, are views located by id; several of them are handed to
        // the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362300, 52);
        sViewsWithIds.put(2131362296, 53);
        sViewsWithIds.put(2131362266, 54);
        sViewsWithIds.put(2131363209, 55);
        sViewsWithIds.put(2131362273, 56);
        sViewsWithIds.put(2131362274, 57);
        sViewsWithIds.put(2131362265, 58);
        sViewsWithIds.put(2131362302, 59);
        sViewsWithIds.put(2131362270, 60);
        sViewsWithIds.put(2131362305, 61);
        sViewsWithIds.put(2131362271, 62);
        sViewsWithIds.put(2131362275, 63);
        sViewsWithIds.put(2131362301, 64);
    }

    /**
     * Lets mapBindings() walk the inflated root and fill a 65-slot array from binding tags,
     * sIncludes and sViewsWithIds, then passes that array on to the private constructor.
     */
    public FmtVideoInfoBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view or binding type and passes null for two superclass views this
     * layout does not supply. Every field is assigned and every child registered before
     * invalidateAll() runs, because that call dereferences all seven children.
     */
    private FmtVideoInfoBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed here is the number of observed LiveData slots. It matches cases 0 to 15 in
        // onFieldChange() and bits 0 to 15 of mDirtyFlags.
        super(bindingComponent, root, 16, (AppCompatImageView) bindings[7], (ComposeView) bindings[54],
                (LinearLayout) bindings[9], (TextView) bindings[11], (TextView) bindings[12],
                (FrameLayout) bindings[62], null, (FrameLayout) bindings[63], (TextView) bindings[29],
                (FrameLayout) bindings[28], (TextView) bindings[6], (ConstraintLayout) bindings[5],
                (ComposeView) bindings[53], null, (VVideoInfoBannerGradientBinding) bindings[46],
                (LinearLayout) bindings[13], (NestedScrollView) bindings[52], (FrameLayout) bindings[64],
                (LinearLayout) bindings[59], (SwipeRefreshLayout) bindings[1], (FrameLayout) bindings[4],
                (FrameLayout) bindings[39], (VVideoTrailerBinding) bindings[50], (VVideoInfoDescBinding) bindings[48],
                (VVideoInfoVideosBinding) bindings[51], (TextView) bindings[8], (InternetProblemView) bindings[43],
                (TextView) bindings[36], (View) bindings[35], (View) bindings[55]);
        // The binding tags were needed only while mapBindings() located these views; clearing them
        // leaves each view's tag free.
        this.posterImage.setTag(null);
        this.headerLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descTitleView.setTag(null);
        this.videosContainer.setTag(null);
        this.videosTitleView.setTag(null);
        this.contentLayout.setTag(null);
        // Included bindings are registered as contained bindings so this binding tracks them as
        // children; each registration is guarded against a null include.
        ViewDataBinding bannerGradientBinding = this.bannerGradient;
        if (bannerGradientBinding != null) {
            setContainedBinding(bannerGradientBinding);
        }
        this.bodyLayout.setTag(null);
        this.refreshLayout.setTag(null);
        // super.descFrame is the superclass's view, not the field of the same name assigned later
        // in this constructor.
        super.descFrame.setTag(null);
        this.videosFrame.setTag(null);
        ViewDataBinding trailer = this.trailerBinding;
        if (trailer != null) {
            setContainedBinding(trailer);
        }
        ViewDataBinding desc = this.descBinding;
        if (desc != null) {
            setContainedBinding(desc);
        }
        ViewDataBinding videos = this.videosBinding;
        if (videos != null) {
            setContainedBinding(videos);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentContainer = (FrameLayout) bindings[10];
        this.contentContainer.setTag(null);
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
        this.playButtonContainer = (FrameLayout) bindings[20];
        this.playButtonContainer.setTag(null);
        this.favoriteIcon = (AppCompatImageView) bindings[21];
        this.favoriteIcon.setTag(null);
        this.skeleton = (FmtVideoInfoSkeletonBinding) bindings[45];
        if (this.skeleton != null) {
            setContainedBinding(this.skeleton);
        }
        this.watchlistButton = (FrameLayout) bindings[22];
        this.watchlistButton.setTag(null);
        this.statusIcon = (AppCompatImageView) bindings[23];
        this.statusIcon.setTag(null);
        this.infoButton = (FrameLayout) bindings[24];
        this.infoButton.setTag(null);
        this.moreIcon = (AppCompatImageView) bindings[25];
        this.moreIcon.setTag(null);
        this.downloadContainer = (FrameLayout) bindings[26];
        this.downloadContainer.setTag(null);
        this.downloadStateIcon = (DownloadStateIconView) bindings[27];
        this.downloadStateIcon.setTag(null);
        this.bannerLayout = (ConstraintLayout) bindings[3];
        this.bannerLayout.setTag(null);
        this.yearText = (TextView) bindings[30];
        this.yearText.setTag(null);
        this.genreText = (TextView) bindings[31];
        this.genreText.setTag(null);
        this.ageRestrictionText = (TextView) bindings[32];
        this.ageRestrictionText.setTag(null);
        this.trailerButton = (ConstraintLayout) bindings[33];
        this.trailerButton.setTag(null);
        this.shortDescriptionText = (TextView) bindings[34];
        this.shortDescriptionText.setTag(null);
        this.descFrame = (FrameLayout) bindings[37];
        this.descFrame.setTag(null);
        this.longDescFrame = (FrameLayout) bindings[38];
        this.longDescFrame.setTag(null);
        this.longDescBinding = (VVideoInfoLongDescBinding) bindings[49];
        if (this.longDescBinding != null) {
            setContainedBinding(this.longDescBinding);
        }
        this.bannerLogoBinding = (VBannerLogoBinding) bindings[47];
        if (this.bannerLogoBinding != null) {
            setContainedBinding(this.bannerLogoBinding);
        }
        ((FrameLayout) bindings[40]).setTag(null);
        this.shareButton = (FrameLayout) bindings[41];
        this.shareButton.setTag(null);
        this.plusButton = (FrameLayout) bindings[42];
        this.plusButton.setTag(null);
        this.geoErrorView = (GeoErrorView) bindings[44];
        this.geoErrorView.setTag(null);
        this.errorTitleView.setTag(null);
        this.internetProblemView.setTag(null);
        this.retryButton.setTag(null);
        this.loadingOverlay.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Source ids 2 to 10 are the cases handled in _internalCallbackOnClick(); they do not
        // follow the numbers in the field names.
        this.mCallback20 = new OnClickListener(this, 8);
        this.mCallback25 = new Function0(this);
        this.mCallback4 = new OnClickListener(this, 9);
        this.mCallback21 = new OnClickListener(this, 6);
        this.mCallback2 = new OnClickListener(this, 10);
        this.mCallback19 = new OnClickListener(this, 7);
        this.mCallback6 = new OnClickListener(this, 4);
        this.mCallback7 = new OnClickListener(this, 5);
        this.mCallback17 = new OnClickListener(this, 2);
        this.mCallback18 = new OnClickListener(this, 3);
        // Sets bit 17 so the first executeBindings() pass fills every view and attaches all
        // listeners.
        invalidateAll();
    }

    /**
     * Routes a click by source id to the current view model, read when the click happens, so a
     * later setViewModel() takes effect without re-attaching listeners. Ids 5 and 7 both toggle
     * info expansion and ids 3 and 10 both start watching; an unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        switch (sourceId) {
            case 2: {
                VideoInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Closes the screen through the view model's router.
                    viewModel.getRouter().close();
                }
                break;
            }
            case 3: {
                VideoInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWatchClick();
                }
                break;
            }
            case 4: {
                VideoInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAddToFavoriteClick();
                }
                break;
            }
            case 5: {
                VideoInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleInfoExpanded();
                }
                break;
            }
            case 6: {
                VideoInfoViewModel viewModel = mViewModel;
                // The download menu forwards the clicked view's id; with a null view the click is
                // dropped.
                if (viewModel != null && view != null) {
                    viewModel.onDownloadClick(view.getId());
                }
                break;
            }
            case 7: {
                VideoInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleInfoExpanded();
                }
                break;
            }
            case 8: {
                VideoInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTrailerPreviewClick();
                }
                break;
            }
            case 9: {
                VideoInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 10: {
                VideoInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWatchClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void _internalCallbackInvoke() {
        VideoInfoViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    /**
     * Recomputes each LiveData group only when its own slot bit or bit 16 or 17 is set, renewing
     * its registration with the current view model's instance. Groups that are not dirty keep
     * default values and their view steps are skipped by the same masks. The seven included
     * bindings execute last, after this pass has set their inputs.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoInfoViewModel viewModel = mViewModel;
        String noDescription = null;
        float startPadding;
        String ageRestrictionString;
        boolean hasImdbRating;
        int descriptionMaxLines;
        boolean notLiveBroadcast;
        String studioName;
        String threeUniqueGenre;
        boolean notEmpty;
        boolean refreshing;
        int likeIconRes;
        String title;
        String kinopoiskRatingText;
        Drawable favoriteDrawable;
        boolean hasRootDownload;
        String year;
        boolean hasLogo;
        boolean expanded;
        String playContext;
        boolean hasObverixRating;
        String obverixRatingText;
        String logo;
        DownloadItem downloadItem;
        boolean noStudioLogo;
        NetErrorEntity netError;
        String capitalizedLabel;
        String originalTitle;
        int labelBackgroundColor;
        boolean empty;
        boolean hasAccount;
        String playName;
        boolean hasLabel;
        boolean hasTrailers;
        boolean infoExpanded;
        int labelTextColor;
        int labelMaxLines;
        VideoAssets assets;
        Video video;
        String imdbRatingText;
        MutableSafeLiveData<Video> videoData;
        String description;
        boolean hasKinopoiskRating;
        boolean noTrailers;
        OnForceRefreshListener forceRefreshListener;
        // 0x3d9fb is the union of the group masks tested inside this block; if none of those bits
        // is set, every local takes its default and no LiveData is read.
        if ((0x3d9fbL & dirtyFlags) != 0L) {
            // Mask 0x30001 is slot 0 plus the view-model and full-rebind bits; most groups below
            // follow this pattern of one slot bit or'd with 0x30000.
            long likeInProgressFlags = dirtyFlags & 0x30001L;
            if (likeInProgressFlags != 0L) {
                MutableSafeLiveData<Boolean> likeInProgressData;
                // With no view model the registration gets null, which stops observing slot 0, and
                // the value unboxes to false.
                if (viewModel != null) {
                    likeInProgressData = viewModel.getLikeInProgress();
                } else {
                    likeInProgressData = null;
                }
                // Slot 0 here pairs with bit 1L, which onFieldChange() sets when this LiveData changes. The
                // same pairing holds for every slot number below.
                updateLiveDataRegistration(0, likeInProgressData);
                // safeUnbox turns a null Boolean into false, so a LiveData without a value counts
                // as not in progress.
                boolean likeInProgress = ViewDataBinding.safeUnbox(
                        likeInProgressData != null ? likeInProgressData.getValue() : null);
                if (likeInProgressFlags != 0L) {
                    // Records which branch was taken in the local copy only; these bits never
                    // reach mDirtyFlags.
                    dirtyFlags |= likeInProgress ? 524288L : 262144L;
                }
                // getDimension returns pixels as a float; the padding step further down rounds it
                // before applying it to contentContainer.
                startPadding = contentContainer.getResources().getDimension(likeInProgress ? 2131166009 : 2131165997);
            } else {
                startPadding = 0.0F;
            }
            // The video group (slot 1) derives most view inputs from one read; with no Video,
            // numbers fall to 0, strings and objects to null and flags to false.
            if ((dirtyFlags & 0x30002L) != 0L) {
                if (viewModel != null) {
                    videoData = viewModel.getVideo();
                } else {
                    videoData = null;
                }
                updateLiveDataRegistration(1, videoData);
                if (videoData != null) {
                    video = videoData.getValue();
                } else {
                    video = null;
                }
                double ratingImdb;
                double ratingKinopoisk;
                AgeMarkData ageRestrictions;
                Studio studio;
                boolean hasLiveBroadCast;
                double ratingObverix;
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
                    empty = video.isEmpty();
                    studio = video.getStudio();
                    hasLiveBroadCast = video.hasLiveBroadCast();
                    capitalizedLabel = video.capitalizeLabel();
                    description = video.getDescription();
                    ratingObverix = video.getRatingObverix();
                    originalTitle = video.getOriginalTitle();
                    threeUniqueGenre = video.getThreeUniqueGenre();
                    hasLabel = video.hasLabel();
                } else {
                    labelBackgroundColor = 0;
                    hasTrailers = false;
                    labelTextColor = 0;
                    empty = false;
                    hasLiveBroadCast = false;
                    hasLabel = false;
                    assets = null;
                    title = null;
                    ageRestrictions = null;
                    year = null;
                    studio = null;
                    capitalizedLabel = null;
                    description = null;
                    originalTitle = null;
                    threeUniqueGenre = null;
                    ratingImdb = 0.0;
                    ratingKinopoisk = 0.0;
                    ratingObverix = 0.0;
                }
                // Ratings are shown as String.valueOf(double), so 7.5 gives "7.5" and 8.0 gives
                // "8.0"; a rating of 0.0 or below hides both its icon and its text.
                imdbRatingText = String.valueOf(ratingImdb);
                hasImdbRating = ratingImdb > 0.0;
                hasKinopoiskRating = ratingKinopoisk > 0.0;
                kinopoiskRatingText = String.valueOf(ratingKinopoisk);
                noTrailers = !hasTrailers;
                // With no Video, empty is false and notEmpty is true, so the banner shows and the
                // skeleton is not set loading until a Video reports isEmpty().
                notEmpty = !empty;
                notLiveBroadcast = !hasLiveBroadCast;
                hasObverixRating = ratingObverix > 0.0;
                obverixRatingText = String.valueOf(ratingObverix);
                // A missing age mark is formatted as 0.
                int ageValue = ageRestrictions != null ? ageRestrictions.getValue() : 0;
                if (studio != null) {
                    hasLogo = studio.hasLogo();
                    studioName = studio.getName();
                    logo = studio.getLogo();
                } else {
                    hasLogo = false;
                    logo = null;
                    studioName = null;
                }
                // The format string resource takes ageValue as its single argument.
                ageRestrictionString = ageRestrictionText.getResources().getString(2131886121, Integer.valueOf(ageValue));
                // noStudioLogo drives errorTitleView, which shows the studio name only when the
                // studio has no logo, while posterImage shows the logo in the other case.
                noStudioLogo = !hasLogo;
            } else {
                ageRestrictionString = null;
                videoData = null;
                video = null;
                obverixRatingText = null;
                assets = null;
                title = null;
                kinopoiskRatingText = null;
                year = null;
                logo = null;
                capitalizedLabel = null;
                description = null;
                studioName = null;
                originalTitle = null;
                threeUniqueGenre = null;
                imdbRatingText = null;
                noStudioLogo = false;
                hasObverixRating = false;
                labelBackgroundColor = 0;
                hasImdbRating = false;
                hasKinopoiskRating = false;
                noTrailers = false;
                hasTrailers = false;
                labelTextColor = 0;
                empty = false;
                notLiveBroadcast = false;
                hasLogo = false;
                hasLabel = false;
                notEmpty = false;
            }
            // Network error group, slot 3; its value goes to internetProblemView's style and stays
            // null without a view model.
            if ((dirtyFlags & 0x30008L) != 0L) {
                MutableSafeLiveData<NetErrorEntity> netErrorData;
                if (viewModel != null) {
                    netErrorData = viewModel.getNetError();
                } else {
                    netErrorData = null;
                }
                updateLiveDataRegistration(3, netErrorData);
                if (netErrorData != null) {
                    netError = netErrorData.getValue();
                } else {
                    netError = null;
                }
            } else {
                netError = null;
            }
            // hasRootDownload comes as a raw LiveData, so its value is cast to Boolean before
            // unboxing; null becomes false.
            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData hasRootDownloadData;
                if (viewModel != null) {
                    hasRootDownloadData = viewModel.getHasRootDownload();
                } else {
                    hasRootDownloadData = null;
                }
                updateLiveDataRegistration(4, hasRootDownloadData);
                hasRootDownload = ViewDataBinding.safeUnbox(
                        hasRootDownloadData != null ? (Boolean) hasRootDownloadData.getValue() : null);
            } else {
                hasRootDownload = false;
            }
            // Info-expanded group, slot 5, sets descTitleView's line limit: infoExpanded true
            // gives labelMaxLines 1 and single-line mode, false gives 100 lines.
            long infoExpandedFlags = dirtyFlags & 0x30020L;
            // Starts at 100 so the expanded group further down only needs to lower it to 4.
            descriptionMaxLines = 100;
            if (infoExpandedFlags != 0L) {
                MutableSafeLiveData<Boolean> infoExpandedData;
                if (viewModel != null) {
                    infoExpandedData = viewModel.getInfoExpanded();
                } else {
                    infoExpandedData = null;
                }
                updateLiveDataRegistration(5, infoExpandedData);
                infoExpanded = ViewDataBinding.safeUnbox(infoExpandedData != null ? infoExpandedData.getValue() : null);
                if (infoExpandedFlags != 0L) {
                    dirtyFlags |= infoExpanded ? 134217728L : 67108864L;
                }
                labelMaxLines = infoExpanded ? 1 : 100;
            } else {
                infoExpanded = false;
                labelMaxLines = 0;
            }
            // Watch context group, slot 6; its play name and play context feed titleView and
            // subtitleView, and a null WatchContext clears both.
            if ((dirtyFlags & 0x30040L) != 0L) {
                MutableSafeLiveData<WatchContext> watchContextData;
                if (viewModel != null) {
                    watchContextData = viewModel.getWatchContext();
                } else {
                    watchContextData = null;
                }
                updateLiveDataRegistration(6, watchContextData);
                WatchContext watchContext;
                if (watchContextData != null) {
                    watchContext = watchContextData.getValue();
                } else {
                    watchContext = null;
                }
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
            // Favorited group, slot 7; the drawable is resolved here through AppCompatResources
            // with the icon's own context, so the view step only has to set it.
            long favoritedFlags = dirtyFlags & 0x30080L;
            if (favoritedFlags != 0L) {
                MutableSafeLiveData<Boolean> favoritedData;
                if (viewModel != null) {
                    favoritedData = viewModel.getFavorited();
                } else {
                    favoritedData = null;
                }
                updateLiveDataRegistration(7, favoritedData);
                boolean favorited = ViewDataBinding.safeUnbox(favoritedData != null ? favoritedData.getValue() : null);
                if (favoritedFlags != 0L) {
                    dirtyFlags |= favorited ? 8388608L : 4194304L;
                }
                Context context;
                int drawableRes;
                if (favorited) {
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
            // Refreshing group, slot 8, drives the spinner on refreshLayout.
            if ((dirtyFlags & 0x30100L) != 0L) {
                MutableSafeLiveData<Boolean> refreshingData;
                if (viewModel != null) {
                    refreshingData = viewModel.getRefreshing();
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(8, refreshingData);
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            // Download item group, slot 11; the item goes straight to downloadStateIcon.
            if ((dirtyFlags & 0x30800L) != 0L) {
                MutableSafeLiveData<DownloadItem> downloadItemData;
                if (viewModel != null) {
                    downloadItemData = viewModel.getDownloadItem();
                } else {
                    downloadItemData = null;
                }
                updateLiveDataRegistration(11, downloadItemData);
                if (downloadItemData != null) {
                    downloadItem = downloadItemData.getValue();
                } else {
                    downloadItem = null;
                }
            } else {
                downloadItem = null;
            }
            // Account group, slot 12; like hasRootDownload it is a raw LiveData that is cast
            // before unboxing.
            if ((dirtyFlags & 0x31000L) != 0L) {
                LiveData hasAccountData;
                if (viewModel != null) {
                    hasAccountData = viewModel.getHasAccount();
                } else {
                    hasAccountData = null;
                }
                updateLiveDataRegistration(12, hasAccountData);
                hasAccount = ViewDataBinding.safeUnbox(
                        hasAccountData != null ? (Boolean) hasAccountData.getValue() : null);
            } else {
                hasAccount = false;
            }
            // Mask 0x34002 also includes the video bit, because the shown description depends on
            // both expanded and Video; a video change alone still reads expanded so the text can
            // be rebuilt.
            long expandedFlags = dirtyFlags & 0x34002L;
            if (expandedFlags != 0L) {
                MutableSafeLiveData<Boolean> expandedData;
                if (viewModel != null) {
                    expandedData = viewModel.getExpanded();
                } else {
                    expandedData = null;
                }
                updateLiveDataRegistration(14, expandedData);
                expanded = ViewDataBinding.safeUnbox(expandedData != null ? expandedData.getValue() : null);
                if (expandedFlags != 0L) {
                    // Bits 20 (false) and 21 (true) tell the description step below whether to
                    // fetch the full or the short description.
                    if (expanded) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x34000L) != 0L) {
                    dirtyFlags |= expanded ? 33554432L : 16777216L;
                }
                // The line limit changes only for slot 14 or bits 16 and 17: 4 lines when
                // expanded, 100 otherwise. When only the video changed, the value is unused
                // because the setMaxLines() step is skipped by its mask.
                if ((dirtyFlags & 0x34000L) != 0L) {
                    if (expanded) {
                        descriptionMaxLines = 4;
                    }
                } else {
                    descriptionMaxLines = 0;
                }
            } else {
                expanded = false;
                descriptionMaxLines = 0;
            }
            // The force-refresh listener is not LiveData, so it is re-read only for a new view
            // model or a full rebind.
            forceRefreshListener = (dirtyFlags & 0x30000L) != 0L && viewModel != null
                    ? viewModel.getOnForceRefresh() : null;
            // Like-icon group, slot 15, supplies statusIcon's image resource.
            if ((dirtyFlags & 0x38000L) != 0L) {
                MutableSafeLiveData<Integer> likeIconData;
                if (viewModel != null) {
                    likeIconData = viewModel.getLikeIcon();
                } else {
                    likeIconData = null;
                }
                updateLiveDataRegistration(15, likeIconData);
                likeIconRes = ViewDataBinding.safeUnbox(likeIconData != null ? likeIconData.getValue() : null);
            } else {
                likeIconRes = 0;
            }
        } else {
            // No group is dirty: every value takes its default and each view step below is skipped
            // by its own mask.
            obverixRatingText = null;
            capitalizedLabel = null;
            originalTitle = null;
            imdbRatingText = null;
            videoData = null;
            netError = null;
            downloadItem = null;
            video = null;
            favoriteDrawable = null;
            forceRefreshListener = null;
            playContext = null;
            playName = null;
            title = null;
            description = null;
            logo = null;
            assets = null;
            ageRestrictionString = null;
            year = null;
            kinopoiskRatingText = null;
            studioName = null;
            threeUniqueGenre = null;
            expanded = false;
            hasImdbRating = false;
            notLiveBroadcast = false;
            hasTrailers = false;
            hasLogo = false;
            labelTextColor = 0;
            hasLabel = false;
            hasObverixRating = false;
            hasAccount = false;
            hasRootDownload = false;
            likeIconRes = 0;
            labelBackgroundColor = 0;
            refreshing = false;
            infoExpanded = false;
            labelMaxLines = 0;
            noStudioLogo = false;
            empty = false;
            noTrailers = false;
            hasKinopoiskRating = false;
            startPadding = 0.0F;
            descriptionMaxLines = 0;
            notEmpty = false;
        }
        String shortDescription;
        // Bits 20 and 21 are set only when the expanded group ran. The Video is read again because
        // a change to expanded alone skips the video group, leaving video and description null;
        // registering slot 1 again with the same LiveData keeps the existing observation.
        if ((dirtyFlags & 0x300000L) != 0L) {
            if (viewModel != null) {
                videoData = viewModel.getVideo();
            }
            updateLiveDataRegistration(1, videoData);
            if (videoData != null) {
                video = videoData.getValue();
            }
            // Example: expanded true sets bit 21, so the short description is fetched; expanded
            // false sets bit 20, and the full description is taken from the Video.
            shortDescription = (dirtyFlags & 0x200000L) != 0L && video != null ? video.getShortDescription() : null;
            if ((dirtyFlags & 0x100000L) != 0L && video != null) {
                description = video.getDescription();
            }
        } else {
            shortDescription = null;
        }
        long descriptionFlags = dirtyFlags & 0x34002L;
        // The result is shortDescription when expanded and description otherwise; it is applied
        // only when descriptionFlags is non-zero.
        String displayedDescription = descriptionFlags != 0L ? expanded ? shortDescription : description : noDescription;
        // Applies all Video-derived values together, so one Video update refreshes ratings, texts,
        // visibilities and the banner logo include in a single pass.
        if ((dirtyFlags & 0x30002L) != 0L) {
            BindingAdapters.setVisible(posterImage, hasLogo);
            BindingAdapters.loadImage(posterImage, logo, 0.0F, null, Boolean.TRUE, false);
            TextViewBindingAdapter.setText(descTitleView, capitalizedLabel);
            descTitleView.setTextColor(labelTextColor);
            BindingAdapters.setVisible(videosContainer, hasLabel);
            TextViewBindingAdapter.setText(videosTitleView, originalTitle);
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
            skeleton.setLoading(empty);
            BindingAdapters.setVisible(watchlistButton, notLiveBroadcast);
            BindingAdapters.setVisible(bannerLayout, notEmpty);
            TextViewBindingAdapter.setText(yearText, year);
            TextViewBindingAdapter.setText(genreText, threeUniqueGenre);
            TextViewBindingAdapter.setText(ageRestrictionText, ageRestrictionString);
            BindingAdapters.setVisible(trailerButton, hasTrailers);
            BindingAdapters.setVisible(descFrame, hasTrailers);
            BindingAdapters.setVisible(longDescFrame, noTrailers);
            bannerLogoBinding.setVideoAssets(assets);
            bannerLogoBinding.setLabel(title);
            // errorTitleView shows the studio name and retryButton the full description, the
            // latter only when the video has no trailers.
            TextViewBindingAdapter.setText(errorTitleView, studioName);
            BindingAdapters.setVisible(errorTitleView, noStudioLogo);
            TextViewBindingAdapter.setText(retryButton, description);
            BindingAdapters.setVisible(retryButton, noTrailers);
            // setBackgroundTintList exists only from API 21, so older platforms keep the label's
            // default background.
            if (ViewDataBinding.SDK_INT >= 21) {
                videosContainer.setBackgroundTintList(ColorStateList.valueOf(labelBackgroundColor));
            }
        }
        // The listener and tint step runs only on a full rebind (bit 17), not on setViewModel(),
        // because the callbacks look up mViewModel when they fire.
        if ((0x20000L & dirtyFlags) != 0L) {
            headerLayout.setOnClickListener(mCallback17);
            descTitleView.setOnClickListener(mCallback19);
            BindingAdapters.setOnRefresh(refreshLayout, mCallback25);
            playButtonContainer.setOnClickListener(mCallback18);
            watchlistButton.setOnClickListener(mCallback6);
            infoButton.setOnClickListener(mCallback7);
            AppCompatImageView moreIcon = this.moreIcon;
            // The color resource is resolved against moreIcon's context and wrapped as a
            // single-color tint list.
            ImageViewCompat.setImageTintList(moreIcon, ColorStateList.valueOf(ViewDataBinding.getColorFromResource(moreIcon, 2131100624)));
            downloadStateIcon.setOnMenuClick(mCallback21);
            trailerButton.setOnClickListener(mCallback20);
            shareButton.setOnClickListener(mCallback4);
            plusButton.setOnClickListener(mCallback2);
        }
        // Play name and play context from slot 6 fill the title and subtitle.
        if ((dirtyFlags & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(titleView, playName);
            TextViewBindingAdapter.setText(subtitleView, playContext);
        }
        // descTitleView's line limit and single-line mode both follow slot 5.
        if ((dirtyFlags & 0x30020L) != 0L) {
            descTitleView.setMaxLines(labelMaxLines);
            descTitleView.setSingleLine(infoExpanded);
        }
        // Shows or hides the refresh spinner on refreshLayout.
        if ((dirtyFlags & 0x30100L) != 0L) {
            BindingAdapters.setRefreshing(refreshLayout, refreshing);
        }
        // The includes and both error views receive the view model and force-refresh listener on a
        // new view model or a full rebind; with no view model they get null.
        if ((0x30000L & dirtyFlags) != 0L) {
            trailerBinding.setVideoInfoViewModel(viewModel);
            descBinding.setVideoDesc(viewModel);
            videosBinding.setVideoInfoViewModel(viewModel);
            longDescBinding.setViewModel(viewModel);
            geoErrorView.setOnRefresh(forceRefreshListener);
            internetProblemView.setOnRefresh(forceRefreshListener);
        }
        // Padding step for slot 0; only the start padding changes, the other three sides are read
        // back and kept.
        if ((dirtyFlags & 0x30001L) != 0L) {
            View view = contentContainer;
            // Rounds the dimension to pixels, keeping a non-zero value at least one pixel.
            int paddingStart = (int) (startPadding + 0.5F);
            // Example: 24.6 px becomes 25, 0.3 px rounds to 0 but is forced to 1, and -0.3 px
            // becomes -1.
            view.setPaddingRelative(
                    paddingStart != 0 ? paddingStart : startPadding == 0.0F ? 0 : startPadding > 0.0F ? 1 : -1,
                    view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
        // Applies the drawable chosen in the favorited group.
        if ((dirtyFlags & 0x30080L) != 0L) {
            favoriteIcon.setImageDrawable(favoriteDrawable);
        }
        if ((0x38000L & dirtyFlags) != 0L) {
            // Passes the resource id from slot 15, which is 0 when the LiveData or its value is
            // missing.
            BindingAdapters.setImageResource(statusIcon, likeIconRes);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            // Shows the download container only while hasRootDownload is true.
            BindingAdapters.setVisible(downloadContainer, hasRootDownload);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            // Tells the download icon whether the user has an account.
            downloadStateIcon.setCanDownload(hasAccount);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            // Hands the current DownloadItem, possibly null, to the download icon.
            downloadStateIcon.setDownloadState(downloadItem);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            // Applies the limit from the expanded group and shows loadingOverlay only while
            // expanded is true.
            shortDescriptionText.setMaxLines(descriptionMaxLines);
            BindingAdapters.setVisible(loadingOverlay, expanded);
        }
        if (descriptionFlags != 0L) {
            // Sets the description chosen from expanded and the Video.
            TextViewBindingAdapter.setText(shortDescriptionText, displayedDescription);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            // A null netError is passed through as is, which is the case without a view model.
            internetProblemView.setStyle(netError);
        }
        // Included bindings run after this binding has set their inputs, so they see the values
        // from this pass.
        executeBindingsOn(skeleton);
        executeBindingsOn(bannerGradient);
        executeBindingsOn(bannerLogoBinding);
        executeBindingsOn(descBinding);
        executeBindingsOn(longDescBinding);
        executeBindingsOn(trailerBinding);
        executeBindingsOn(videosBinding);
    }

    /**
     * True when this binding has any dirty bit or any of the seven included bindings reports
     * pending work; the own bits are checked under the lock, the children outside it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (skeleton.hasPendingBindings()) {
            return true;
        }
        if (bannerGradient.hasPendingBindings()) {
            return true;
        }
        if (bannerLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (descBinding.hasPendingBindings()) {
            return true;
        }
        if (longDescBinding.hasPendingBindings()) {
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

    /**
     * Assigns bit 17 alone rather than or-ing it in: every group mask contains bit 17, so this one
     * bit reruns all steps, including the listener step that no other bit reaches. The children
     * are invalidated too before a rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 131072L;
        }
        skeleton.invalidateAll();
        bannerGradient.invalidateAll();
        bannerLogoBinding.invalidateAll();
        descBinding.invalidateAll();
        longDescBinding.invalidateAll();
        trailerBinding.invalidateAll();
        videosBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Called for a change in observed slot localFieldId; a whole-object change (fieldId 0) sets
     * bit 1 << localFieldId. Example: slot 5 sets 0x20, and the next pass reruns only the steps
     * masked with 0x30020. Any other field id, and any slot above 15, returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 15: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    /**
     * Passes the same owner to every included binding so their LiveData observations follow the
     * same lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        skeleton.setLifecycleOwner(lifecycleOwner);
        bannerGradient.setLifecycleOwner(lifecycleOwner);
        bannerLogoBinding.setLifecycleOwner(lifecycleOwner);
        descBinding.setLifecycleOwner(lifecycleOwner);
        longDescBinding.setLifecycleOwner(lifecycleOwner);
        trailerBinding.setLifecycleOwner(lifecycleOwner);
        videosBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the view model, then sets bit 16, which is in every group mask except the listener
     * step's, so the next pass re-fetches each LiveData from the new model and moves its
     * registration there. requestRebind() then schedules that pass.
     */
    @Override
    public final void setViewModel(@Nullable VideoInfoViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
