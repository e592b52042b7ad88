/*
 * Declares the binding for a continue-watching item, holding its frame, title, progress bar and
 * subtitle views. The holder and history are public bindable fields set through abstract setters,
 * while getHistory and getHolder return the protected mHistory and mHolder fields. inflate creates
 * the layout with the default binding component.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.common.GeneralVideoItemContinueHolder;
import com.belroro.repositories.models.History;

public abstract class LiGeneralVideoItemContinueBinding extends ViewDataBinding
{

	@NonNull
	public final FrameLayout frameLayout;
	@Bindable
	public GeneralVideoItemContinueHolder holder;
	@Bindable
	public History history;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final TextView subtitleView;

	/**
	 * The subclass passes in the four views it finds while mapping the layout.
	 */
	public LiGeneralVideoItemContinueBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, TextView titleView, ProgressBar progressBar, TextView subtitleView)
	{
		// Zero local observable fields.
		super(bindingComponent, root, 0);
		this.frameLayout = frameLayout;
		this.titleView = titleView;
		this.progressBar = progressBar;
		this.subtitleView = subtitleView;
	}

	/**
	 * The subclass stores the history and schedules a rebind.
	 */
	public abstract void setHistory(@Nullable History history);

	/**
	 * Takes the general listener interface, so the subclass decides which holder type it accepts.
	 */
	public abstract void setHolder(@Nullable OnItemClickListenerBinding holder);

  @Nullable
  protected History mHistory;

  @Nullable
  public History getHistory() {
    // Reads the protected field, not the public bindable history field.
    return mHistory;
  }

  @Nullable
  protected OnItemClickListenerBinding mHolder;

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    // Reads the protected field, not the public bindable holder field.
    return mHolder;
  }

    /** Inflates li_general_video_item_continue and binds it. */
    @NonNull
    public static LiGeneralVideoItemContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the continue-watching item layout, attaching it to root only when attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_video_item_continue, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
