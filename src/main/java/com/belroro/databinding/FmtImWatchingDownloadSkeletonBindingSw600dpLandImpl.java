/*
 * Binds a WatchingDownloadViewModel to a five-slot skeleton layout: the root layout shows only
 * when the download-groups list is missing or has no items, and titleView shows unless isFetching
 * holds true. Bits in dirtyFlags mark the list (1), the fetching state (2), a new model (4) and a
 * full rebind (8); LiveData callbacks and setViewModel add bits, and executeBindings consumes them
 * to update only the affected views. A tap on titleView calls gotoSearchClick.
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

import java.util.List;

public class FmtImWatchingDownloadSkeletonBindingSw600dpLandImpl extends FmtImWatchingDownloadSkeletonBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three view ids map to slots 2 to 4; there is no included layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363252, 2);
        sViewsWithIds.put(2131363256, 3);
        sViewsWithIds.put(2131363244, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final OnClickListener callback;
    public long dirtyFlags = -1L;

    public FmtImWatchingDownloadSkeletonBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (IncludedLayouts) null, sViewsWithIds));
    }

    private FmtImWatchingDownloadSkeletonBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills 0 root, 1 titleView, 2 image, 3 message, 4 second message; only the
        // first two receive bindings.
        super(bindingComponent, root, (TextView) bindings[1]);
        TextView secondMessageView = (TextView) bindings[4];
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        TextView messageView = (TextView) bindings[3];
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
        // Read-and-reset under the lock so a change during the pass is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WatchingDownloadViewModel viewModel = this.viewModel;
        boolean viewModelEpisodeList = false;
        boolean android_databinding_adapters_CompoundButtonBindingAdapter_setChecked = false;
        List<DownloadEntity> viewModelEpisodeListGetValue = null;

        // Masks: 13 is 8|4|1 for the list, 14 is 8|4|2 for fetching; 15 skips the reads when no
        // bit is set.
        if ((dirtyFlags & 15) != 0) {


            if ((dirtyFlags & 13) != 0) {

                MutableSafeLiveData<List<DownloadEntity>> viewModel_episodeList = null;
                if (viewModel != null) {
                    viewModel_episodeList = viewModel.getDownloadGroups();
                }
                // Slot 0 observes the current groups LiveData, or nothing when the model is null,
                // so later list changes set bit 1.
                this.updateLiveDataRegistration(0, viewModel_episodeList);
                if (viewModel_episodeList != null) {
                    viewModelEpisodeListGetValue = viewModel_episodeList.getValue();
                }

                int viewModelEpisodeListInt0 = 0;
                if (viewModelEpisodeListGetValue != null) {
                    viewModelEpisodeListInt0 = viewModelEpisodeListGetValue.size();
                }
                // True when the list is null or has size 0. Example: an update to two groups gives
                // flags 1, passes 13, and hides the root.
                viewModelEpisodeList = (viewModelEpisodeListInt0 == 0);
            }
            if ((dirtyFlags & 14) != 0) {

                LiveData<Boolean> viewModel_purchaseState = null;
                if (viewModel != null) {
                    viewModel_purchaseState = viewModel.isFetching();
                }
                this.updateLiveDataRegistration(1, viewModel_purchaseState);

                // A fetching change alone gives flags 2, which passes 14 but not 13, so only
                // titleView's visibility is recomputed; null counts as not fetching.
                android_databinding_adapters_CompoundButtonBindingAdapter_setChecked = !safeUnbox((viewModel_purchaseState != null) ? viewModel_purchaseState.getValue() : null);
            }
        }


        if ((dirtyFlags & 13) != 0) {

            BindingAdapters.setVisible(this.rootLayout, viewModelEpisodeList);
        }
        // Set only on a full rebind, since bit 8 comes from invalidateAll.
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
            // Overwrites the flags with 8, which is in 13 and 14, so both views are refreshed next
            // pass.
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
        // Ignores any fieldId other than 0; a whole-value change sets bit 1 and requests a rebind.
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

        // Reads the model at tap time; with none set nothing happens.
        WatchingDownloadViewModel viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.gotoSearchClick();
        }
    }
}
