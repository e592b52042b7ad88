/*
 * Declares the binding for a partner line of videos, holding its title, subtitle and RecyclerView.
 * Holder and line are public bindable fields that the subclass setters fill and the getters read.
 * inflate creates the partner layout with the default binding component.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.partner.GeneralVideoPartnerHolder;
import com.belroro.repositories.models.GeneralLines;

public abstract class LiGeneralVideoPartnerBinding extends ViewDataBinding
{

	@NonNull
	public final TextView titleView;
	@NonNull
	public final RecyclerView recyclerView;
	@Bindable
	public GeneralVideoPartnerHolder holder;
	@Bindable
	public GeneralLines.Line line;
	@NonNull
	public final TextView subtitleView;

	public LiGeneralVideoPartnerBinding(DataBindingComponent bindingComponent, View root, TextView titleView, RecyclerView recyclerView, TextView subtitleView)
	{
		// Zero local observable fields; the three views come from the subclass's mapping.
		super(bindingComponent, root, 0);
		this.titleView = titleView;
		this.recyclerView = recyclerView;
		this.subtitleView = subtitleView;
	}

	/**
	 * Takes the general listener interface; narrowing it to GeneralVideoPartnerHolder is left to
	 * the subclass.
	 */
	public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

	/**
	 * The subclass stores the line and schedules a rebind.
	 */
	public abstract void setLine(@Nullable GeneralLines.Line line);

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // Returns the public bindable field, not the protected mHolder.
    return holder;
  }

  @Nullable
  protected GeneralLines.Line mLine;

  @Nullable
  public GeneralLines.Line getLine() {
    // Returns the public bindable field, not the protected mLine.
    return line;
  }

	/** Inflates li_general_video_partner and binds it. */
	@NonNull
	public static LiGeneralVideoPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Inflates the partner layout, attaching it to root only when attachToRoot is true.
		return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_video_partner, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}
}
