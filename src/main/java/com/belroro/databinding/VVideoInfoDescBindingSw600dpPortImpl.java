/*
 * Binds another layout variant of VVideoInfoDescBinding to a VideoDescBinding view model,
 * observing only its Video LiveData in slot 0. onFieldChange and setVideoDesc set dirty bits.
 * executeBindings snapshots them, derives bits from hasLiveBroadCast() to choose which people
 * getters to call, and writes text and visibility to the info views. The root click still calls
 * toggleExpanded(), but nothing in this class reads the expanded state.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.video.VideoDescBinding;
import com.belroro.repositories.models.Video;
import com.belroro.widget.binding.BindingAdapters;

public class VVideoInfoDescBindingSw600dpPortImpl extends VVideoInfoDescBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    /**
     * Gives slot 11 (the barrier) and slot 12 (a View passed to the base class) to views without
     * binding expressions, so mapBindings places them at those indexes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361936, 11);
        sViewsWithIds.put(2131363173, 12);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subsView;
    /**
     * Attached to rootLayout only when bit 3 is dirty; its clicks end in _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener clickCallback;

    // bit 0: video, bit 1: view model, bit 3: full rebind
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills 13 slots, and slot 0 is the root ConstraintLayout.
     */
    public VVideoInfoDescBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * The 1 is the single LiveData slot that onFieldChange handles. The two nulls pass no view for
     * those base-class parameters, and slot 10 is kept here as subsView.
     */
    private VVideoInfoDescBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , null
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , null
            , null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // the barrier has no field; only its type is checked
        Barrier barrier = (Barrier) bindings[11];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subsView = (android.widget.TextView) bindings[10];
        this.subsView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);
        this.infoText.setTag(null);
        this.footerText.setTag(null);
        this.extraTextOne.setTag(null);
        this.extraTextTwo.setTag(null);
        this.extraTextThree.setTag(null);
        setRootTag(root);
        // Created before invalidateAll(), so the field is set before any pass uses it.
        clickCallback = new com.belroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * With no view model the click is ignored; otherwise it only toggles the view model's expanded
     * state.
     */
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        VideoDescBinding viewModel = this.mVideoDesc;
        if (viewModel != null) {
            viewModel.toggleExpanded();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoDescBinding viewModel = this.mVideoDesc;
        // 0xb covers bit 0 (video), bit 1 (view model) and bit 3 (full rebind).
        long videoFlags = dirtyFlags & 0xbL;
        // Starts false, so a missing video binds the strings and visibility of the case where
        // hasLiveBroadCast() is false.
        boolean hasLiveBroadCast = false;
        Video video;
        String audioInfo;
        String subsInfo;
        boolean hasVoices;
        boolean hasSubtitles;
        String countriesString;
        boolean notLive;
        String dateText;
        String statusText;
        if (videoFlags != 0L) {
            LiveData<Video> videoData;
            if (viewModel != null) {
                videoData = viewModel.getVideo();
            } else {
                videoData = null;
            }
            // Registering on each pass follows the current view model's LiveData, or drops the
            // observer when there is none.
            updateLiveDataRegistration(0, videoData);
            if (videoData != null) {
                video = videoData.getValue();
            } else {
                video = null;
            }
            if (video != null) {
                countriesString = video.getCountriesString();
                hasLiveBroadCast = video.hasLiveBroadCast();
                audioInfo = video.getAudioInfo();
                subsInfo = video.getSubsInfo();
                hasVoices = !video.getAudioInfo().isEmpty();
                hasSubtitles = !video.getSubsInfo().isEmpty();
            } else {
                hasVoices = false;
                hasSubtitles = false;
                countriesString = null;
                audioInfo = null;
                subsInfo = null;
            }
            if (videoFlags != 0L) {
                // 2720 sets bits 11 and 9 (commentators, athletes) when hasLiveBroadCast() is
                // true; 1360 sets bits 10 and 8 (actors, directors) otherwise.
                dirtyFlags |= hasLiveBroadCast ? 2720L : 1360L;
            }
            notLive = !hasLiveBroadCast;
            // Both texts pick one of two string resources by hasLiveBroadCast(), read through the
            // views' resources.
            dateText = hasLiveBroadCast ? infoText.getResources().getString(2131887272) : infoText.getResources().getString(2131887275);
            statusText = titleText.getResources().getString(hasLiveBroadCast ? 2131887273 : 2131887271);
        } else {
            notLive = false;
            hasVoices = false;
            hasSubtitles = false;
            video = null;
            dateText = null;
            statusText = null;
            countriesString = null;
            audioInfo = null;
            subsInfo = null;
        }
        // Each getter runs only if its bit was set above, so a pass with a non-null video calls
        // exactly two of these four getters.
        String actorsOrCommentators = (dirtyFlags & 0x400L) != 0L && video != null ? video.getActors() : null;
        String athletes = (dirtyFlags & 0x200L) != 0L && video != null ? video.getAthletes() : null;
        String commentators = (dirtyFlags & 0x800L) != 0L && video != null ? video.getCommentators() : null;
        String directorsOrAthletes = (dirtyFlags & 0x100L) != 0L && video != null ? video.getDirectors() : null;
        // Example: when hasLiveBroadCast() is true, directors and actors were never fetched, and
        // athletes and commentators take their places. With no video bit both values become null
        // and no view is written.
        long bindFlags = dirtyFlags & 0xbL;
        if (bindFlags != 0L) {
            if (hasLiveBroadCast) {
                directorsOrAthletes = athletes;
            }
            if (hasLiveBroadCast) {
                actorsOrCommentators = commentators;
            }
        } else {
            directorsOrAthletes = null;
            actorsOrCommentators = null;
        }
        // Bit 3 is set only by invalidateAll(), so the listener is attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 8L) != 0L) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        // subtitleText and ratingText hide when hasLiveBroadCast() is true; the subtitle and audio
        // views follow whether their info strings are non-empty.
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(subsView, subsInfo);
            BindingAdapters.setVisible(subsView, hasSubtitles);
            TextViewBindingAdapter.setText(titleText, statusText);
            TextViewBindingAdapter.setText(descriptionText, actorsOrCommentators);
            BindingAdapters.setVisible(subtitleText, notLive);
            TextViewBindingAdapter.setText(ratingText, countriesString);
            BindingAdapters.setVisible(ratingText, notLive);
            TextViewBindingAdapter.setText(infoText, dateText);
            TextViewBindingAdapter.setText(footerText, directorsOrAthletes);
            BindingAdapters.setVisible(extraTextOne, hasSubtitles);
            BindingAdapters.setVisible(extraTextTwo, hasVoices);
            TextViewBindingAdapter.setText(extraTextThree, audioInfo);
            BindingAdapters.setVisible(extraTextThree, hasVoices);
        }
    }

    /**
     * True while any bit is waiting; executeBindings clears the field under the same lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the bits with bit 3, which 0xb includes, so the next pass rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only slot 0 with fieldId 0 sets bit 0; every other notification returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData videoData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Only stores the value: no bit is set, and executeBindings never reads mExpanded.
     */
    @Override
    public final void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
    }

    /**
     * Bit 1 lies in 0xb, so the next pass registers slot 0 on the new view model's Video LiveData.
     */
    @Override
    public final void setVideoDesc(@Nullable com.belroro.mvvm.video.VideoDescBinding ViewModel) {
        this.mVideoDesc = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
