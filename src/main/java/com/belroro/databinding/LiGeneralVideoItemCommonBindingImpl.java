/*
 * Fills a video card from a LineItem: it loads the poster, picks the card color by emptiness, sets
 * the age-mark icon and its visibility, shows the compose view when the item has a badge, and
 * forwards clicks on an overlay view to the holder. setItem sets bit 0x1, setHolder sets bit 0x2
 * and invalidateAll sets bit 0x4. executeBindings updates the item-driven views under mask 0x5 and
 * the click handler under mask 0x6.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.common.GeneralVideoItemCommonHolder;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.AgeMarkStyle;
import com.belroro.repositories.models.LineItem;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiGeneralVideoItemCommonBindingImpl extends LiGeneralVideoItemCommonBinding
{

	@NonNull
	public final View clickableView;
	@NonNull
	public final MaterialCardView card;
	@NonNull
	public final AppCompatImageView poster;
	@NonNull
	public final AppCompatImageView badge;
	/**
	 * Created on the first bind that has a holder, then only retargeted.
	 */
	public OnClickListenerImpl clickListener;
	public long dirtyFlags = -1;

	public LiGeneralVideoItemCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Five slots, mapped by tag: card 0, poster 1, badge 2, compose view 3 and clickable
		// overlay 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,5,null,null));
	}

	private LiGeneralVideoItemCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, (ComposeView) bindings[3]);
		this.composeView.setTag(null);
		this.card = (MaterialCardView) bindings[0];
		this.card.setTag(null);
		this.poster = (AppCompatImageView) bindings[1];
		this.poster.setTag(null);
		this.badge = (AppCompatImageView) bindings[2];
		this.badge.setTag(null);
		this.clickableView = (View) bindings[4];
		this.clickableView.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		long dirtyFlags;
		String itemPoster;
		boolean itemHasBadge;
		// Stays 0 when the item has no age restrictions, and is passed as the badge image
		// resource.
		int badgeViewInt = 0;
		boolean boolItemIsEmpty;
		int cardBackgroundColor;
		boolean badgeVisible;
		LineItem item;
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		item = this.item;
		GeneralVideoItemCommonHolder holder = this.holder;
		if ((dirtyFlags & 0x5)!= 0)
		{
			AgeMarkData itemAgeRestrictions;
			boolean itemIsEmpty;
			if (item != null)
			{
				itemPoster = item.getPoster();
				itemAgeRestrictions = item.getAgeRestrictions();
				itemHasBadge = item.hasBadge();
				itemIsEmpty = item.isEmpty();
				// Both locals hold the same isEmpty result: one picks the card color, the other
				// feeds the image loader and the badge visibility.
				boolItemIsEmpty = item.isEmpty();
			}
			else
			{
				itemPoster = null;
				itemAgeRestrictions = null;
				boolItemIsEmpty = false;
				itemHasBadge = false;
				// With no item, the defaults give no poster, no age icon, a hidden compose view
				// and a visible badge view, because empty is false.
				itemIsEmpty = false;
			}
			if((dirtyFlags & 0x5) != 0)
			{
				if(itemIsEmpty)
				{
					// Records the chosen color branch in the local copy of the flags only.
					dirtyFlags |= 0x10;
				}
				else
				{
					dirtyFlags |= 0x8;
				}
			}
			if (itemAgeRestrictions != null)
			{
				// Asks the age data for its small-style image resource.
				badgeViewInt = itemAgeRestrictions.getStyle(AgeMarkStyle.Small);
			}
			// Empty items get the first color resource and all others the second; the value is
			// resolved against the card's context.
			cardBackgroundColor = ViewDataBinding.getColorFromResource(this.card, itemIsEmpty ? 2131099682 : 2131100620);
			// For example, an empty placeholder item hides the badge, and a filled item shows it.
			badgeVisible = !boolItemIsEmpty;
		}
		else
		{
			// Used only when the item and invalidation bits are both clear, and then the item
			// block below is skipped, so these defaults are never applied to the views.
			itemPoster = null;
			boolItemIsEmpty = false;
			cardBackgroundColor = 0;
			badgeVisible = false;
			itemHasBadge = false;
		}
		OnClickListenerImpl holderOnClickAndroidViewViewOnClickListener;
		// Mask 0x6 is the holder bit or the full-invalidation bit; with a null holder the overlay
		// loses its click handler.
		if ((dirtyFlags & 0x6)!= 0 && holder != null)
		{
			holderOnClickAndroidViewViewOnClickListener = this.clickListener;
			if (holderOnClickAndroidViewViewOnClickListener == null)
			{
				holderOnClickAndroidViewViewOnClickListener = new LiGeneralVideoItemCommonBindingImpl.OnClickListenerImpl();
				this.clickListener = holderOnClickAndroidViewViewOnClickListener;
			}
			holderOnClickAndroidViewViewOnClickListener.value = holder;
		}
		else
		{
			holderOnClickAndroidViewViewOnClickListener = null;
		}
		if ((dirtyFlags & 0x6)!= 0)
		{
			this.clickableView.setOnClickListener(holderOnClickAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x5)!= 0)
		{
			BindingAdapters.setVisible(this.composeView, itemHasBadge);
			this.card.setCardBackgroundColor(cardBackgroundColor);
			// Passes the poster URL, a dimension resource, a placeholder drawable and the empty
			// flag to the shared image loader.
			BindingAdapters.loadImage(this.poster, itemPoster, this.poster.getResources().getDimension(2131165341), AppCompatResources.getDrawable(this.poster.getContext(), 2131230876), boolItemIsEmpty);
			BindingAdapters.setImageResource(this.badge, badgeViewInt);
			BindingAdapters.setVisible(this.badge, badgeVisible);
		}
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Holds the lock so the read sees the latest bits written by the setters.
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 0x4 matches both masks, so the next pass rebinds every view.
			this.dirtyFlags = 4;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public final void setHolder(@Nullable OnItemClickListenerBinding holder)
	{
		// Throws ClassCastException for any listener that is not a GeneralVideoItemCommonHolder.
		this.holder = (GeneralVideoItemCommonHolder) holder;
		synchronized (this)
		{
			this.dirtyFlags |= 0x2;
		}
		this.notifyPropertyChanged(6);
		this.requestRebind();
	}

	@Override
	public final void setItem(@Nullable LineItem item)
	{
		this.item = item;
		synchronized (this)
		{
			this.dirtyFlags |= 0x1;
		}
		this.notifyPropertyChanged(14);
		this.requestRebind();
	}

	/**
	 * Forwards the click to the holder assigned during executeBindings.
	 */
	public static class OnClickListenerImpl implements View.OnClickListener
	{

		public GeneralVideoItemCommonHolder value;

		@Override
		public final void onClick(View view)
		{
			this.value.onClick(view);
		}
	}
}
