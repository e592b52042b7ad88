/*
 * Binds one row for a line of videos: the line's title, an action label picked by whether the line
 * is of the continue-watching type, the title's visibility and a click handler that forwards to
 * the holder. Each setter stores its value, sets a dirty bit (0x1 for the line, 0x2 for the
 * holder) and requests a rebind. executeBindings later takes and clears those bits under the lock
 * and refreshes only the views whose inputs changed. The included skeleton binding gets the same
 * line in the same pass, so pending work in either one counts as pending for the row.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.common.GeneralVideoCommonHolder;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.repositories.models.LineType;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralVideoCommonBindingImpl extends LiGeneralVideoCommonBinding
{

	/**
	 * Describes the one included layout: the skeleton goes into the root at slot 0 and lands in
	 * binding slot 3, out of 5 slots in all.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Created lazily and kept, so a later holder change only retargets this one listener instead
	 * of allocating a new one.
	 */
	public OnClickListenerImpl mHolderOnClickAndroidViewViewOnClickListener;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces this with the
	 * full-invalidation bit 0x4.
	 */
	public long mDirtyFlags = -1;
	@Nullable
	public final LiGeneralVideoCommonSkeletonBinding skeletonBinding;

	static
	{
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		LiGeneralVideoCommonBindingImpl.sIncludes
			.setIncludes(0, new String[]{"li_general_video_common_skeleton"}, new int[]{3}, new int[]{R.layout.li_general_video_common_skeleton});
		// recyclerLayout carries no binding expression, so it is looked up by id and placed in
		// slot 4, where the constructor reads it as the RecyclerView.
		sViewsWithIds = new SparseIntArray();
		LiGeneralVideoCommonBindingImpl.sViewsWithIds.put(R.id.recyclerLayout, 4);
	}

	public LiGeneralVideoCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, LiGeneralVideoCommonBindingImpl.sIncludes, LiGeneralVideoCommonBindingImpl.sViewsWithIds));
	}

	private LiGeneralVideoCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slots 2 and 1 are the two text views bound below (the action label and the title), and
		// slot 4 is the list found by id.
		super(bindingComponent, root, (TextView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[1]);
		// Clears the tags that identified these views while the layout was being mapped.
		this.rootView.setTag(null);
		this.titleView.setTag(null);
		this.skeletonBinding = ((LiGeneralVideoCommonSkeletonBinding)bindings[3]);
		// Registers the skeleton as a child of this binding.
		setContainedBinding(this.skeletonBinding);
		((ConstraintLayout)bindings[0]).setTag(null);
		setRootTag(root);
		// Schedules a first full bind so the views never show stale layout defaults.
		this.invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		long dirtyFlags;
		String actionTitleText;
		String lineTitle;
		boolean lineTypeContinueWatching = false;
		boolean boolLineIsListEmpty = false;
		GeneralLines.Line line;
		GeneralVideoCommonHolder holder;
		synchronized (this)
		{
			// The snapshot and reset happen together under the lock, so a setter that runs during
			// this pass sets its bit for the next pass and is not lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		line = this.mLine;
		holder = this.mHolder;
		// Mask 0x5 is the line bit 0x1 or the full-invalidation bit 0x4; for example, after
		// invalidateAll the flags are 4, and 4 & 5 = 4, so this block runs.
		if ((dirtyFlags & 0x5)!= 0)
		{
			LineType lineLineType;
			boolean lineIsListEmpty;
			if(line != null)
			{
				lineTitle = line.getTitle();
				lineLineType = line.getType();
				lineIsListEmpty = line.isEmpty();
			}
			else
			{
				// With no line, both texts are cleared, a null type is not continue-watching, and
				// the title stays visible because the empty flag defaults to false.
				lineTitle = null;
				lineLineType = null;
				lineIsListEmpty = false;
			}
			lineTypeContinueWatching = (lineLineType) == (LineType.CONTINUE_WATCHING);
			// Despite its name, this holds the negation: the title is shown only when the line is
			// not empty.
			boolLineIsListEmpty = !lineIsListEmpty;
			if((dirtyFlags & 0x5) != 0)
			{
				if(lineTypeContinueWatching)
				{
					// Records the chosen label branch in the local copy of the flags only; the
					// field was already cleared above.
					dirtyFlags |= 0x10;
				}
				else
				{
					dirtyFlags |= 0x8;
				}
			}
			// A continue-watching line gets the first string resource; every other type, including
			// null, gets the second.
			actionTitleText = this.rootView.getResources().getString(lineTypeContinueWatching ? 2131886487 : 2131886488);
		}else{
			actionTitleText = null;
			lineTitle = null;
		}
		OnClickListenerImpl holderOnClickAndroidViewViewOnClickListener;
		// Mask 0x6 is the holder bit 0x2 or the full-invalidation bit 0x4; the listener is
		// prepared only when a holder exists.
		if ((dirtyFlags & 0x6)!= 0 && holder != null)
		{
			holderOnClickAndroidViewViewOnClickListener = this.mHolderOnClickAndroidViewViewOnClickListener;
			if (holderOnClickAndroidViewViewOnClickListener == null)
			{
				holderOnClickAndroidViewViewOnClickListener = new LiGeneralVideoCommonBindingImpl.OnClickListenerImpl();
				this.mHolderOnClickAndroidViewViewOnClickListener = holderOnClickAndroidViewViewOnClickListener;
			}
			// Retargets the shared listener to the current holder before it is attached.
			holderOnClickAndroidViewViewOnClickListener.value = holder;
		}
		else
		{
			holderOnClickAndroidViewViewOnClickListener = null;
		}
		if ((dirtyFlags & 0x6)!= 0)
		{
			// If the holder is null, this passes null and removes any earlier click handler.
			this.rootView.setOnClickListener(holderOnClickAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x5)!= 0)
		{
			TextViewBindingAdapter.setText(this.rootView, actionTitleText);
			TextViewBindingAdapter.setText(this.titleView, lineTitle);
			BindingAdapters.setVisible(this.titleView, boolLineIsListEmpty);
			// Hands the same line to the skeleton so that its placeholders follow this row's data.
			this.skeletonBinding.setLine(line);
		}
		// Runs even when this binding had nothing dirty, so changes pending in the skeleton are
		// still applied.
		executeBindingsOn(skeletonBinding);
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (this.mDirtyFlags != 0)
				return true;
		}
		// Reports pending work when either this binding or its skeleton still has dirty bits.
		return this.skeletonBinding.hasPendingBindings();
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// Bit 0x4 matches both the 0x5 and the 0x6 masks, so the next pass rebinds every view.
			this.mDirtyFlags = 4;
		}
		this.skeletonBinding.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No observable fields are tracked, so field changes never trigger a rebind here.
		return false;
	}

	@Override
	public final void setHolder(@Nullable OnItemClickListenerBinding holder)
	{
		// The cast requires a GeneralVideoCommonHolder; any other OnItemClickListenerBinding
		// throws ClassCastException.
		this.mHolder = (GeneralVideoCommonHolder) holder;
		synchronized (this)
		{
			this.mDirtyFlags |= 0x2;
		}
		// Notifies property observers, then schedules the pass that applies bit 0x2.
		this.notifyPropertyChanged(6);
		this.requestRebind();
	}

	@Override
	public final void setLine(@Nullable GeneralLines.Line line)
	{
		this.mLine = line;
		synchronized (this)
		{
			this.mDirtyFlags |= 0x1;
		}
		this.notifyPropertyChanged(14);
		this.requestRebind();
	}

	/**
	 * Forwards clicks to the holder stored in value, which executeBindings sets before attaching
	 * the listener.
	 */
	public static class OnClickListenerImpl implements View.OnClickListener
	{

		public GeneralVideoCommonHolder value;

		@Override
		public final void onClick(View view)
		{
			this.value.onClick(view);
		}
	}
}
