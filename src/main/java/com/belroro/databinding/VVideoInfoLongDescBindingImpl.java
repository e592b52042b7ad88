/*
 * Binds a video description layout to the Video LiveData of a VideoDescBinding view model,
 * observed in slot 0. onFieldChange and setViewModel set dirty bits. executeBindings snapshots
 * them, reads the Video once, and derives bits from hasLiveBroadCast() so that only the needed
 * people strings are fetched. It then writes every text and visibility in one block. There is no
 * click handling, and getDescription() goes straight into descriptionView.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.mvvm.video.VideoDescBinding;
import com.belroro.repositories.models.Video;
import com.belroro.widget.binding.BindingAdapters;

public class VVideoInfoLongDescBindingImpl extends VVideoInfoLongDescBinding  {

    /**
     * Gives slot 12 (the guideline) and slot 13 (the spacer view passed to the base class) to
     * views without binding expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363176, 12);
        sViewsWithIds.put(2131363173, 13);
    }
    /**
     * Slot 11; shows getSubsInfo() and is visible only when that string is non-empty.
     */
    @NonNull
    public final TextView subsView;

    // bit 0: video, bit 1: view model, bit 2: full rebind
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills 14 slots, and slot 0 is the root ConstraintLayout, which gets no field.
     */
    public VVideoInfoLongDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Casts each slot into the base-class parameter order, clears the tags that mapBindings used,
     * stores the binding on root, and queues the first full pass with invalidateAll().
     */
    private VVideoInfoLongDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // the guideline has no field; only its type is checked
        Guideline guideline = (Guideline) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subsView = (android.widget.TextView) bindings[11];
        this.subsView.setTag(null);
        this.statusView.setTag(null);
        this.commentatorsView.setTag(null);
        this.bulletView.setTag(null);
        this.countriesView.setTag(null);
        this.descriptionView.setTag(null);
        this.dateView.setTag(null);
        this.directorsView.setTag(null);
        this.subtitlesView.setTag(null);
        this.voicesLabelView.setTag(null);
        this.audioView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the public field that setViewModel assigns, not mViewModel.
        VideoDescBinding viewModel = this.viewModel;
        // 7 covers video, view model and full rebind, and the same mask guards both the reads and
        // the view writes.
        long videoFlags = dirtyFlags & 7L;
        boolean hasLiveBroadCast = false;
        Video video;
        String audioInfo;
        String description;
        String subsInfo;
        boolean hasVoices;
        String countriesString;
        boolean notLive;
        String dateText;
        String statusText;
        boolean hasSubtitles;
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
                description = video.getDescription();
                subsInfo = video.getSubsInfo();
                // Uses the already fetched strings, so hasVoices and hasSubtitles are true only
                // for non-empty audio and subtitle info.
                hasVoices = !audioInfo.isEmpty();
                hasSubtitles = !subsInfo.isEmpty();
            } else {
                hasVoices = false;
                hasSubtitles = false;
                countriesString = null;
                audioInfo = null;
                description = null;
                subsInfo = null;
            }
            if (videoFlags != 0L) {
                // 1360 sets bits 10 and 8 (commentators, athletes) when hasLiveBroadCast() is
                // true; 680 sets bits 9 and 7 (actors, directors) otherwise.
                dirtyFlags |= hasLiveBroadCast ? 1360L : 680L;
            }
            notLive = !hasLiveBroadCast;
            // Both texts pick one of two string resources by hasLiveBroadCast(), read through the
            // views' resources.
            dateText = hasLiveBroadCast ? dateView.getResources().getString(2131887272) : dateView.getResources().getString(2131887275);
            statusText = statusView.getResources().getString(hasLiveBroadCast ? 2131887273 : 2131887271);
        } else {
            notLive = false;
            hasSubtitles = false;
            hasVoices = false;
            video = null;
            dateText = null;
            statusText = null;
            countriesString = null;
            audioInfo = null;
            description = null;
            subsInfo = null;
        }
        // Example: when hasLiveBroadCast() is false, only getActors() and getDirectors() run; with
        // no video, all four values stay null.
        String actors = (dirtyFlags & 0x200L) != 0L && video != null ? video.getActors() : null;
        String athletes = (dirtyFlags & 0x100L) != 0L && video != null ? video.getAthletes() : null;
        String commentators = (dirtyFlags & 0x400L) != 0L && video != null ? video.getCommentators() : null;
        String directors = (dirtyFlags & 0x80L) != 0L && video != null ? video.getDirectors() : null;
        long bindFlags = dirtyFlags & 7L;
        String directorsOrAthletes;
        String actorsOrCommentators;
        // Chooses the people strings for each case. Without a dirty bit from mask 7 both stay
        // null, and the write block below is skipped as well.
        if (bindFlags != 0L) {
            directorsOrAthletes = hasLiveBroadCast ? athletes : directors;
            actorsOrCommentators = hasLiveBroadCast ? commentators : actors;
        } else {
            actorsOrCommentators = null;
            directorsOrAthletes = null;
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(subsView, subsInfo);
            BindingAdapters.setVisible(subsView, hasSubtitles);
            TextViewBindingAdapter.setText(statusView, statusText);
            TextViewBindingAdapter.setText(commentatorsView, actorsOrCommentators);
            // The bullet and countries views hide when hasLiveBroadCast() is true; the subtitle
            // and voice labels follow their info strings.
            BindingAdapters.setVisible(bulletView, notLive);
            BindingAdapters.setVisible(countriesView, notLive);
            TextViewBindingAdapter.setText(countriesView, countriesString);
            TextViewBindingAdapter.setText(descriptionView, description);
            TextViewBindingAdapter.setText(dateView, dateText);
            TextViewBindingAdapter.setText(directorsView, directorsOrAthletes);
            BindingAdapters.setVisible(subtitlesView, hasSubtitles);
            BindingAdapters.setVisible(voicesLabelView, hasVoices);
            TextViewBindingAdapter.setText(audioView, audioInfo);
            BindingAdapters.setVisible(audioView, hasVoices);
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
     * Replaces the bits with bit 2, which mask 7 includes, so the next pass rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only slot 0 with fieldId 0 sets bit 0; any other notification returns false.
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
     * Bit 1 lies in mask 7, so the next pass registers slot 0 on the new view model's Video
     * LiveData. notifyPropertyChanged tells observers of this binding that a bindable property
     * changed.
     */
    @Override
    public final void setViewModel(@Nullable com.belroro.mvvm.video.VideoDescBinding ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
