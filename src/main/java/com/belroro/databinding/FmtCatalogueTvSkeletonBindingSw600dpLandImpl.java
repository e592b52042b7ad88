/*
 * Drives a skeleton placeholder on a TV catalogue layout from a CatalogueTvViewModel. A change to
 * the channel list LiveData, a replaced view model or a full rebind leads executeBindings to read
 * the list and pass whether it is empty to setVisible for both the skeleton card and the root
 * layout. Bits in dirtyFlags, set under synchronized(this) by the setter, invalidateAll and the
 * LiveData callback, tell executeBindings when that work is needed.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.mvvm.catalogue.tv.CatalogueTvViewModel;
import com.belroro.entity.CatalogueTvEntity;
import com.belroro.repositories.models.TvChannel;

import java.util.List;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class FmtCatalogueTvSkeletonBindingSw600dpLandImpl extends FmtCatalogueTvSkeletonBinding  {

    /**
     * Maps six layout ids to indices 2 through 7 of the bindings array, for views that are located
     * by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.marginSpaceHeight, 2);
        sViewsWithIds.put(R.id.barrierHorizontal, 3);
        sViewsWithIds.put(R.id.marginSpaceWidth, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.placeHolderVertical, 6);
        sViewsWithIds.put(R.id.placeHolderHorizontal, 7);
    }

    /**
     * Bits: 0x1 channel LiveData changed, 0x2 view model replaced, 0x4 full rebind; the value is
     * -1 until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View skeletonView;
    @Nullable
    public CatalogueTvViewModel mViewModel;

    public FmtCatalogueTvSkeletonBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds an 8-slot array, indices 0 to 7, that the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FmtCatalogueTvSkeletonBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base reserves the single LiveData slot, id 0, which routes to onChangeChannel.
        super(bindingComponent, root
            , (CardView) bindings[3]
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            , (View) bindings[4]
            , (Guideline) bindings[6]
            );
        this.skeletonView = (CardView) bindings[3];
        this.skeletonView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131362037, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so this bit alone forces the visibility refresh.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable CatalogueTvViewModel ViewModel) {
        // The model is stored first so the scheduled pass reads it; bit 0x2 makes executeBindings
        // re-fetch and re-register the channel LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannel(fieldId);
        }
        return false;
    }

    public final boolean onChangeChannel(int fieldId) {
        // Only field id 0 counts as a change; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CatalogueTvViewModel viewModel = mViewModel;
        // Starts as false, so a missing view model, a missing LiveData or a null list all give
        // false. Only a present, empty list gives true: an empty list gives true and a list of
        // three entries gives false.
        boolean channelIsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {
            List<CatalogueTvEntity> channel = null;
            MutableSafeLiveData<List<CatalogueTvEntity>> viewModelChannel;
            if (viewModel != null) {
                viewModelChannel = viewModel.getChannels();
            } else {
                viewModelChannel = null;
            }
            // Receives null when there is no model, which drops the observer on the previous
            // LiveData.
            updateLiveDataRegistration(0, viewModelChannel);
            if (viewModelChannel != null) {
                channel = viewModelChannel.getValue();
            }
            if (channel != null) {
                channelIsEmpty = channel.isEmpty();
            }
        }
        // Both views receive the same value, so the skeleton card and the root layout change
        // visibility together.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.skeletonView, channelIsEmpty);
            BindingAdapters.setVisible(this.rootLayout, channelIsEmpty);
        }
    }
}
