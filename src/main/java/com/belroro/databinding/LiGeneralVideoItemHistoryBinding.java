package com.belroro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no bindable fields, so subclasses can bind only fixed values.
 */
public abstract class LiGeneralVideoItemHistoryBinding extends ViewDataBinding
{

	public LiGeneralVideoItemHistoryBinding(Object bindingComponent, View root, int localFieldCount)
	{
		super(bindingComponent, root, localFieldCount);
	}
}
