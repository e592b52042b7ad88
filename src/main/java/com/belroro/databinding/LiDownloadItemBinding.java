/*
 * Declares the view handles and bindable values for a download-item row: seven views handed in by
 * a subclass, plus a DownloadEntity and a DownloadRootItemsHolder whose setters are left abstract
 * for subclasses to implement.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.DownloadEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.watching.download.DownloadRootItemsHolder;
import com.belroro.widget.DownloadStateIconView;

public abstract class LiDownloadItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final AppCompatImageView timeView;

    @NonNull
    public final TextView stateIcon;

    @NonNull
    public final DownloadStateIconView stateIconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @Bindable
    public DownloadEntity mEntity;

    @Bindable
    public DownloadRootItemsHolder mHolder;

    public LiDownloadItemBinding(DataBindingComponent _bindingComponent, View _root,
        AppCompatImageView coverImage, AppCompatImageView badgeView,
        AppCompatImageView timeView, TextView stateIcon, DownloadStateIconView stateIconView,
        TextView subtitleText, TextView detailText) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.badgeView = badgeView;
        this.timeView = timeView;
        this.stateIcon = stateIcon;
        this.stateIconView = stateIconView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setEntity(@Nullable DownloadEntity entity);

    /**
     * Takes the general listener type, while mHolder is declared as DownloadRootItemsHolder.
     */
    public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);


  @Nullable
  public DownloadEntity getEntity() {
    // Returns the stored entity without triggering a rebind.
    return mEntity;
  }

  @Nullable
  public DownloadRootItemsHolder getHolder() {
    // Returns the field typed as DownloadRootItemsHolder, while setHolder takes any
    // OnItemClickListenerBinding.
    return mHolder;
  }
}
