/*
 * Binds a History record and a GeneralVideoItemContinueHolder to a list row. The record fills the
 * title, thumbnail, progress bar, remaining-time text and season/episode line, and is also passed
 * to an included skeleton binding. The holder receives clicks and long clicks. setHistory sets
 * dirty bit 1 and setHolder sets bit 2, each followed by a rebind request; invalidateAll sets bit
 * 4, which both halves of executeBindings treat as changed. executeBindings takes and clears the
 * bits under the lock, updates only the views whose inputs changed, and finally runs the included
 * binding.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.belroro.lists.OnItemClickListenerBinding
import com.belroro.lists.general.lines.common.GeneralVideoItemContinueHolder
import com.belroro.repositories.models.History
import com.belroro.repositories.models.VideoType
import com.belroro.widget.binding.BindingAdapters
import com.belroro.widget.binding.BindingConverters
import com.google.android.material.card.MaterialCardView

/**
 * Views come from the slot array filled by mapBindings. Slots 5 to 8 go to the base class, and the
 * remaining slots are read in init.
 */
open class LiGeneralVideoItemContinueBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : LiGeneralVideoItemContinueBinding(
    component,
    view,
    bindings[7] as FrameLayout?,
    bindings[5] as TextView?,
    bindings[8] as ProgressBar?,
    bindings[6] as TextView?
) {
    /**
     * Each listener object is created on first use and then reused; executeBindings only replaces
     * the holder stored inside it.
     */
    var holderClickListener: OnClickListenerImpl? = null
    var holderLongClickListener: OnLongClickListenerImpl? = null
    /**
     * Bit set of pending changes: 1 for history, 2 for holder, 4 for full invalidation. It starts
     * with every bit set, but init's call to invalidateAll replaces that with 4.
     */
    var dirtyFlags = -1L
    /**
     * Binding of the included skeleton layout from slot 9. It receives the same History and is
     * invalidated, checked and executed together with this binding.
     */
    val element: LiGeneralVideoItemContinueSkeletonBinding?
    val constraintLayout: ConstraintLayout
    val appCompatImageView: AppCompatImageView
    val clickableView: View
    val textView: TextView

    companion object {
        /**
         * There are 11 binding slots in all; the root at index 0 includes one layout, whose
         * binding is stored in slot 9.
         */
        @JvmField
        val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)

        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            val layouts = arrayOf("li_general_video_item_continue_skeleton")
            includedLayouts.setIncludes(0, layouts, intArrayOf(9), intArrayOf(2131558542))
            viewsWithIds = SparseIntArray()
            // One view is located by its id rather than by a binding tag and goes to slot 10,
            // which init reads as a MaterialCardView.
            viewsWithIds.put(2131362527, 10)
        }
    }

    /**
     * mapBindings walks the view tree and fills the 11-slot array that the private constructor
     * reads.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 11, includedLayouts, viewsWithIds)
    )

    init {
        val cardView = bindings[10] as MaterialCardView?
        frameLayout.tag = null
        titleView.tag = null
        element = bindings[9] as LiGeneralVideoItemContinueSkeletonBinding?
        if (element != null) {
            setContainedBinding(element)
        }
        (bindings[0] as FrameLayout).tag = null
        constraintLayout = bindings[1] as ConstraintLayout
        constraintLayout.tag = null
        appCompatImageView = bindings[2] as AppCompatImageView
        appCompatImageView.tag = null
        clickableView = bindings[3] as View
        clickableView.tag = null
        textView = bindings[4] as TextView
        textView.tag = null
        progressBar.tag = null
        subtitleView.tag = null
        setRootTag(view)
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll()
    }

    final override fun executeBindings() {
        // The dirty bits are read and cleared under the lock. A setter that runs during this pass
        // therefore sets its bit for the next pass, and the change is not lost.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val data = this.mHistory
        val holder = this.mHolder
        // Bit 1 or bit 4 means the history changed or everything was invalidated. Example: after
        // setHistory alone, flags is 1, so dataFlags is 1 and holderFlags (flags and 6) is 0, and
        // the listeners are left untouched.
        val dataFlags = 5L and flags
        val seasonNumber: Int
        val progress: Int
        val progressText: String?
        val thumbnailUrl: String?
        val parentContentTitle: String?
        val empty: Boolean
        val contentVisible: Boolean
        val remainingVisible: Boolean
        val episodeNumber: Int
        val notMovie: Boolean
        if (dataFlags != 0L) {
            val duration: Double
            val parentContentType: VideoType?
            val finished: Boolean
            val contentEmpty: Boolean
            val progressPercent: Double
            if (data != null) {
                thumbnailUrl = data.thumbnailUrl
                episodeNumber = data.episodeNumber
                duration = data.duration
                parentContentType = data.parentContentType
                seasonNumber = data.seasonNumber
                progressPercent = data.progressPercent
                parentContentTitle = data.parentContentTitle
                finished = data.isFinished()
                contentEmpty = data.isEmpty
                empty = data.isEmpty
            } else {
                duration = 0.0
                progressPercent = 0.0
                thumbnailUrl = null
                episodeNumber = 0
                parentContentType = null
                seasonNumber = 0
                parentContentTitle = null
                finished = false
                contentEmpty = false
                empty = false
            }
            notMovie = parentContentType != VideoType.MOVIE
            // Truncates toward zero; for example, 42.9 percent shows as 42 on the bar.
            progress = progressPercent.toInt()
            progressText = BindingConverters.formatRemainingDuration(progressPercent, duration)
            // The content block is shown only for a non-empty record, and the remaining-time text
            // only while the record is not finished.
            contentVisible = !contentEmpty
            remainingVisible = !finished
        } else {
            progress = 0
            progressText = null
            remainingVisible = false
            episodeNumber = 0
            contentVisible = false
            notMovie = false
            parentContentTitle = null
            seasonNumber = 0
            thumbnailUrl = null
            empty = false
        }
        // Bit 2 or bit 4 means the holder changed or everything was invalidated.
        val holderFlags = flags and 6L
        var clickListener: OnClickListenerImpl?
        var longClickListener: OnLongClickListenerImpl?
        if (holderFlags != 0L && holder != null) {
            clickListener = holderClickListener
            if (clickListener == null) {
                clickListener = OnClickListenerImpl()
                holderClickListener = clickListener
            }
            clickListener.value = holder as GeneralVideoItemContinueHolder
            longClickListener = holderLongClickListener
            if (longClickListener == null) {
                longClickListener = OnLongClickListenerImpl()
                holderLongClickListener = longClickListener
            }
            longClickListener.value = holder as GeneralVideoItemContinueHolder
        } else {
            clickListener = null
            longClickListener = null
        }
        // The row root and clickableView share the click listener; only clickableView gets the
        // long-click listener.
        if (holderFlags != 0L) {
            frameLayout.setOnClickListener(clickListener)
            clickableView.setOnClickListener(clickListener)
            clickableView.setOnLongClickListener(longClickListener)
        }
        if (dataFlags != 0L) {
            TextViewBindingAdapter.setText(titleView, parentContentTitle)
            // Passes the same history to the skeleton binding, which executes at the end through
            // executeBindingsOn.
            element!!.setHistory(data)
            BindingAdapters.setVisible(constraintLayout, contentVisible)
            val imageView = appCompatImageView
            // The size and placeholder come from a dimension and a drawable resource, and the
            // empty flag comes from the record.
            BindingAdapters.loadImage(
                imageView, thumbnailUrl, imageView.resources.getDimension(2131165341),
                AppCompatResources.getDrawable(appCompatImageView.context, 2131230875), null, empty
            )
            TextViewBindingAdapter.setText(textView, progressText)
            BindingAdapters.setVisible(textView, remainingVisible)
            progressBar.progress = progress
            BindingAdapters.setVisible(this.subtitleView, notMovie)
            val episodeView = this.subtitleView
            val episodeText: String
            // Without a season only the episode number is shown
            if (seasonNumber == 0) {
                val string = episodeView.resources.getString(2131887289)
                // Example: season 0, episode 5 uses the one-argument string with 5; season 2,
                // episode 5 uses the two-argument string with 2, then 5.
                episodeText = String.format(string, episodeNumber)
            } else {
                val string = episodeView.resources.getString(2131887288)
                episodeText = String.format(string, seasonNumber, episodeNumber)
            }
            episodeView.text = episodeText
        }
        // Runs after this binding's own updates, so the skeleton sees the history set above.
        executeBindingsOn(element)
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // The binding also counts as pending when only the included skeleton has work left.
        if (element!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        // Invalidates the skeleton as well, so both bindings rebind together.
        element!!.invalidateAll()
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // No observable fields or LiveData are registered here, so a field change never marks this
        // binding dirty.
        return false
    }

    final override fun setHolder(binding: OnItemClickListenerBinding?) {
        // A value of any other OnItemClickListenerBinding type fails this cast with a
        // ClassCastException.
        mHolder = binding as GeneralVideoItemContinueHolder?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    final override fun setHistory(history: History?) {
        this.mHistory = history
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    /**
     * Forwards clicks to the stored holder; executeBindings assigns value before attaching the
     * listener.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        var value: GeneralVideoItemContinueHolder? = null

        final override fun onClick(view: View) {
            value!!.onClick(view)
        }
    }

    open class OnLongClickListenerImpl : View.OnLongClickListener {
        var value: GeneralVideoItemContinueHolder? = null

        /**
         * Always returns true, so the long click counts as handled.
         */
        final override fun onLongClick(view: View): Boolean {
            value!!.onLongClick(view)
            return true
        }
    }
}
