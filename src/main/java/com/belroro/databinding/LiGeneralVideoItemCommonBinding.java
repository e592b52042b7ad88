/*
 * Declares the binding for one video card. It holds the compose view plus public bindable holder
 * and item fields, which the subclass setters fill and the getters read. inflate creates the card
 * layout with the default binding component and returns its binding.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.common.GeneralVideoItemCommonHolder;
import com.belroro.repositories.models.LineItem;

public abstract class LiGeneralVideoItemCommonBinding extends ViewDataBinding
{

	@Bindable
	public GeneralVideoItemCommonHolder holder;
	@NonNull
	public final ComposeView composeView;
	@Bindable
	public LineItem item;

	public LiGeneralVideoItemCommonBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView)
	{
		// Zero local observable fields; only the compose view is handed in by the subclass.
		super(bindingComponent, root, 0);
		this.composeView = composeView;
	}

	/**
	 * Accepts the general listener type; the subclass narrows it to GeneralVideoItemCommonHolder.
	 */
	public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

	public abstract void setItem(@Nullable LineItem item);

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return holder;
  }

  @Nullable
  protected LineItem mItem;

  @Nullable
  public LineItem getItem() {
    return item;
  }

    /** Inflates li_general_video_item_common and binds it. */
    @NonNull
    public static LiGeneralVideoItemCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into the given parent without attaching it unless attachToRoot is true, and
        // binds with the default DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_video_item_common, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
