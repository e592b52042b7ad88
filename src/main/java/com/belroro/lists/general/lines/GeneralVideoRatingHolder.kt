/*
 * Shows a rating row by placing a RatingView, created in code, inside the bound layout's root.
 * Each bind builds a fresh view, and recycle stops the last one built by cancelling its coroutine
 * scope and moving its lifecycle to destroyed.
 */
package com.belroro.lists.general.lines

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.belroro.databinding.LiGeneralVideoRatingBinding
import com.belroro.lists.AbstractHolder
import com.belroro.repositories.models.GeneralRating
import com.belroro.widget.RatingView
import kotlinx.coroutines.cancel

class GeneralVideoRatingHolder
  (private val binding: LiGeneralVideoRatingBinding) : AbstractHolder<GeneralRating>(binding.root) {

  private var ratingView: RatingView? = null

  override fun bind(data: GeneralRating) {
    (binding.root as ViewGroup).apply {
      // Clearing the root first stops repeated binds from stacking several rating views inside one
      // row.
      removeAllViews()
      ratingView = RatingView(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      }
      addView(ratingView)
    }
  }

  override fun recycle() {
    // Only the view kept from the most recent bind is shut down here.
    ratingView?.apply {
      coroutineScope.cancel()
      lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
  }
}
