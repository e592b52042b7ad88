/*
 * Binds a channel screen's views to a ChannelTvViewModel. The bindings pass maps the inflated
 * layout into a 28-slot view array, the constructor keeps the views it needs and clears their
 * tags, and invalidateAll schedules the first pass. setViewModel and the LiveData observers
 * registered in executeBindings set bits in mDirtyFlags, and executeBindings takes and clears
 * those bits, then refreshes only the views whose source changed. Clicks and pull-to-refresh come
 * back through handleClick and handleRefresh, which forward to the view model when one is set. The
 * nested skeleton binding shares the view model, the lifecycle owner, each invalidation and each
 * bindings pass.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belroro.entity.BroadcastEntity;
import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.catalogue.tv.channel.ChannelTvViewModel;
import com.belroro.repositories.models.TvChannel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.ContentNotFoundView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class FmtChannelTvBindingImpl extends FmtChannelTvBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 28 bound slots. The skeleton layout is included inside slot 2, and its
        // binding lands in slot 15, which the constructor casts to FmtChannelTvSkeletonBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        String[] includedLayoutNames = new String[] {"fmt_channel_tv_skeleton"};
        int[] includedIndexes = new int[] {15};
        int[] includedLayoutIds = new int[] {2131558482};
        sIncludes.setIncludes(2, includedLayoutNames, includedIndexes, includedLayoutIds);
        // Views that carry no binding tag are found by id and placed in slots 16 to 27. Any new
        // entry needs a slot index below the count of 28 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362058, 16);
        sViewsWithIds.put(2131362055, 17);
        sViewsWithIds.put(2131362053, 18);
        sViewsWithIds.put(2131362068, 19);
        sViewsWithIds.put(2131362060, 20);
        sViewsWithIds.put(2131362062, 21);
        sViewsWithIds.put(2131362061, 22);
        sViewsWithIds.put(2131362648, 23);
        sViewsWithIds.put(2131362646, 24);
        sViewsWithIds.put(2131362057, 25);
        sViewsWithIds.put(2131362647, 26);
        sViewsWithIds.put(2131362645, 27);
    }

    // Bit flags marking which bindings have to be re-evaluated
    public long mDirtyFlags = -1L;
    /**
     * Slot 11. Shows the channel description, and is visible only while the broadcast list is
     * empty or null.
     */
    @NonNull
    public final TextView descriptionView;
    /**
     * Slot 13. Visible only when getChannelGroupLoaded holds true; a null value counts as false.
     */
    @NonNull
    public final ContentNotFoundView contentNotFoundView;
    @NonNull
    public final TextView titleView;
    /**
     * Slot 6. Hidden only when the channel reports isEmpty, and its click reaches handleClick with
     * source id 3.
     */
    @NonNull
    public final ConstraintLayout channelContainer;
    @NonNull
    public final View divider;
    /**
     * The two click listeners and the refresh callback carry source ids 2, 3 and 1, which
     * handleClick and handleRefresh use to tell them apart. They are built once and attached only
     * on a full invalidation.
     */
    @Nullable
    public final OnClickListener mRetryListener;
    @Nullable
    public final OnClickListener mBackListener;
    @Nullable
    public final Function0 mRefreshCallback;

    /**
     * Public entry point: runs the bindings pass first, then hands the filled slot array to the
     * private constructor.
     */
    public FmtChannelTvBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, bindings(component, root));
    }

    /**
     * Each slot is cast to the type the layout declares, so moving a view to another slot in the
     * layout makes these casts fail at runtime.
     */
    private FmtChannelTvBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
        super(component, root, (AppCompatImageView)views[7], (FrameLayout)views[3], (RecyclerView)views[25], (TextView)views[12], (TextView)views[10], (TextView)views[9], (FmtChannelTvSkeletonBinding)views[15], (SwipeRefreshLayout)views[1], (TabLayout)views[5], (InternetProblemView)views[14]);
        ConstraintLayout innerLayout = (ConstraintLayout)views[18];
        ConstraintLayout outerLayout = (ConstraintLayout)views[17];
        NestedScrollView scrollView = (NestedScrollView)views[16];
        CardView cardView = (CardView)views[20];
        TextView cardText = (TextView)views[22];
        LottieAnimationView animationView = (LottieAnimationView)views[21];
        TextView labelView = (TextView)views[19];
        Guideline firstGuideline = (Guideline)views[27];
        Guideline secondGuideline = (Guideline)views[24];
        Guideline thirdGuideline = (Guideline)views[26];
        Guideline fourthGuideline = (Guideline)views[23];
        // Clears the binding tags that the bindings pass read to locate these views.
        this.iconView.setTag((Object)null);
        this.contentContainer.setTag((Object)null);
        this.primaryText.setTag((Object)null);
        this.secondaryText.setTag((Object)null);
        this.tertiaryText.setTag((Object)null);
        ViewDataBinding containedBinding = this.skeletonBinding;
        // Registers the skeleton as a child binding, so its rebind requests go through this
        // binding.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }

        this.refreshLayout.setTag((Object)null);
        this.tabLayout.setTag((Object)null);
        ConstraintLayout rootLayout = (ConstraintLayout)views[0];
        rootLayout.setTag((Object)null);
        this.descriptionView = (TextView)views[11];
        this.descriptionView.setTag((Object)null);
        this.contentNotFoundView = (ContentNotFoundView)views[13];
        this.contentNotFoundView.setTag((Object)null);
        ConstraintLayout contentLayout = (ConstraintLayout)views[2];
        contentLayout.setTag((Object)null);
        this.titleView = (TextView)views[4];
        this.titleView.setTag((Object)null);
        this.channelContainer = (ConstraintLayout)views[6];
        this.channelContainer.setTag((Object)null);
        this.divider = (View)views[8];
        this.divider.setTag((Object)null);
        this.internetProblemView.setTag((Object)null);
        // Stores this binding on the root view under a tag key, so the binding can be looked up
        // from the view later.
        root.setTag(2131362126, this);
        this.mRetryListener = new OnClickListener(this, 2);
        this.mBackListener = new OnClickListener(this, 3);
        this.mRefreshCallback = new Function0(this, 1);
        // Schedules the first full pass, before any view model is set, so every view starts from
        // its null defaults.
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable ChannelTvViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them under the lock. Changes that arrive during the pass set
        // fresh bits and trigger the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChannelTvViewModel viewModel = this.viewModel;
        boolean broadcastsEmpty;
        boolean contentNotFound;
        NetErrorEntity netError;
        boolean channelEmpty;
        String channelTitle;
        boolean hasBroadcasts;
        boolean channelNotEmpty;
        String thumbnail;
        String seasonEpisode;
        boolean hasSeason;
        String description;
        boolean loading;
        OnForceRefreshListener forceRefreshListener;
        String broadcastTitle;
        boolean notLoading;
        // 503 is the union of bits 1, 2, 4, 16, 32, 64, 128 and 256. Every later mask is a subset
        // of it, so when none of these bits is set only the skeleton pass at the end runs.
        if ((dirtyFlags & 503L) != 0L) {
            // 385 is 256 + 128 + 1: a full invalidation, a new view model, or a change in the
            // current-broadcast LiveData.
            if ((dirtyFlags & 385L) != 0L) {
                LiveData currentBroadcast;
                if (viewModel != null) {
                    currentBroadcast = viewModel.getCurrentBroadcast();
                } else {
                    currentBroadcast = null;
                }

                // Registration slots 0 to 6 line up with the cases in onFieldChange() and with dirty bits 1,
                // 2, 4, 8, 16, 32 and 64. A slot and its bit must change together.
                this.updateLiveDataRegistration(0, currentBroadcast);
                TvChannel.Broadcast broadcast;
                if (currentBroadcast != null) {
                    broadcast = (TvChannel.Broadcast)currentBroadcast.getValue();
                } else {
                    broadcast = null;
                }

                // A null broadcast yields season 0, episode 0 and hasSeason false, so the season
                // text is still built but stays hidden.
                int episodeNumber;
                int seasonNumber;
                if (broadcast != null) {
                    episodeNumber = broadcast.getEpisodeNumber();
                    broadcastTitle = broadcast.getTitle();
                    hasSeason = broadcast.hasSeason();
                    seasonNumber = broadcast.getSeasonNumber();
                } else {
                    seasonNumber = 0;
                    episodeNumber = 0;
                    hasSeason = false;
                    broadcastTitle = null;
                }

                // Example: season 2, episode 5 passes 2 and 5 as the format arguments. The text is
                // set even when hasSeason is false, and visibility is handled separately.
                seasonEpisode = this.secondaryText.getResources().getString(2131952705, Integer.valueOf(seasonNumber), Integer.valueOf(episodeNumber));
            } else {
                seasonEpisode = null;
                broadcastTitle = null;
                hasSeason = false;
            }

            if ((dirtyFlags & 386L) != 0L) {
                MutableSafeLiveData<NetErrorEntity> netErrorData;
                if (viewModel != null) {
                    netErrorData = viewModel.getError();
                } else {
                    netErrorData = null;
                }

                // Re-registering moves slot 1 onto the LiveData of the current view model, so an
                // old view model's source no longer marks this binding dirty.
                this.updateLiveDataRegistration(1, netErrorData);
                if (netErrorData != null) {
                    netError = netErrorData.getValue();
                } else {
                    netError = null;
                }
            } else {
                netError = null;
            }

            if ((dirtyFlags & 388L) != 0L) {
                MutableSafeLiveData<TvChannel> channelData;
                if (viewModel != null) {
                    channelData = viewModel.getCurrentChannel();
                } else {
                    channelData = null;
                }

                this.updateLiveDataRegistration(2, channelData);
                TvChannel channel;
                if (channelData != null) {
                    channel = channelData.getValue();
                } else {
                    channel = null;
                }

                // A null channel leaves channelEmpty false, so channelNotEmpty becomes true and
                // the container stays visible with a null title, description and thumbnail.
                if (channel != null) {
                    channelEmpty = channel.isEmpty();
                    channelTitle = channel.getTitle();
                    description = channel.getDescription();
                    thumbnail = channel.getThumbnail();
                } else {
                    thumbnail = null;
                    channelEmpty = false;
                    channelTitle = null;
                    description = null;
                }

                channelNotEmpty = !channelEmpty;
            } else {
                thumbnail = null;
                channelEmpty = false;
                channelTitle = null;
                description = null;
                channelNotEmpty = false;
            }

            if ((dirtyFlags & 400L) != 0L) {
                MutableSafeLiveData<List<BroadcastEntity>> broadcastsData;
                if (viewModel != null) {
                    broadcastsData = viewModel.getBroadcasts();
                } else {
                    broadcastsData = null;
                }

                this.updateLiveDataRegistration(4, broadcastsData);
                List<BroadcastEntity> broadcasts;
                if (broadcastsData != null) {
                    broadcasts = broadcastsData.getValue();
                } else {
                    broadcasts = null;
                }

                // A null list counts as size 0. For example, 3 broadcasts give hasBroadcasts true
                // and broadcastsEmpty false, while none gives the reverse.
                int size;
                if (broadcasts != null) {
                    size = broadcasts.size();
                } else {
                    size = 0;
                }

                broadcastsEmpty = size == 0;
                hasBroadcasts = size > 0;
            } else {
                broadcastsEmpty = false;
                hasBroadcasts = false;
            }

            // Read only on bits 128 or 256, because this plain getter has no LiveData registration
            // that could mark it dirty.
            forceRefreshListener = (dirtyFlags & 384L) != 0L && viewModel != null ? viewModel.getOnForceRefresh() : null;
            if ((dirtyFlags & 416L) != 0L) {
                MutableSafeLiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }

                this.updateLiveDataRegistration(5, loadingData);
                // safeUnbox turns a null Boolean into false, so an unset loading value means not
                // loading, with the tabs enabled and the divider shown.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                notLoading = ViewDataBinding.safeUnbox(!loading);
            } else {
                loading = false;
                notLoading = false;
            }

            if ((dirtyFlags & 448L) != 0L) {
                MutableSafeLiveData<Boolean> contentNotFoundData;
                if (viewModel != null) {
                    contentNotFoundData = viewModel.getChannelGroupLoaded();
                } else {
                    contentNotFoundData = null;
                }

                this.updateLiveDataRegistration(6, contentNotFoundData);
                // A null value unboxes to false, which keeps contentNotFoundView hidden.
                contentNotFound = ViewDataBinding.safeUnbox(contentNotFoundData != null ? contentNotFoundData.getValue() : null);
            } else {
                contentNotFound = false;
            }
        } else {
            channelNotEmpty = false;
            hasBroadcasts = false;
            hasSeason = false;
            channelEmpty = false;
            seasonEpisode = null;
            broadcastTitle = null;
            thumbnail = null;
            description = null;
            broadcastsEmpty = false;
            loading = false;
            forceRefreshListener = null;
            channelTitle = null;
            contentNotFound = false;
            notLoading = false;
            netError = null;
        }

        // 388 covers the channel LiveData, the view model and a full invalidation. All four
        // channel views are updated together from one read of the channel.
        if ((dirtyFlags & 388L) != 0L) {
            AppCompatImageView iconView = this.iconView;
            // Passes the thumbnail, a size read from a dimension resource, a fallback drawable and
            // the channelEmpty flag to the shared image adapter.
            BindingAdapters.loadImage(iconView, thumbnail, iconView.getResources().getDimension(2131165340), AppCompatResources.getDrawable(this.iconView.getContext(), 2131230872), channelEmpty);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.titleView, channelTitle);
            BindingAdapters.setVisible(this.channelContainer, channelNotEmpty);
        }

        // Bit 256 only: the listeners read this.viewModel when they fire, so a new view model
        // needs no re-attachment.
        if ((dirtyFlags & 256L) != 0L) {
            this.contentContainer.setOnClickListener(this.mRetryListener);
            BindingAdapters.setOnRefresh(this.refreshLayout, this.mRefreshCallback);
            this.channelContainer.setOnClickListener(this.mBackListener);
        }

        if ((dirtyFlags & 400L) != 0L) {
            // primaryText and descriptionView are never both shown. With 0 broadcasts only the
            // description is visible, with 1 or more only primaryText.
            BindingAdapters.setVisible(this.primaryText, hasBroadcasts);
            BindingAdapters.setVisible(this.descriptionView, broadcastsEmpty);
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, seasonEpisode);
            BindingAdapters.setVisible(this.secondaryText, hasSeason);
            TextViewBindingAdapter.setText(this.tertiaryText, broadcastTitle);
        }

        if ((dirtyFlags & 384L) != 0L) {
            // The skeleton gets the same view model whenever it changes or on a full invalidation.
            // The force-refresh listener for the problem view is refreshed at the same time.
            this.skeletonBinding.setViewModel(viewModel);
            this.internetProblemView.setOnRefresh(forceRefreshListener);
        }

        if ((dirtyFlags & 416L) != 0L) {
            // While loading is true, the refresh spinner shows, the tabs are disabled and the
            // divider is hidden. All three flip back together.
            BindingAdapters.setRefreshing(this.refreshLayout, loading);
            BindingAdapters.setTabsEnabled(this.tabLayout, notLoading);
            BindingAdapters.setVisible(this.divider, notLoading);
        }

        if ((dirtyFlags & 448L) != 0L) {
            BindingAdapters.setVisible(this.contentNotFoundView, contentNotFound);
        }

        if ((dirtyFlags & 386L) != 0L) {
            // A null error value is passed through as well, when the view model or its error
            // LiveData is missing.
            this.internetProblemView.setStyle(netError);
        }

        // Runs the skeleton's own pending bindings after this binding's, on every pass.
        executeBindingsOn(this.skeletonBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.skeletonBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 256L;
        }

        this.skeletonBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                LiveData currentBroadcast = (LiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                MutableSafeLiveData netError = (MutableSafeLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData channel = (LiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                FmtChannelTvSkeletonBinding skeleton = (FmtChannelTvSkeletonBinding)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                MutableSafeLiveData broadcasts = (MutableSafeLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                MutableSafeLiveData loading = (MutableSafeLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                MutableSafeLiveData contentNotFound = (MutableSafeLiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.skeletonBinding.setLifecycleOwner(owner);
    }

    /**
     * Source id 2 comes from contentContainer and closes the screen through the router. Source id
     * 3 comes from channelContainer and calls onWatchChannelClick. Any other id does nothing, and a null
     * view model makes both a no-op.
     */
    @Override
    public final void handleClick(View view, int sourceId) {
        if (sourceId != 2) {
            if (sourceId == 3) {
                ChannelTvViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onWatchChannelClick();
                }
            }
        } else {
            ChannelTvViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getRouter().close();
            }
        }
    }

    @Override
    public final void handleRefresh() {
        ChannelTvViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadChannelGroupByChannelId();
        }
    }

    /**
     * Walks the root view and fills the 28-slot array using the binding tags, the included-layout
     * table and the id-to-slot map.
     */
    private static Object[] bindings(DataBindingComponent component, View root) {
        return ViewDataBinding.mapBindings(component, root, 28, sIncludes, sViewsWithIds);
    }
}
