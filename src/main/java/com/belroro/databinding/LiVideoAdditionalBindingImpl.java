/*
 * Binds a LineItem, its list position and a click holder onto the additional-video list item.
 * Setters store the value, set a dirty bit (0x1 line item, 0x2 holder, 0x4 position) and ask for a
 * rebind, and 0x8 marks a full refresh. executeBindings clears the bits under the lock, derives
 * the title, preview, duration and listener, and writes only the views whose inputs changed.
 */
package com.belroro.databinding;

import android.content.res.Resources;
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

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.video.additional.VideoAdditionalHolder;
import com.belroro.repositories.models.LineItem;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;
import com.google.android.material.card.MaterialCardView;

public class LiVideoAdditionalBindingImpl extends LiVideoAdditionalBinding {
	@Nullable
	public static final SparseIntArray sViewIds;

	static {
		sViewIds = new SparseIntArray();
		// Puts the card into slot 6 of the 7-slot bindings array.
		sViewIds.put(2131362571, 6);
	}

	public OnClickListenerImpl clickListener;
	public long mDirtyFlags;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final AppCompatImageView previewImage;
	@NonNull
	public final View clickArea;
	@NonNull
	public final TextView durationView;

	public LiVideoAdditionalBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
	}

	private LiVideoAdditionalBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, (TextView) bindings[5]);
		// the card is only mapped, nothing is bound to it
		MaterialCardView card = (MaterialCardView) bindings[6];
		this.mDirtyFlags = -1L;
		this.titleView.setTag(null);
		FrameLayout rootFrame = (FrameLayout) bindings[0];
		rootFrame.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.previewImage = (AppCompatImageView) bindings[2];
		this.previewImage.setTag(null);
		this.clickArea = (View) bindings[3];
		this.clickArea.setTag(null);
		this.durationView = (TextView) bindings[4];
		this.durationView.setTag(null);
		setRootTag(root);
		// Overwrites the initial -1 with 0x8, so the first pass binds every view.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		LineItem lineItem = this.lineItem;
		VideoAdditionalHolder holder = this.holder;
		Integer position = this.position;
		boolean lineItemHasTitle = false;
		boolean lineItemNotEmpty;
		boolean lineItemIsEmpty1;
		String lineItemAssetsFreeze;
		String lineItemDurationString;
		// 0xd combines the line item, the position and full refresh, which are the inputs of the
		// title.
		if ((dirtyFlags & 0xdL) != 0) {
			if (lineItem != null) {
				lineItemHasTitle = lineItem.hasTitle();
			}
			if ((dirtyFlags & 0xdL) != 0) {
				// Adds a local-only bit: 0x20 takes the item's own title, and 0x10 builds one from
				// the position. A null item has no title, so it gets the position form.
				if (lineItemHasTitle) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			if ((dirtyFlags & 0x9L) != 0) {
				double lineItemDuration;
				VideoAssets lineItemAssets;
				boolean lineItemIsEmpty = false;
				// A null item keeps the defaults of duration 0.0, no freeze frame and not empty,
				// so setVisible gets true for rootLayout.
				if (lineItem != null) {
					lineItemDuration = lineItem.getDuration();
					lineItemAssets = lineItem.getAssets();
					lineItemIsEmpty = lineItem.isEmpty();
					lineItemIsEmpty1 = lineItem.isEmpty();
				} else {
					lineItemDuration = 0.0;
					lineItemIsEmpty1 = false;
					lineItemAssets = null;
				}
				// Duration is scaled by 1000 before formatting, so 90.0 becomes 90000.0.
				double lineItemDurationMillis = lineItemDuration * 1000.0;
				lineItemNotEmpty = !lineItemIsEmpty;
				lineItemAssetsFreeze = lineItemAssets != null ? lineItemAssets.getFreezeFrame() : null;
				lineItemDurationString = BindingConverters.formatDuration(lineItemDurationMillis);
			} else {
				lineItemNotEmpty = false;
				lineItemIsEmpty1 = false;
				lineItemAssetsFreeze = null;
				lineItemDurationString = null;
			}
		} else {
			lineItemNotEmpty = false;
			lineItemIsEmpty1 = false;
			lineItemAssetsFreeze = null;
			lineItemDurationString = null;
		}
		OnClickListenerImpl listener;
		// The listener is created once and repointed to each new holder; a null holder leaves it
		// null, which clears the click area's listener.
		if ((dirtyFlags & 0xaL) != 0 && holder != null) {
			listener = this.clickListener;
			if (listener == null) {
				listener = new OnClickListenerImpl();
				this.clickListener = listener;
			}
			listener.value = holder;
		} else {
			listener = null;
		}
		String lineItemTitle = (dirtyFlags & 0x20L) != 0 && lineItem != null ? lineItem.getTitle() : null;
		String numberTitle = null;
		if ((dirtyFlags & 0x10L) != 0) {
			// items without a title show their position, counted from one
			Object[] formatArgs = new Object[1];
			// A null position unboxes to 0, so the format argument is 1; position 4 gives 5.
			int number = ViewDataBinding.safeUnbox(position) + 1;
			Resources resources = titleView.getResources();
			formatArgs[0] = number;
			numberTitle = resources.getString(2131887282, formatArgs);
		}
		String title = null;
		if ((dirtyFlags & 0xdL) != 0) {
			// Only one of the two title sources is computed, picked by the bit set above.
			title = lineItemHasTitle ? lineItemTitle : numberTitle;
		}
		// A position change alone runs only this group, so the preview and duration keep their
		// last values.
		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setText(this.titleView, title);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			BindingAdapters.setVisible(this.rootLayout, lineItemNotEmpty);
			BindingAdapters.loadImage(this.previewImage, lineItemAssetsFreeze,
					this.previewImage.getResources().getDimension(2131165341),
					AppCompatResources.getDrawable(this.previewImage.getContext(), 2131230875),
					null, lineItemIsEmpty1);
			TextViewBindingAdapter.setText(this.durationView, lineItemDurationString);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			this.clickArea.setOnClickListener(listener);
		}
	}

	/**
	 * Forwards clicks to the holder; it is attached only after value is set to a non-null holder.
	 */
	public static class OnClickListenerImpl implements View.OnClickListener {
		public VideoAdditionalHolder value;

		@Override
		public final void onClick(View view) {
			value.onClick(view);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replaces pending bits with 0x8, which every group mask includes.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so nothing ever needs handling here.
		return false;
	}

	@Override
	public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
		// Casts to VideoAdditionalHolder; any other implementation throws ClassCastException.
		this.holder = (VideoAdditionalHolder) holder;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}

	@Override
	public final void setLineItem(@Nullable LineItem lineItem) {
		this.lineItem = lineItem;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		requestRebind();
	}

	@Override
	public final void setPosition(@Nullable Integer position) {
		// The position reaches the title only when the item has no title of its own.
		this.position = position;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(15);
		requestRebind();
	}
}
