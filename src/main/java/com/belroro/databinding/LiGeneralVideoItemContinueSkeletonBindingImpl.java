/*
 * Shows the continue-watching skeleton only while the bound history is empty. setHistory sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings reacts to either through mask 0x3 by
 * toggling the root's visibility.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.R;
import com.belroro.repositories.models.History;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.card.MaterialCardView;

public class LiGeneralVideoItemContinueSkeletonBindingImpl extends LiGeneralVideoItemContinueSkeletonBinding
{

	/**
	 * Views with ids but no bindings: thumbnailView2 is mapped to slot 1 and materialTitle2 to
	 * slot 2.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	@NonNull
	public final ConstraintLayout rootLayout;
	public long mDirtyFlags = -1;

	static
	{
		LiGeneralVideoItemContinueSkeletonBindingImpl.sViewsWithIds.put(R.id.thumbnailView2, 1);
		LiGeneralVideoItemContinueSkeletonBindingImpl.sViewsWithIds.put(R.id.materialTitle2, 2);
	}

	public LiGeneralVideoItemContinueSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Three slots in all; slot 0 is the root, found by tag.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,3,null,LiGeneralVideoItemContinueSkeletonBindingImpl.sViewsWithIds));
	}

	private LiGeneralVideoItemContinueSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot 2, the title view found by id, becomes the base class's placeholder.
		super(bindingComponent, root, (View) bindings[2]);
		MaterialCardView thumbnailCard = (MaterialCardView) bindings[1];
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}

	/**
	 * Reads only the history's empty flag, so the root's visibility is the only view this changes.
	 */
	@Override
	public final void executeBindings()
	{
		long dirtyFlags;
		boolean historyEmptyHistoryEmpty0 = false;
		History history;
		synchronized (this)
		{
			// Takes and clears the bits under the lock, so a setter that runs meanwhile schedules
			// another pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		history = this.history;
		// A null history leaves the flag false, which hides the skeleton root.
		if ((dirtyFlags & 0x3)!= 0 && history != null)
		{
			historyEmptyHistoryEmpty0 = history.isEmpty();
		}
		if ((dirtyFlags & 0x3)!= 0)
		{
			BindingAdapters.setVisible(this.rootLayout, historyEmptyHistoryEmpty0);
		}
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
			// Bit 0x2 falls inside mask 0x3, so the next pass reapplies the visibility.
			this.mDirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public final void setHistory(@Nullable History history)
	{
		this.history = history;
		synchronized (this)
		{
			this.mDirtyFlags |= 0x1;
		}
		this.notifyPropertyChanged(14);
		this.requestRebind();
	}
}
