/*
 * Keeps a channel screen's views in step with a ChannelTvViewModel and sends its clicks back to
 * that model. A rebind is requested whenever something changes: an observed LiveData, a new view
 * model, or a full invalidation. Each of these sets one bit in dirtyFlags. executeBindings then
 * takes and clears those bits, re-reads only the values whose bit groups are set, re-registers
 * their observers and pushes the values to the views. The included skeleton binding gets the same
 * view model, lifecycle owner and invalidation as this binding, and it is executed at the end of
 * every pass. Click callbacks carry integer ids, and onClick switches on them; it calls the model
 * only when one is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class FmtChannelTvBindingSw600dpLandImpl extends FmtChannelTvBinding implements Function0.Listener, OnClickListener.Listener {

    /**
     * Tells mapBindings which included layout needs its own binding. The size 29 must equal the
     * slot count passed to mapBindings in the public constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // the skeleton layout is included at index 15 inside the view at index 2
        sIncludes.setIncludes(2, new String[] {"fmt_channel_tv_skeleton"}, new int[] {15}, new int[] {2131558482});
        // Maps view ids to slots in the bindings array. Of slots 16 to 28, found by id only, the
        // constructor reads back only slot 26, the RecyclerView handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362058, 16);
        sViewsWithIds.put(2131362055, 17);
        sViewsWithIds.put(2131362053, 18);
        sViewsWithIds.put(2131362054, 19);
        sViewsWithIds.put(2131362068, 20);
        sViewsWithIds.put(2131362060, 21);
        sViewsWithIds.put(2131362062, 22);
        sViewsWithIds.put(2131362061, 23);
        sViewsWithIds.put(2131362648, 24);
        sViewsWithIds.put(2131362646, 25);
        sViewsWithIds.put(2131362057, 26);
        sViewsWithIds.put(2131362647, 27);
        sViewsWithIds.put(2131362645, 28);
    }
    /**
     * One bit per reason to rebind: 0x1 currentBroadcast, 0x2 error, 0x4 currentChannel, 0x8
     * skeleton binding, 0x10 broadcasts, 0x20 loading, 0x40 channelGroupLoaded, 0x80 new view
     * model, 0x100 invalidateAll. The starting value -1 sets every bit until the constructor's
     * invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ContentNotFoundView contentNotFoundView;
    /**
     * Child binding for the included skeleton, read from slot 15 as declared in sIncludes.
     * setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings all dereference it
     * directly, so they depend on it being present.
     */
    @Nullable
    public final FmtChannelTvSkeletonBinding skeletonBinding2;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout channelLayout;
    @NonNull
    public final View dividerView;
    // listeners
    @Nullable
    public final Function0 retryListener;
    /**
     * Built with flag 2, so onClick closes the view model's router. It is attached to
     * contentContainer.
     */
    @Nullable
    public final OnClickListener refreshClickListener;
    /**
     * Built with flag 3, so onClick calls onWatchChannelClick. It is attached to channelLayout.
     */
    @Nullable
    public final OnClickListener channelClickListener;

    /**
     * mapBindings walks the root view tree once and fills 29 slots using the view-id table and the
     * include table. The resulting array is passed to the private constructor, which reads views
     * out of it by slot.
     */
    public FmtChannelTvBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FmtChannelTvBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[7]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[26]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , null
            , (SwipeRefreshLayout) bindings[1]
            , (TabLayout) bindings[5]
            , (InternetProblemView) bindings[14]
            );
        // Slots 0 to 14 have no entry in sViewsWithIds, so mapBindings found those views by their
        // binding tags. Each of those tags is cleared once the reference is held.
        this.iconView.setTag(null);
        this.contentContainer.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.refreshLayout.setTag(null);
        this.tabLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionView = (TextView) bindings[11];
        this.descriptionView.setTag(null);
        this.contentNotFoundView = (ContentNotFoundView) bindings[13];
        this.contentNotFoundView.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        // Slot 15 holds the include's binding object. setContainedBinding links it to this binding
        // as a child.
        this.skeletonBinding2 = (FmtChannelTvSkeletonBinding) bindings[15];
        if (this.skeletonBinding2 != null) {
            setContainedBinding(this.skeletonBinding2);
        }
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.channelLayout = (ConstraintLayout) bindings[6];
        this.channelLayout.setTag(null);
        this.dividerView = (View) bindings[8];
        this.dividerView.setTag(null);
        this.internetProblemView.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can be looked up from
        // the view later.
        root.setTag(2131362126, this);
        // listeners
        retryListener = new Function0(this, 1);
        refreshClickListener = new OnClickListener(this, 2);
        channelClickListener = new OnClickListener(this, 3);
        // Sets the 0x100 bit and schedules the first pass. That pass also attaches the three
        // listeners created just above.
        invalidateAll();
    }

    /**
     * Forwards the owner to the skeleton as well, so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        skeletonBinding2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Invalidates any pending data-driven bindings from the last {@link #executeBindings()}.
     */
    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs. Every section mask in executeBindings includes 0x100, so this
        // one bit forces a full recompute and also attaches the listeners.
        synchronized(this) {
            dirtyFlags = 0x100L;
        }
        // The skeleton keeps its own dirtyFlags, so it has to be invalidated separately.
        skeletonBinding2.invalidateAll();
        requestRebind();
    }

    /**
     * @return True if this binding or the included skeleton binding has pending changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock; the skeleton guards its own flags.
        if (skeletonBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a change on observed local field N to the handler that sets bit 1<<N. The ids must
     * match the indices given to updateLiveDataRegistration in executeBindings: 0 broadcast, 1
     * error, 2 channel, 4 broadcasts, 5 loading, 6 channelGroupLoaded. An unknown id returns
     * false, which means no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentBroadcast((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentChannel((LiveData<TvChannel>) object, fieldId);
            case 3 :
                return onChangeSkeletonBinding((FmtChannelTvSkeletonBinding) object, fieldId);
            case 4 :
                return onChangeViewModelBroadcasts((MutableSafeLiveData<List<BroadcastEntity>>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((MutableSafeLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelChannelGroupLoaded((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below accepts only fieldId 0, the change of the whole observed object. It sets
     * its single bit under the lock and returns true so a rebind follows; any other fieldId is
     * ignored.
     */
    private boolean onChangeViewModelCurrentBroadcast(LiveData ViewModelCurrentBroadcast, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelError(MutableSafeLiveData<NetErrorEntity> ViewModelError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelCurrentChannel(LiveData<TvChannel> ViewModelCurrentChannel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8 is set here, but no section of executeBindings tests it. The skeleton's views are
     * refreshed by executeBindingsOn at the end of each pass instead.
     */
    private boolean onChangeSkeletonBinding(FmtChannelTvSkeletonBinding SkeletonBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelBroadcasts(MutableSafeLiveData<List<BroadcastEntity>> ViewModelBroadcasts, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelLoading(MutableSafeLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelChannelGroupLoaded(MutableSafeLiveData<Boolean> ViewModelChannelGroupLoaded, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Sets 0x80, which every data section mask includes. As a result all values are re-read from
     * the new model and every LiveData observer moves to it. The 0x180 section passes the model on
     * to the skeleton.
     */
    @Override
    public final void setViewModel(@Nullable ChannelTvViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
        }
        ChannelTvViewModel viewModel = this.viewModel;
        boolean currentChannelEmpty;
        boolean broadcastsEmpty;
        String seasonEpisodeText;
        NetErrorEntity viewModelErrorGetValue;
        String currentChannelTitle;
        OnForceRefreshListener viewModelForceRefreshListener;
        boolean broadcastsNotEmpty;
        boolean hasSeason;
        String currentChannelDescription;
        String currentChannelThumbnail;
        boolean currentChannelNotEmpty;
        boolean channelGroupLoaded;
        boolean loading;
        String currentBroadcastTitle;
        boolean notLoading;

        // 0x1f7 is every bit except 0x8. If only the skeleton bit is set, every value keeps its
        // default and none of the view sections below run.
        if ((dirtyFlags & 0x1f7L) != 0L) {
            // Each section mask is its own LiveData bit plus 0x80 and 0x100. A value is therefore
            // re-read when it changes, when the model is replaced, or after invalidateAll. For
            // example, with dirtyFlags 0x20 (loading changed), 0x20 & 0x181 is 0, so this section
            // is skipped and only the 0x1a0 sections recompute.
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData viewModelCurrentBroadcast;
                if (viewModel != null) {
                    // read viewModel.currentBroadcast
                    viewModelCurrentBroadcast = viewModel.getCurrentBroadcast();
                } else {
                    viewModelCurrentBroadcast = null;
                }
                // Registers the observer on local field 0 before the value is read. A null
                // LiveData drops any earlier registration, so a replaced model no longer drives
                // these views.
                updateLiveDataRegistration(0, viewModelCurrentBroadcast);
                TvChannel.Broadcast currentBroadcast;
                if (viewModelCurrentBroadcast != null) {
                    // read viewModel.currentBroadcast.value
                    currentBroadcast = (TvChannel.Broadcast) viewModelCurrentBroadcast.getValue();
                } else {
                    currentBroadcast = null;
                }
                int episodeNumber;
                int seasonNumber;
                // Without a broadcast, season and episode default to 0 and hasSeason to false.
                // secondaryText still receives formatted text, but its visibility is passed false.
                if (currentBroadcast != null) {
                    episodeNumber = currentBroadcast.getEpisodeNumber();
                    currentBroadcastTitle = currentBroadcast.getTitle();
                    hasSeason = currentBroadcast.hasSeason();
                    seasonNumber = currentBroadcast.getSeasonNumber();
                } else {
                    seasonNumber = 0;
                    episodeNumber = 0;
                    hasSeason = false;
                    currentBroadcastTitle = null;
                }
                // Season comes first and episode second in the format arguments. For season 2,
                // episode 5, the string resource is filled with 2 and then 5.
                seasonEpisodeText = this.secondaryText.getResources().getString(2131952705, seasonNumber, episodeNumber);
            } else {
                seasonEpisodeText = null;
                currentBroadcastTitle = null;
                hasSeason = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                MutableSafeLiveData<NetErrorEntity> viewModelError;
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                } else {
                    viewModelError = null;
                }
                updateLiveDataRegistration(1, viewModelError);
                if (viewModelError != null) {
                    viewModelErrorGetValue = viewModelError.getValue();
                } else {
                    viewModelErrorGetValue = null;
                }
            } else {
                viewModelErrorGetValue = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                MutableSafeLiveData<TvChannel> viewModelCurrentChannel;
                if (viewModel != null) {
                    // read viewModel.currentChannel
                    viewModelCurrentChannel = viewModel.getCurrentChannel();
                } else {
                    viewModelCurrentChannel = null;
                }
                updateLiveDataRegistration(2, viewModelCurrentChannel);
                TvChannel currentChannel;
                if (viewModelCurrentChannel != null) {
                    currentChannel = viewModelCurrentChannel.getValue();
                } else {
                    currentChannel = null;
                }
                // A null channel leaves currentChannelEmpty false. currentChannelNotEmpty then
                // becomes true, so channelLayout is passed true even before any channel data
                // arrives.
                if (currentChannel != null) {
                    currentChannelEmpty = currentChannel.isEmpty();
                    currentChannelTitle = currentChannel.getTitle();
                    currentChannelDescription = currentChannel.getDescription();
                    currentChannelThumbnail = currentChannel.getThumbnail();
                } else {
                    currentChannelThumbnail = null;
                    currentChannelEmpty = false;
                    currentChannelTitle = null;
                    currentChannelDescription = null;
                }
                currentChannelNotEmpty = !currentChannelEmpty;
            } else {
                currentChannelThumbnail = null;
                currentChannelEmpty = false;
                currentChannelTitle = null;
                currentChannelDescription = null;
                currentChannelNotEmpty = false;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                MutableSafeLiveData<List<BroadcastEntity>> viewModelBroadcasts;
                if (viewModel != null) {
                    // read viewModel.broadcasts
                    viewModelBroadcasts = viewModel.getBroadcasts();
                } else {
                    viewModelBroadcasts = null;
                }
                updateLiveDataRegistration(4, viewModelBroadcasts);
                List<BroadcastEntity> broadcasts;
                if (viewModelBroadcasts != null) {
                    broadcasts = viewModelBroadcasts.getValue();
                } else {
                    broadcasts = null;
                }
                int broadcastsSize;
                // A null list counts as size 0, giving broadcastsEmpty true and broadcastsNotEmpty
                // false. With 3 items both flags flip: primaryText is passed true and
                // descriptionView false.
                if (broadcasts != null) {
                    broadcastsSize = broadcasts.size();
                } else {
                    broadcastsSize = 0;
                }
                broadcastsEmpty = broadcastsSize == 0;
                if (broadcastsSize > 0) {
                    broadcastsNotEmpty = true;
                } else {
                    broadcastsNotEmpty = false;
                }
            } else {
                broadcastsEmpty = false;
                broadcastsNotEmpty = false;
            }
            // The force-refresh listener depends only on the model, so it is read only when the
            // model changes or after invalidateAll.
            viewModelForceRefreshListener = (dirtyFlags & 0x180L) != 0L && viewModel != null ? viewModel.getOnForceRefresh() : null;
            if ((dirtyFlags & 0x1a0L) != 0L) {
                MutableSafeLiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(5, viewModelLoading);
                // safeUnbox turns a null Boolean into false. With no loading value, loading is
                // false and notLoading is true, so the tabs are enabled and the divider is passed
                // true.
                loading = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                notLoading = safeUnbox(!loading);
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                MutableSafeLiveData<Boolean> channelGroupLoadedLiveData;
                if (viewModel != null) {
                    // read viewModel.channelGroupLoaded
                    channelGroupLoadedLiveData = viewModel.getChannelGroupLoaded();
                } else {
                    channelGroupLoadedLiveData = null;
                }
                updateLiveDataRegistration(6, channelGroupLoadedLiveData);
                // A null or missing value makes channelGroupLoaded false, so contentNotFoundView
                // is passed false.
                channelGroupLoaded = safeUnbox(channelGroupLoadedLiveData != null ? channelGroupLoadedLiveData.getValue() : null);
            } else {
                channelGroupLoaded = false;
            }
        } else {
            // Defaults for a pass in which no data section ran. Every view section below uses a
            // mask inside 0x1f7, so these defaults are never pushed to views.
            seasonEpisodeText = null;
            currentChannelNotEmpty = false;
            broadcastsNotEmpty = false;
            hasSeason = false;
            loading = false;
            channelGroupLoaded = false;
            currentChannelEmpty = false;
            currentBroadcastTitle = null;
            currentChannelThumbnail = null;
            broadcastsEmpty = false;
            currentChannelDescription = null;
            notLoading = false;
            currentChannelTitle = null;
            viewModelForceRefreshListener = null;
            viewModelErrorGetValue = null;
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            AppCompatImageView thumbnailImage = this.iconView;
            // The thumbnail loader receives the URL, a size and a placeholder drawable from
            // resources, and the channel's empty flag. channelLayout visibility gets the inverse
            // of that flag.
            BindingAdapters.loadImage(thumbnailImage, currentChannelThumbnail, thumbnailImage.getResources().getDimension(2131165340),
                    AppCompatResources.getDrawable(this.iconView.getContext(), 2131230872), currentChannelEmpty);
            TextViewBindingAdapter.setText(descriptionView, currentChannelDescription);
            TextViewBindingAdapter.setText(titleView, currentChannelTitle);
            BindingAdapters.setVisible(channelLayout, currentChannelNotEmpty);
        }
        // The listener objects never change, so they are attached only after invalidateAll and not
        // on data changes.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.contentContainer.setOnClickListener(refreshClickListener);
            BindingAdapters.setOnRefresh(this.refreshLayout, retryListener);
            this.channelLayout.setOnClickListener(channelClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            BindingAdapters.setVisible(this.primaryText, broadcastsNotEmpty);
            BindingAdapters.setVisible(descriptionView, broadcastsEmpty);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, seasonEpisodeText);
            BindingAdapters.setVisible(this.secondaryText, hasSeason);
            TextViewBindingAdapter.setText(this.tertiaryText, currentBroadcastTitle);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // loading goes to the refresh layout. Its inverse enables the tabs and sets the
            // divider's visibility, so all three flip together.
            BindingAdapters.setRefreshing(this.refreshLayout, loading);
            BindingAdapters.setTabsEnabled(this.tabLayout, notLoading);
            BindingAdapters.setVisible(dividerView, notLoading);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            BindingAdapters.setVisible(contentNotFoundView, channelGroupLoaded);
        }
        // Only a new model or invalidateAll hands the model to the skeleton and resets the refresh
        // callback of internetProblemView.
        if ((dirtyFlags & 0x180L) != 0L) {
            skeletonBinding2.setViewModel(viewModel);
            this.internetProblemView.setOnRefresh(viewModelForceRefreshListener);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // The error value, possibly null, selects the problem view's style whenever the error
            // LiveData or the model changes.
            this.internetProblemView.setStyle(viewModelErrorGetValue);
        }
        // Runs the skeleton's pending bindings after this binding's views on every pass, whatever
        // bits were set.
        executeBindingsOn(skeletonBinding2);
    }

    // callback impls
    @Override
    public final void onClick(View eventCallbackViewView, int eventFlag) {
        // Flags match the ids given to the OnClickListener objects in the constructor. A null
        // model or an unknown flag does nothing.
        switch(eventFlag) {
            case 2: {
                ChannelTvViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getRouter().close();
                }
                break;
            }
            case 3: {
                ChannelTvViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWatchChannelClick();
                }
                break;
            }
        }
    }
    @Override
    public final void onRefresh() {
        // Reloads the channel group through the model; without a model the call is dropped.
        ChannelTvViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadChannelGroupByChannelId();
        }
    }
}
