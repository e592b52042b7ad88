/*
 * Shows a loading skeleton for a line of videos. The root is visible only while the line is empty;
 * the top placeholder shows for lines of any type other than continue-watching, and the bottom one
 * shows for continue-watching lines. setLine sets bit 0x1 and invalidateAll sets bit 0x2, and
 * executeBindings reacts to either through mask 0x3.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.GeneralLines;
import com.belroro.repositories.models.LineType;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralVideoCommonSkeletonBindingImpl extends LiGeneralVideoCommonSkeletonBinding
{

	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final View placeholderTop;
	@NonNull
	public final View placeholderBottom;
	public long mDirtyFlags = -1;

	public LiGeneralVideoCommonSkeletonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Three slots, mapped by tag only: the root layout at 0 and the two placeholders at 1 and
		// 2.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,3,null,null));
	}

	private LiGeneralVideoCommonSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Zero local observable fields, which is why onFieldChange has nothing to handle.
		super(bindingComponent, root, 0);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.placeholderTop = (View) bindings[1];
		this.placeholderTop.setTag(null);
		this.placeholderBottom = (View) bindings[2];
		this.placeholderBottom.setTag(null);
		setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		long dirtyFlags;
		boolean lineTypeContinueWatching = false;
		boolean boolLineIsListEmpty = false;
		boolean lineTypeNotContinueWatching = false;
		GeneralLines.Line line;
		synchronized (this)
		{
			// Takes and clears the bits together under the lock, so a concurrent setLine schedules
			// another pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		line = this.line;
		if ((dirtyFlags & 0x3)!= 0)
		{
			LineType typeLineType;
			boolean lineIsEmpty;
			if(line != null)
			{
				typeLineType = line.getType();
				lineIsEmpty = line.isEmpty();
			}
			else
			{
				// With no line, a null type counts as not continue-watching: the top placeholder
				// is shown, the bottom one is hidden, and the root is hidden because empty
				// defaults to false.
				typeLineType = null;
				lineIsEmpty = false;
			}
			// The two flags are exact opposites, so exactly one placeholder is visible whenever
			// this runs.
			lineTypeNotContinueWatching = (typeLineType) != (LineType.CONTINUE_WATCHING);
			lineTypeContinueWatching = (typeLineType) == (LineType.CONTINUE_WATCHING);
			boolLineIsListEmpty = lineIsEmpty;
		}
		if ((dirtyFlags & 0x3)!= 0)
		{
			BindingAdapters.setVisible(this.rootLayout, boolLineIsListEmpty);
			BindingAdapters.setVisible(this.placeholderTop, lineTypeNotContinueWatching);
			BindingAdapters.setVisible(this.placeholderBottom, lineTypeContinueWatching);
		}
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (this.mDirtyFlags == 0)
				return false;
		}
		return true;
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 0x2 falls inside mask 0x3, so the next pass reapplies all three visibilities.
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
	public final void setLine(@Nullable GeneralLines.Line line)
	{
		// Writes the public field that executeBindings reads.
		this.line = line;
		synchronized (this)
		{
			this.mDirtyFlags |= 0x1;
		}
		this.notifyPropertyChanged(14);
		this.requestRebind();
	}
}
