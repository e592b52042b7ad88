/*
 * Binds a WatchingDownloadViewModel to a six-slot skeleton layout: the root layout is visible only
 * while the download-groups list is null or empty, and titleView is visible only while isFetching
 * is not true. dirtyFlags records what changed (1 groups list, 2 fetching state, 4 model, 8 full
 * rebind); change callbacks and setViewModel set bits, and executeBindings clears them and
 * refreshes the matching views. Tapping titleView calls gotoSearchClick on the current model.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belroro.entity.DownloadEntity;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.watching.download.WatchingDownloadViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class FmtImWatchingDownloadSkeletonBindingImpl extends FmtImWatchingDownloadSkeletonBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps four view ids to slots 2 to 5; no layouts are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362499, 2);
        sViewsWithIds.put(2131361911, 3);
        sViewsWithIds.put(2131363257, 4);
        sViewsWithIds.put(2131363245, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final OnClickListener callback;
    public long dirtyFlags = -1L;

    public FmtImWatchingDownloadSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    private FmtImWatchingDownloadSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 titleView, 2 card, 3 image, 4 message, 5 second message; only the root
        // and titleView are bound.
        super(bindingComponent, root, (TextView) bindings[1]);
        AppCompatImageView imageView = (AppCompatImageView) bindings[3];
        MaterialCardView cardView = (MaterialCardView) bindings[2];
        TextView messageView = (TextView) bindings[4];
        TextView secondMessageView = (TextView) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.callback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot-and-clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WatchingDownloadViewModel viewModel = this.viewModel;
        boolean viewModelEpisodeList = false;
        boolean android_databinding_adapters_CompoundButtonBindingAdapter_setChecked = false;
        List<DownloadEntity> viewModelEpisodeListGetValue = null;

        // 15 covers all four bits; 13 is 8|4|1 and 14 is 8|4|2, so a new model or full rebind
        // re-reads both sources while a single LiveData change re-reads only its own.
        if ((dirtyFlags & 15) != 0) {


            if ((dirtyFlags & 13) != 0) {

                MutableSafeLiveData<List<DownloadEntity>> viewModel_episodeList = null;
                if (viewModel != null) {
                    viewModel_episodeList = viewModel.getDownloadGroups();
                }
                // The slot 0 observer follows the current list LiveData and is dropped when there
                // is no model.
                this.updateLiveDataRegistration(0, viewModel_episodeList);
                if (viewModel_episodeList != null) {
                    viewModelEpisodeListGetValue = viewModel_episodeList.getValue();
                }

                int viewModelEpisodeListInt0 = 0;
                if (viewModelEpisodeListGetValue != null) {
                    viewModelEpisodeListInt0 = viewModelEpisodeListGetValue.size();
                }
                // A null list counts as empty. Example: three groups give size 3, so the flag is
                // false and the root is hidden; no model gives size 0 and the root shows.
                viewModelEpisodeList = (viewModelEpisodeListInt0 == 0);
            }
            if ((dirtyFlags & 14) != 0) {

                LiveData<Boolean> viewModel_purchaseState = null;
                if (viewModel != null) {
                    viewModel_purchaseState = viewModel.isFetching();
                }
                this.updateLiveDataRegistration(1, viewModel_purchaseState);

                // Negated after safeUnbox, so a null fetching value or a missing model counts as
                // not fetching and leaves titleView visible; true hides it.
                android_databinding_adapters_CompoundButtonBindingAdapter_setChecked = !safeUnbox((viewModel_purchaseState != null) ? viewModel_purchaseState.getValue() : null);
            }
        }


        if ((dirtyFlags & 13) != 0) {

            BindingAdapters.setVisible(this.rootLayout, viewModelEpisodeList);
        }
        // Bit 8 is set by invalidateAll, so the listener is attached once per full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.titleView.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 14) != 0) {

            BindingAdapters.setVisible(this.titleView, android_databinding_adapters_CompoundButtonBindingAdapter_setChecked);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 appears in every mask, so the next pass refreshes everything.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onFieldChangeViewModelEpisodeList(LiveData id, int viewModelEpisodeLists) {
        // Only fieldId 0, a whole-value change, sets bit 1; true asks the base class to schedule a
        // rebind.
        if (viewModelEpisodeLists == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeViewModelPurchaseState(LiveData id, int viewModelPurchaseStates) {
        if (viewModelPurchaseStates == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onFieldChangeViewModelEpisodeList((LiveData) object, fieldId);
            }
            case 1: {
                return onFieldChangeViewModelPurchaseState((LiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable WatchingDownloadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {

        WatchingDownloadViewModel viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.gotoSearchClick();
        }
    }
}
