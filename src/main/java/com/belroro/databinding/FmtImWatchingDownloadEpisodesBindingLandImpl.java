/*
 * Binds a WatchingDownloadEpisodesViewModel to a seven-slot episodes layout, with no adaptive
 * layout slot: actionText shows the model's button text and is visible only when its visibility
 * LiveData is true, messageText shows the title, and the model is forwarded to the included header
 * binding. Change callbacks and setViewModel record work as bits in dirtyFlags, and
 * executeBindings consumes those bits to refresh just the affected views. A tap on actionText
 * calls navigateToSeries on the current model. Lifecycle owner, invalidation and pending-work
 * checks are all forwarded to the header.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;


public class FmtImWatchingDownloadEpisodesBindingLandImpl extends FmtImWatchingDownloadEpisodesBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; the root in slot 0 includes the header layout, whose binding goes to slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] includeLayoutNames = {"v_im_watching_download_episodes_header"};
        int[] includeLayoutIds = {3};
        int[] includeLayoutRes = {2131558723};
        sIncludes.setIncludes(0, includeLayoutNames, includeLayoutIds, includeLayoutRes);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363247, 4);
        sViewsWithIds.put(2131363246, 5);
        sViewsWithIds.put(2131363250, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final OnClickListener callback;
    /**
     * Bit 1 visibility, 2 button text, 4 header, 8 title, 16 model, 32 full rebind; invalidateAll
     * in the constructor sets it to 32 before any pass runs.
     */
    public long dirtyFlags = -1L;

    public FmtImWatchingDownloadEpisodesBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FmtImWatchingDownloadEpisodesBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills slots as 0 root, 1 messageText, 2 actionText, 3 header, 4 scroll view,
        // 5 episodesList, 6 container.
        super(bindingComponent, root, (VImWatchingDownloadEpisodesHeaderBinding) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[2], (FrameLayout) bindings[6], (TextView) bindings[1]);
        NestedScrollView scrollView = (NestedScrollView) bindings[4];
        // the included header binding reports its changes to this binding
        ViewDataBinding headerBinding = this.header;
        // Makes the included binding report its changes to this one.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        // Click source id 1 is passed back to onClick.
        this.callback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Read-and-reset under the lock; bits set while the pass runs survive for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WatchingDownloadEpisodesViewModel viewModel = this.viewModel;
        MutableSafeLiveData<String> viewModel_title = null;
        String viewModelTitle = null;
        boolean android_databinding_adapters_CompoundButtonBindingAdapter_setChecked = false;
        String viewModelSerialBtnTextGetValue = null;

        // Skips all LiveData reads when only bit 4 is set, since no view here depends on it.
        if ((dirtyFlags & 59) != 0) {


            if ((dirtyFlags & 49) != 0) {

                LiveData viewModel_serialTextBtnVisibility = null;
                if (viewModel != null) {
                    viewModel_serialTextBtnVisibility = viewModel.getSerialBtnVisible();
                }
                // Slot 0 now observes the current visibility LiveData, or nothing when the model
                // is null.
                this.updateLiveDataRegistration(0, viewModel_serialTextBtnVisibility);


                // A null source or null value unboxes to false. Example: a visibility change alone
                // gives flags 1, which passes 59 and 49, so only actionText's visibility is
                // refreshed.
                android_databinding_adapters_CompoundButtonBindingAdapter_setChecked = safeUnbox((viewModel_serialTextBtnVisibility != null) ? (Boolean) viewModel_serialTextBtnVisibility.getValue() : null);
            }
            if ((dirtyFlags & 50) != 0) {

                LiveData viewModel_serialTextBtnText = null;
                if (viewModel != null) {
                    viewModel_serialTextBtnText = viewModel.getSerialBtnText();
                }
                this.updateLiveDataRegistration(1, viewModel_serialTextBtnText);
                if (viewModel_serialTextBtnText != null) {
                    viewModelSerialBtnTextGetValue = (String) viewModel_serialTextBtnText.getValue();
                }
            }
            // A replaced model (bit 16) passes 49, 50, 56 and 48 but not 32, so the click listener
            // and insets are not reapplied.
            if ((dirtyFlags & 56) != 0) {


                if (viewModel != null) {
                    viewModel_title = viewModel.getTitle();
                }
                // Slot 3 follows the title LiveData so later title changes set bit 8.
                this.updateLiveDataRegistration(3, viewModel_title);
                if (viewModel_title != null) {
                    viewModelTitle = viewModel_title.getValue();
                }
            }
        }


        // The header receives the model only on a model change or full rebind.
        if ((dirtyFlags & 48) != 0) {
            this.header.setViewModel(viewModel);
        }
        // Applied only on a full rebind, since 32 is set by invalidateAll.
        if ((dirtyFlags & 32) != 0) {
            BindingAdapters.applySystemBarInsets(this.rootLayout, true, false);
            this.actionText.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 50) != 0) {
            // A null text, from no model or no value, is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.actionText, viewModelSerialBtnTextGetValue);
        }
        if ((dirtyFlags & 49) != 0) {

            BindingAdapters.setVisible(this.actionText, android_databinding_adapters_CompoundButtonBindingAdapter_setChecked);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTitle);
        }
        // Lets the header finish its own pending work within this pass.
        executeBindingsOn(this.header);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 32, which every mask includes, so everything is refreshed
            // next pass.
            this.dirtyFlags = 32L;
        }
        // Header flags are separate and must be invalidated on their own.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the header has bits set.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onFieldChangeViewModelSerialTextBtnVisibility(LiveData id, int viewModelSerialTextBtnVisibilitys) {
        // Only a whole-value change (fieldId 0) sets bit 1 and returns true so a rebind is
        // requested.
        if (viewModelSerialTextBtnVisibilitys == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeViewModelSerialTextBtnText(LiveData id, int viewModelSerialTextBtnTexts) {
        if (viewModelSerialTextBtnTexts == 0) {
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
                return onFieldChangeViewModelSerialTextBtnVisibility((LiveData) object, fieldId);
            }
            case 1: {
                return onFieldChangeViewModelSerialTextBtnText((LiveData) object, fieldId);
            }
            case 2: {
                return onFieldChangeHeader((VImWatchingDownloadEpisodesHeaderBinding) object, fieldId);
            }
            case 3: {
                return onFieldChangeViewModelTitle((MutableSafeLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onFieldChangeViewModelTitle(MutableSafeLiveData id, int viewModelTitles) {
        if (viewModelTitles == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangeHeader(VImWatchingDownloadEpisodesHeaderBinding id, int headers) {
        // Bit 4 only counts as pending work; the header's views are updated through
        // executeBindingsOn.
        if (headers == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Keeps the header's LiveData observers on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable WatchingDownloadEpisodesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {

        // Reads the field at tap time, so the current model is used; null means the tap is
        // ignored.
        WatchingDownloadEpisodesViewModel viewModel = this.viewModel;
        if (viewModel != null) {

            viewModel.navigateToSeries();
        }
    }
}
