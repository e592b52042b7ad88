/*
 * Shows or hides the skeleton root and its loading container together, according to whether a
 * ChannelTvViewModel's current channel is empty. setViewModel, invalidateAll and changes to the
 * observed currentChannel LiveData each set a bit in dirtyFlags and request a rebind.
 * executeBindings then re-registers the observer on the model's currentChannel and passes the
 * channel's isEmpty result to both views. Only the loading layout and the last two skeleton views
 * reach the superclass; the other five view fields are null here.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.belroro.mvvm.catalogue.tv.channel.ChannelTvViewModel;
import com.belroro.repositories.models.TvChannel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class FmtChannelTvSkeletonBindingSw600dpLandImpl extends FmtChannelTvSkeletonBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots 2 to 7. Slot 0, the root, and slot 1, the LinearLayout, have no id
    // entry; mapBindings finds them by their binding tags, which the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363747, 2);
    sViewsWithIds.put(2131362038, 3);
    sViewsWithIds.put(2131363748, 4);
    sViewsWithIds.put(2131362036, 5);
    sViewsWithIds.put(2131362638, 6);
    sViewsWithIds.put(2131362636, 7);
  }
  /**
   * Bits: 0x1 currentChannel changed, 0x2 new model, 0x4 invalidateAll. Any of them passes the 0x7
   * mask in executeBindings.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FmtChannelTvSkeletonBindingSw600dpLandImpl(
      @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Eight slots and no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FmtChannelTvSkeletonBindingSw600dpLandImpl(
      final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1],
        null, null, null, null, null,
        (View) bindings[2], (View) bindings[4]);
    // The loading layout was found by its binding tag, so that tag is cleared once the reference
    // is held.
    this.loadingLayout.setTag(null);
    this.rootLayout =
        (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(2131362126, this);
    invalidateAll();
  }

  /**
   * Invalidates any pending data-driven bindings from the last {@link #executeBindings()}.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 drops earlier bits, which loses nothing because every bit leads to the same
      // recompute.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * @return True if this binding had state changes that may impact the bound UI data.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelBroadcast((LiveData<TvChannel>) object,
            fieldId);
      }
    }
    return false;
  }

  /**
   * Handles local field 0, the model's currentChannel LiveData registered in executeBindings. Only
   * fieldId 0 sets bit 0x1.
   */
  private boolean onChangeViewModelBroadcast(final LiveData<TvChannel> ViewModelBroadcast,
      final int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public final void setViewModel(
      @Nullable final ChannelTvViewModel ViewModel) {
    // Writes the superclass's public viewModel field and sets 0x2, so the next pass re-reads
    // currentChannel from the new model.
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock; bits set while the pass runs trigger another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final ChannelTvViewModel viewModel = this.viewModel;
    final boolean currentChannelGetValueIsEmpty;
    final TvChannel viewModelCurrentChannelGetValue;
    final MutableSafeLiveData<TvChannel> currentChannelLiveData;

    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.currentChannel
        currentChannelLiveData = viewModel.getCurrentChannel();
      } else {
        currentChannelLiveData = null;
      }
      // A null model or LiveData removes the observer on local field 0.
      updateLiveDataRegistration(0, currentChannelLiveData);

      if (currentChannelLiveData != null) {
        // read viewModel.currentChannel.value
        viewModelCurrentChannelGetValue = currentChannelLiveData.getValue();
      } else {
        viewModelCurrentChannelGetValue = null;
      }

      // A missing channel counts as not empty, so both views are passed false.
      if (viewModelCurrentChannelGetValue != null) {
        // read viewModel.currentChannel.value.isEmpty()
        currentChannelGetValueIsEmpty = viewModelCurrentChannelGetValue.isEmpty();
      } else {
        currentChannelGetValueIsEmpty = false;
      }

    } else {
      currentChannelGetValueIsEmpty = false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The loading layout and the root receive the same flag, so they always change visibility
      // together.
      BindingAdapters.setVisible(loadingLayout,
          currentChannelGetValueIsEmpty);
      BindingAdapters.setVisible(rootLayout,
          currentChannelGetValueIsEmpty);
    }
  }
}
