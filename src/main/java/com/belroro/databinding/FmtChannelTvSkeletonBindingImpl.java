/*
 * Shows or hides the skeleton root according to whether a ChannelTvViewModel's current channel is
 * empty. setViewModel, invalidateAll and changes to the observed currentChannel LiveData each set
 * a bit in dirtyFlags and request a rebind. executeBindings then re-registers the observer on the
 * model's currentChannel and passes the channel's isEmpty result to the root's visibility. Five
 * skeleton views from the bindings array reach the superclass; the loading layout and the last two
 * view fields are null here.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.belroro.mvvm.catalogue.tv.channel.ChannelTvViewModel;
import com.belroro.repositories.models.TvChannel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class FmtChannelTvSkeletonBindingImpl extends FmtChannelTvSkeletonBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to binding slots 1 to 9. Slot 0, the root layout, has no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363739, 1);
    sViewsWithIds.put(2131363000, 2);
    sViewsWithIds.put(2131363728, 3);
    sViewsWithIds.put(2131363743, 4);
    sViewsWithIds.put(2131363745, 5);
    sViewsWithIds.put(2131363746, 6);
    sViewsWithIds.put(2131363744, 7);
    sViewsWithIds.put(2131362639, 8);
    sViewsWithIds.put(2131362637, 9);
  }
  /**
   * Bits: 0x1 currentChannel changed, 0x2 new model, 0x4 invalidateAll. executeBindings tests them
   * with the mask 0x7, so any one of them leads to the same full recompute.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public FmtChannelTvSkeletonBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Ten slots and no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FmtChannelTvSkeletonBindingImpl(
      final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, null,
        (View) bindings[3], (View) bindings[1],
        (View) bindings[7], (View) bindings[5],
        (View) bindings[6], null,
        null);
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
      // Assigning instead of ORing drops earlier bits. This loses nothing, because every bit
      // triggers the same recompute.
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
   * Handles local field 0, which executeBindings registers on the model's currentChannel. Only
   * fieldId 0 sets bit 0x1 and asks for a rebind.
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

      // A missing channel counts as not empty, so the root layout is passed false. Only a channel
      // whose isEmpty returns true passes true.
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
      BindingAdapters.setVisible(rootLayout,
          currentChannelGetValueIsEmpty);
    }
  }
}
