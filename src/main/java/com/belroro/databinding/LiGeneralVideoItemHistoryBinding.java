/*
 * Declares the binding of a history item; the subclass's setItem stores into mItem, which getItem
 * returns.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.LineItem;

/**
 * Binding of one history item; the item arrives through the abstract setter.
 */
public abstract class LiGeneralVideoItemHistoryBinding extends ViewDataBinding
{

	/**
	 * The subclass passes zero local observable fields.
	 */
	public LiGeneralVideoItemHistoryBinding(Object bindingComponent, View root, int localFieldCount)
	{
		super(bindingComponent, root, localFieldCount);
	}

	@Nullable
	protected LineItem mItem;

	public abstract void setItem(@Nullable LineItem item);

	@Nullable
	public LineItem getItem()
	{
		return mItem;
	}
}
