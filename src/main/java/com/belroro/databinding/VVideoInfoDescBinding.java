/*
 * Abstract binding base for the video info-description layout. It stores thirteen view references
 * handed in by a subclass and declares setters for the videoDesc and expanded variables, while the
 * subclass also chooses how many observed-field slots to reserve through localFieldCount. The
 * isSeasons, isTablet and isPlaying setters only assign their public fields; they neither notify
 * observers nor request a rebind.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.mvvm.video.VideoDescBinding;

public abstract class VVideoInfoDescBinding extends ViewDataBinding {
    /**
     * Annotated as nullable, unlike the title, description and other non-null views, so callers
     * check for null before use.
     */
    @Nullable
    public final Guideline guideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @Nullable
    public final View extraDivider;

    @Nullable
    public final TextView extraTextOne;

    @Nullable
    public final TextView extraTextTwo;

    @Nullable
    public final TextView extraTextThree;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView ratingText;

    @Nullable
    public final TextView moreText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView footerText;

    /**
     * These public bindable fields are separate from mVideoDesc and mExpanded, which are the
     * fields the getters return.
     */
    @Bindable
    public VideoDescBinding videoDesc;

    @Bindable
    public Boolean expanded;

    /**
     * The argument order differs from the field order: the guideline, extra divider and three
     * extra texts come last, so a subclass must pass the views in exactly this order.
     */
    public VVideoInfoDescBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, TextView descriptionText, TextView subtitleText, TextView ratingText, TextView moreText, View divider, TextView infoText, TextView footerText, Guideline guideline, View extraDivider, TextView extraTextOne, TextView extraTextTwo, TextView extraTextThree) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.moreText = moreText;
        this.divider = divider;
        this.infoText = infoText;
        this.footerText = footerText;
        this.guideline = guideline;
        this.extraDivider = extraDivider;
        this.extraTextOne = extraTextOne;
        this.extraTextTwo = extraTextTwo;
        this.extraTextThree = extraTextThree;
    }

    public abstract void setVideoDesc(@Nullable VideoDescBinding videoDesc);

    public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  protected VideoDescBinding mVideoDesc;

  @Nullable
  public VideoDescBinding getVideoDesc() {
    return mVideoDesc;
  }

  @Nullable
  protected Boolean mExpanded;

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  /**
   * Set by the tablet seasons and video screens; the layout itself binds nothing to them.
   */
  @Bindable
  @Nullable
  public Boolean isSeasons;

  @Bindable
  @Nullable
  public Boolean isTablet;

  /**
   * Plain assignment: no dirty bit, notification or rebind follows.
   */
  public void setIsSeasons(@Nullable Boolean isSeasons) {
    this.isSeasons = isSeasons;
  }

  /**
   * Also a plain assignment that only changes the field.
   */
  public void setIsTablet(@Nullable Boolean isTablet) {
    this.isTablet = isTablet;
  }

  @Bindable
  @Nullable
  public Boolean isPlaying;

  /**
   * As with the other two plain setters, only the field changes.
   */
  public void setIsPlaying(@Nullable Boolean isPlaying) {
    this.isPlaying = isPlaying;
  }
}
