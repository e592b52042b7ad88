/*
 * Binds an Episode, a selected flag and a click holder onto the player's episode list item. Each
 * setter stores its value, sets one dirty bit and asks for a rebind: 0x1 is the episode, 0x2 the
 * holder and 0x4 the selected flag, while 0x8 is a full refresh that every group mask includes.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed.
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

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.player.PlayerVideoEpisodeHolder;
import com.belroro.repositories.models.Episode;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;
import com.google.android.material.card.MaterialCardView;

public class LiPlayerEpisodeBindingImpl extends LiPlayerEpisodeBinding {
	@Nullable
	public static final SparseIntArray sViewIds;

	static {
		sViewIds = new SparseIntArray();
		// Puts the card into slot 10 of the 11-slot bindings array.
		sViewIds.put(2131362555, 10);
	}

	public OnClickListenerImpl clickListener;
	public long mDirtyFlags;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final AppCompatImageView previewImage;
	@NonNull
	public final View selectedOverlay;
	@NonNull
	public final View clickArea;
	@NonNull
	public final TextView numberView;
	@NonNull
	public final TextView durationView;
	@NonNull
	public final TextView originalTitleView;
	@NonNull
	public final AppCompatImageView publishedIcon;

	public LiPlayerEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Fills the 11-slot array with the layout's views; the private constructor casts each slot
		// to its widget type.
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
	}

	private LiPlayerEpisodeBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, (TextView) bindings[7]);
		// the card is only mapped, nothing is bound to it
		MaterialCardView card = (MaterialCardView) bindings[10];
		this.mDirtyFlags = -1L;
		// Each bound view's mapping tag is cleared once the view is captured, and the root then
		// gets the binding stored as its tag.
		this.titleView.setTag(null);
		FrameLayout rootFrame = (FrameLayout) bindings[0];
		rootFrame.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.previewImage = (AppCompatImageView) bindings[2];
		this.previewImage.setTag(null);
		this.selectedOverlay = (View) bindings[3];
		this.selectedOverlay.setTag(null);
		this.clickArea = (View) bindings[4];
		this.clickArea.setTag(null);
		this.numberView = (TextView) bindings[5];
		this.numberView.setTag(null);
		this.durationView = (TextView) bindings[6];
		this.durationView.setTag(null);
		this.originalTitleView = (TextView) bindings[8];
		this.originalTitleView.setTag(null);
		this.publishedIcon = (AppCompatImageView) bindings[9];
		this.publishedIcon.setTag(null);
		setRootTag(root);
		// invalidateAll overwrites the -1 with 0x8, so the first pass runs every group.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Taking and zeroing the bits under the lock means a setter called during this pass sets
		// bits for the next pass instead of losing them.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		Episode episode = this.episode;
		PlayerVideoEpisodeHolder holder = this.holder;
		Boolean selected = this.selected;
		boolean selectedSafeUnbox = false;
		OnClickListenerImpl listener = null;
		String num;
		boolean episodeNotEmpty;
		String episodeDurationString;
		boolean episodeIsEmpty;
		String episodeAssetsFreeze;
		String episodeTitle;
		boolean episodeVideoPublished;
		String episodeOriginalTitle;
		if ((dirtyFlags & 0x9L) != 0) {
			double episodeDuration;
			long episodeNumber;
			VideoAssets episodeAssets;
			boolean episodeIsEmpty1;
			// With no episode every value falls back to a default: number 0 shows as "0", duration
			// 0.0 is formatted, and the empty flag stays false, so setVisible gets true for
			// rootLayout.
			if (episode != null) {
				episodeDuration = episode.getDuration();
				episodeNumber = episode.getNumber();
				episodeAssets = episode.getAssets();
				episodeTitle = episode.getTitle();
				episodeVideoPublished = episode.getVideoPublished();
				episodeOriginalTitle = episode.getOriginalTitle();
				episodeIsEmpty1 = episode.isEmpty();
				episodeIsEmpty = episode.isEmpty();
			} else {
				episodeDuration = 0.0;
				episodeNumber = 0L;
				episodeIsEmpty = false;
				episodeVideoPublished = false;
				episodeIsEmpty1 = false;
				episodeAssets = null;
				episodeTitle = null;
				episodeOriginalTitle = null;
			}
			// Duration is scaled by 1000 before formatting, so 12.5 becomes 12500.0.
			double episodeDurationMillis = episodeDuration * 1000.0;
			num = String.valueOf(episodeNumber);
			episodeNotEmpty = !episodeIsEmpty1;
			episodeAssetsFreeze = episodeAssets != null ? episodeAssets.getFreezeFrame() : null;
			episodeDurationString = BindingConverters.formatDuration(episodeDurationMillis);
		} else {
			episodeVideoPublished = false;
			episodeNotEmpty = false;
			episodeIsEmpty = false;
			episodeTitle = null;
			episodeDurationString = null;
			num = null;
			episodeOriginalTitle = null;
			episodeAssetsFreeze = null;
		}
		// The listener is made once and reused, and each holder bind points it at the new holder.
		// With a null holder it stays null, so the click area gets a null listener.
		if ((dirtyFlags & 0xaL) != 0 && holder != null) {
			listener = this.clickListener;
			if (listener == null) {
				listener = new OnClickListenerImpl();
				this.clickListener = listener;
			}
			listener.value = holder;
		}
		if ((dirtyFlags & 0xcL) != 0) {
			// safeUnbox turns a null flag into false, which is what setVisible then gets for the
			// overlay.
			selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, episodeTitle);
			// rootLayout is shown only for a non-empty episode; the image loader gets the freeze
			// frame, a dimension and a drawable from resources, and the empty flag.
			BindingAdapters.setVisible(this.rootLayout, episodeNotEmpty);
			BindingAdapters.loadImage(this.previewImage, episodeAssetsFreeze,
					this.previewImage.getResources().getDimension(2131165341),
					AppCompatResources.getDrawable(this.previewImage.getContext(), 2131230875),
					null, episodeIsEmpty);
			TextViewBindingAdapter.setText(this.numberView, num);
			TextViewBindingAdapter.setText(this.durationView, episodeDurationString);
			// The duration text and the published icon both follow the published flag.
			BindingAdapters.setVisible(this.durationView, episodeVideoPublished);
			TextViewBindingAdapter.setText(this.originalTitleView, episodeOriginalTitle);
			BindingAdapters.setVisible(this.publishedIcon, episodeVideoPublished);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			BindingAdapters.setVisible(this.selectedOverlay, selectedSafeUnbox);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			this.clickArea.setOnClickListener(listener);
		}
	}

	/**
	 * Forwards clicks to the holder; it is attached only after value holds a non-null holder.
	 */
	public static class OnClickListenerImpl implements View.OnClickListener {
		public PlayerVideoEpisodeHolder value;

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
			// Assignment, not OR: any pending bits are replaced by the full-refresh bit, which
			// every group mask covers.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so there is never a field change to handle.
		return false;
	}

	@Override
	public final void setEpisode(@Nullable Episode episode) {
		this.episode = episode;
		synchronized (this) {
			// The field is written before its bit is set, so the pass that sees the bit reads the
			// new value.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		requestRebind();
	}

	@Override
	public final void setHolder(@Nullable OnItemClickListenerBinding holder) {
		// Casts to PlayerVideoEpisodeHolder; any other implementation throws ClassCastException
		// here.
		this.holder = (PlayerVideoEpisodeHolder) holder;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}

	@Override
	public final void setSelected(@Nullable Boolean selected) {
		// A null flag is accepted and binds as false.
		this.selected = selected;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(16);
		requestRebind();
	}
}
