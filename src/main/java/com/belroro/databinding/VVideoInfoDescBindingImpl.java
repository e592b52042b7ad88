/*
 * Binds a video description layout to a VideoDescBinding view model by observing two of its
 * LiveData values, an expanded flag in slot 0 and the current Video in slot 1. Changes to them
 * reach onFieldChange, which sets dirty bits that requestRebind turns into an executeBindings
 * pass. That pass snapshots the bits and derives more bits from the current values (expanded or
 * not, hasLiveBroadCast() or not) to decide which Video getters to call. It then writes text,
 * visibility and line limits only to the views whose inputs are dirty. Until setVideoDesc is
 * called, a pass binds null texts and the strings and visibility of a video whose
 * hasLiveBroadCast() is false, and a click on the root view calls toggleExpanded() on the view
 * model.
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
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

public class VVideoInfoDescBindingImpl extends VVideoInfoDescBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    /**
     * Gives two views that carry no binding expression the slots 13 and 14 of the array
     * mapBindings fills, so the constructor can reach them by index; slot 13 goes to the base
     * class as a View, and slot 14 is the barrier.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363173, 13);
        sViewsWithIds.put(2131363168, 14);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Slot 11 view that shows the Video's subtitle info and is visible only when that string is
     * non-empty.
     */
    @NonNull
    public final TextView subsView;
    /**
     * Has source id 1 and is set on rootLayout only during a full rebind (bit 4); its clicks
     * arrive in _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener clickCallback;

    // bit 0: expanded, bit 1: video, bit 2: view model, bit 4: full rebind
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 15-slot array, with index 0 being the root layout, and
     * the private constructor casts each slot to its view type.
     */
    public VVideoInfoDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Hands the cast views to the base constructor, clears the tags that mapBindings used to find
     * them, stores this binding on root with setRootTag, and ends with invalidateAll() so the
     * first pass binds every view.
     */
    private VVideoInfoDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two LiveData slots that onFieldChange() handles: 0 for expanded and 1 for video.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , null
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // the barrier has no field; only its type is checked
        Barrier barrier = (Barrier) bindings[14];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subsView = (android.widget.TextView) bindings[11];
        this.subsView.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);
        this.moreText.setTag(null);
        this.infoText.setTag(null);
        this.footerText.setTag(null);
        this.extraDivider.setTag(null);
        this.extraTextOne.setTag(null);
        this.extraTextTwo.setTag(null);
        this.extraTextThree.setTag(null);
        setRootTag(root);
        // Created before invalidateAll(), so the field is already set when a pass hands it to
        // rootLayout.
        clickCallback = new com.belroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Ignores both the view and sourceId, because the only callback here uses id 1; with no view
     * model set, the click does nothing. Any change that toggleExpanded() makes to the expanded
     * LiveData comes back through onFieldChange slot 0.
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
        // Snapshot and clear under the lock. Bits set by onFieldChange() or setViewModel() during this pass
        // are then kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every step of the pass uses the same view model.
        VideoDescBinding viewModel = this.mVideoDesc;
        // Stays null; it becomes the moreText value only when no expanded-related bit is dirty,
        // and in that case moreText is not written.
        String noText = null;
        LiveData<Video> videoData;
        Video video;
        boolean hasLiveBroadCast;
        String statusText;
        String dateText;
        boolean hasSubtitles;
        String countriesString;
        String audioInfo;
        String subsInfo;
        boolean hasVoices;
        boolean isExpanded;
        int maxLines;
        boolean notLive;
        // 0x17 covers expanded, video, view model and full rebind. Any of them needs the expanded
        // value, because the description choice made later depends on it.
        if ((dirtyFlags & 0x17L) != 0L) {
            MutableSafeLiveData expandedData;
            if (viewModel != null) {
                expandedData = viewModel.getExpanded();
            } else {
                expandedData = null;
            }
            // Registering slot 0 on every such pass moves the observer to the current view model's
            // LiveData, or drops it when there is none, so that onFieldChange keeps receiving
            // changes.
            updateLiveDataRegistration(0, expandedData);
            // safeUnbox turns a missing value into false, so with no view model or no value the
            // layout binds as collapsed.
            isExpanded = ViewDataBinding.safeUnbox(expandedData != null ? (Boolean) expandedData.getValue() : null);
            if ((dirtyFlags & 0x15L) != 0L) {
                dirtyFlags |= isExpanded ? 256L : 128L;
            }
            // Bit 14 (0x4000) or bit 13 (0x2000) tells the later fetch whether to call
            // getShortDescription() or getDescription(). Only one of the two is set per pass, so
            // only one getter runs.
            if ((dirtyFlags & 0x17L) != 0L) {
                if (isExpanded) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Example: isExpanded true gives maxLines 4 and false gives 100; the value reaches
            // moreText only under mask 0x15.
            if ((dirtyFlags & 0x15L) != 0L) {
                if (isExpanded) {
                    maxLines = 4;
                } else {
                    maxLines = 100;
                }
            } else {
                maxLines = 0;
            }
            // 0x16 covers video, view model and full rebind, so an expanded-only change (bit 0)
            // skips the Video-driven values below.
            long videoFlags = dirtyFlags & 0x16L;
            if (videoFlags != 0L) {
                if (viewModel != null) {
                    videoData = viewModel.getVideo();
                } else {
                    videoData = null;
                }
                // Same re-registration as slot 0, so Video changes keep reaching onFieldChange as
                // bit 1.
                updateLiveDataRegistration(1, videoData);
                if (videoData != null) {
                    video = videoData.getValue();
                } else {
                    video = null;
                }
                if (video != null) {
                    hasLiveBroadCast = video.hasLiveBroadCast();
                    // True only when getAudioInfo() returns a non-empty string; it controls the
                    // visibility of extraTextTwo and extraTextThree.
                    hasVoices = !video.getAudioInfo().isEmpty();
                    hasSubtitles = !video.getSubsInfo().isEmpty();
                    countriesString = video.getCountriesString();
                    audioInfo = video.getAudioInfo();
                    subsInfo = video.getSubsInfo();
                } else {
                    countriesString = null;
                    audioInfo = null;
                    subsInfo = null;
                    hasVoices = false;
                    hasLiveBroadCast = false;
                    hasSubtitles = false;
                }
                if (videoFlags != 0L) {
                    // Sets bits 16 and 12 (commentators, athletes) when hasLiveBroadCast() is
                    // true, and bits 15 and 11 (actors, directors) otherwise. The fetch below then
                    // calls only the two people getters this case needs.
                    dirtyFlags |= hasLiveBroadCast ? 70720L : 35360L;
                }
                notLive = !hasLiveBroadCast;
                // Each text picks one of two string resources by hasLiveBroadCast(), read through
                // the target view's resources.
                statusText = titleText.getResources().getString(hasLiveBroadCast ? 2131887273 : 2131887271);
                dateText = infoText.getResources().getString(hasLiveBroadCast ? 2131887272 : 2131887275);
            } else {
                video = null;
                videoData = null;
                statusText = null;
                dateText = null;
                countriesString = null;
                audioInfo = null;
                subsInfo = null;
                notLive = false;
                hasVoices = false;
                hasSubtitles = false;
                hasLiveBroadCast = false;
            }
        } else {
            // Nothing the pass cares about is dirty, so every derived value falls back to null or
            // false and no view below is written.
            video = null;
            videoData = null;
            statusText = null;
            dateText = null;
            countriesString = null;
            audioInfo = null;
            subsInfo = null;
            notLive = false;
            maxLines = 0;
            isExpanded = false;
            hasVoices = false;
            hasSubtitles = false;
            hasLiveBroadCast = false;
        }
        String description;
        String actorsOrCommentators;
        String athletes;
        String commentators;
        String shortDescription;
        String directorsOrAthletes;
        // 0x1f800 covers bits 11 to 16 set above. Bit 13 or 14 is set whenever any bit of 0x17 is
        // dirty, so an expanded-only change also enters here. In that case video and videoData are
        // fetched again, because the earlier stage left them null.
        if ((dirtyFlags & 0x1f800L) != 0L) {
            if (viewModel != null) {
                videoData = viewModel.getVideo();
            }
            updateLiveDataRegistration(1, videoData);
            if (videoData != null) {
                video = videoData.getValue();
            }
            // Each getter runs only when its bit was set. For example, a collapsed pass (bit 13)
            // fetches getDescription() and leaves shortDescription null.
            description = (0x2000L & dirtyFlags) != 0L && video != null ? video.getDescription() : null;
            actorsOrCommentators = (0x8000L & dirtyFlags) != 0L && video != null ? video.getActors() : null;
            athletes = (0x1000L & dirtyFlags) != 0L && video != null ? video.getAthletes() : null;
            commentators = (dirtyFlags & 0x10000L) != 0L && video != null ? video.getCommentators() : null;
            shortDescription = (dirtyFlags & 0x4000L) != 0L && video != null ? video.getShortDescription() : null;
            directorsOrAthletes = (dirtyFlags & 0x800L) != 0L && video != null ? video.getDirectors() : null;
        } else {
            description = null;
            directorsOrAthletes = null;
            actorsOrCommentators = null;
            athletes = null;
            commentators = null;
            shortDescription = null;
        }
        // Worked case: when hasLiveBroadCast() is true, bits 12 and 16 were set, so athletes and
        // commentators replace the unfetched directors and actors values; when it is false, the
        // getDirectors() and getActors() results stay. Without a video-related bit both are
        // cleared, and their views are not written.
        long videoFlags = dirtyFlags & 0x16L;
        if (videoFlags != 0L) {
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
        long expandedFlags = 0x17L & dirtyFlags;
        // Expanded shows shortDescription and collapsed shows the full description. The value is
        // null when nothing in 0x17 is dirty, and then moreText is left alone.
        String descriptionTextValue = expandedFlags != 0L ? isExpanded ? shortDescription : description : noText;
        // Bit 4 is set only by invalidateAll(), so the listener is attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            rootLayout.setOnClickListener(clickCallback);
        }
        // Subtitle and audio views follow hasSubtitles and hasVoices, while subtitleText and
        // ratingText are hidden when hasLiveBroadCast() is true.
        if (videoFlags != 0L) {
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
        // 0x15 leaves out bit 1, so a Video change alone keeps the current maxLines and
        // extraDivider visibility.
        if ((dirtyFlags & 0x15L) != 0L) {
            moreText.setMaxLines(maxLines);
            BindingAdapters.setVisible(extraDivider, isExpanded);
        }
        if (expandedFlags != 0L) {
            TextViewBindingAdapter.setText(moreText, descriptionTextValue);
        }
    }

    /**
     * True while any bit is waiting for a pass; executeBindings clears the field under the same
     * lock.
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
     * Replaces the bits rather than adding to them. Bit 4 is in every first-stage mask, so the
     * next pass rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot 0 (expanded LiveData) sets bit 0 and slot 1 (video LiveData) sets bit 1, and only
     * fieldId 0 marks a slot dirty. Any other slot or field id returns false, telling the caller
     * that no rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData videoData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData expandedData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setExpanded(@Nullable java.lang.Boolean Expanded) {
        // Only stores the value. No dirty bit is set, and executeBindings() reads the expanded state from the
        // view model, not from this field.
        this.mExpanded = Expanded;
    }

    /**
     * Sets bit 2, which is in every first-stage mask. The next pass therefore re-reads and
     * re-registers both LiveData values of the new view model, and requestRebind() schedules that
     * pass.
     */
    @Override
    public final void setVideoDesc(@Nullable com.belroro.mvvm.video.VideoDescBinding ViewModel) {
        this.mVideoDesc = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
