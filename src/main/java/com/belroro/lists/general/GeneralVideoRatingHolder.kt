/*
 * Shows a rating row by building a fresh RatingView on each bind and tearing that view down on
 * recycle.
 */
package com.belroro.lists.general

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.belroro.databinding.LiGeneralVideoRatingBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralRating
import com.belroro.widget.RatingView
import kotlinx.coroutines.cancel

class GeneralVideoRatingHolder(val binding: LiGeneralVideoRatingBinding) :
    AbstractHolder<GeneralRating>(binding.root) {

    private var ratingView: RatingView? = null

    /**
     * Each bind clears the root first, so only the newest RatingView stays attached; the model
     * itself is not read here.
     */
    override fun bind(model: GeneralRating) {
        (binding.root as ViewGroup).removeAllViews()
        ratingView = RatingView(binding.root.context).apply {
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

       (binding.root as ViewGroup).addView(ratingView)
    }

    /**
     * Cancels the current view's coroutine scope and moves its lifecycle to destroyed; nothing
     * happens if bind never ran.
     */
    override fun recycle() {
        ratingView?.let {
            it.coroutineScope.cancel()
            it.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }
}
