/*
 * Declares the skeleton binding for a video line; the subclass stores the line through setLine,
 * and getLine reads it back from the public line field.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.repositories.models.GeneralLines;

public abstract class LiGeneralVideoCommonSkeletonBinding extends ViewDataBinding
{

	@Bindable
	public GeneralLines.Line line;

	public LiGeneralVideoCommonSkeletonBinding(Object bindingComponent, View root, int localFieldCount){
		super(bindingComponent, root, localFieldCount);
	}

	/**
	 * The subclass writes into line, sets its dirty bit and schedules a rebind.
	 */
	public abstract void setLine(@Nullable GeneralLines.Line line);

  @Nullable
  protected GeneralLines.Line mLine;

  @Nullable
  public GeneralLines.Line getLine() {
    return line;
  }
}
