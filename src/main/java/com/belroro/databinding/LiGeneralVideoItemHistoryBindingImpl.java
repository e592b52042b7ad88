/*
 * Binds a history row's thumbnail and title views. executeBindings runs only on full invalidation
 * (bit 0x2, inside mask 0x3): it calls the shared image loader with no URL and clears the title.
 * setItem only records the item for getItem; it sets no bit and requests no rebind.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralVideoItemHistoryBindingImpl extends LiGeneralVideoItemHistoryBinding
{

	/**
	 * Maps thumbnailCard, which has an id but no binding, to slot 3.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	@NonNull
	public final AppCompatImageView thumbnailView;
	@NonNull
	public final TextView titleView;
	public long mDirtyFlags = -1;

	static
	{
		sViewsWithIds = new SparseIntArray();
		LiGeneralVideoItemHistoryBindingImpl.sViewsWithIds.put(R.id.thumbnailCard, 3);
	}

	public LiGeneralVideoItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Four slots: root 0, thumbnail 1 and title 2 are found by tag, and the card at 3 is found
		// by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,4,null,LiGeneralVideoItemHistoryBindingImpl.sViewsWithIds));
	}

	private LiGeneralVideoItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Zero local observable fields.
		super(bindingComponent, root, 0);
		FrameLayout thumbnailCard = (FrameLayout) bindings[3];
		((ConstraintLayout) bindings[0]).setTag(null);
		this.thumbnailView = (AppCompatImageView) bindings[1];
		this.thumbnailView.setTag(null);
		this.titleView = (TextView) bindings[2];
		this.titleView.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Only invalidateAll sets a bit here, so this block runs after construction or after an
		// explicit invalidation.
		if ((dirtyFlags & 0x3)!= 0)
		{
			// Passes a null URL, a dimension resource, no placeholder and false for the empty
			// flag.
			BindingAdapters.loadImage(this.thumbnailView, null, this.thumbnailView.getResources().getDimension(2131165556), null, false);
			TextViewBindingAdapter.setText(this.titleView, null);
		}
	}

	@Override
	public void setItem(@Nullable com.belroro.repositories.models.LineItem item)
	{
		// Stores the item without marking anything dirty, so the views are not refreshed by this
		// call.
		this.mItem = item;
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 0x2 falls inside mask 0x3, so the next pass reruns the reset above.
			this.mDirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}
}
