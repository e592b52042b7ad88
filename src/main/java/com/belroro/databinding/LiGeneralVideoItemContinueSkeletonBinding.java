/*
 * Declares the skeleton binding for a continue-watching item. It holds a placeholder view and a
 * public bindable history, which the subclass setter writes and getHistory reads back.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.History;

public abstract class LiGeneralVideoItemContinueSkeletonBinding extends ViewDataBinding
{

	@NonNull
	public final View placeholder;
	@Bindable
	public History history;

	/**
	 * The placeholder view is supplied by the subclass from its mapped slots; there are no
	 * observable fields.
	 */
	public LiGeneralVideoItemContinueSkeletonBinding(DataBindingComponent bindingComponent, View root, View placeholder)
	{
		super(bindingComponent, root, 0);
		this.placeholder = placeholder;
	}

	/**
	 * The subclass stores the history, sets its dirty bit and rebinds.
	 */
	public abstract void setHistory(@Nullable History history);

  @Nullable
  protected History mHistory;

  @Nullable
  public History getHistory() {
    return history;
  }
}
