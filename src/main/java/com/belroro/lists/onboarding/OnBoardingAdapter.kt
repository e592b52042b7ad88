/*
 * Pages onboarding content, and each page is bound by an OnBoardingContentHolder that owns a video
 * player. The adapter remembers the holders it has bound. Whenever changeSelectedPosition emits,
 * it lets only the holder at the selected position play, and only while forceStopContent is false.
 * The view model serves as both the click listener and the video completion listener.
 */
package com.belroro.lists.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiOnboardingContentBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.mvvm.onboarding.OnBoardingViewModel
import com.belroro.repositories.models.OnBoarding
import com.belroro.utils.MutableSafeLiveData
import java.util.WeakHashMap

class OnBoardingAdapter(
        onItemClickListener: OnBoardingViewModel,
        private val onVideoCompletedListener: OnBoardingViewModel,
        private val lifecycleOwner: LifecycleOwner,
        private val forceStopContent: MutableSafeLiveData<Boolean>,
        changeSelectedPosition: MutableSafeLiveData<Int>
) : AbstractRecyclerAdapter<OnBoarding, AbstractHolder<OnBoarding>>(ITEM_COMPARATOR, onItemClickListener = onItemClickListener) {

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<OnBoarding>() {
            override fun areItemsTheSame(oldItem: OnBoarding, newItem: OnBoarding): Boolean = oldItem.id == newItem.id

            // This is reference identity: a new instance with the same id counts as changed, so
            // its row is rebound, and rebinding rebuilds the row's player.
            override fun areContentsTheSame(oldItem: OnBoarding, newItem: OnBoarding): Boolean = oldItem === newItem
        }
    }

    /**
     * Used as a weak set of bound holders: the value is never read, and holders the RecyclerView
     * lets go of can still be garbage collected.
     */
    private val holderPositions = WeakHashMap<OnBoardingContentHolder, Int>()

    init {
        changeSelectedPosition.observeForever {
            // With selection 2 and holders at positions 1, 2 and 3, only the holder at 2 plays. A
            // null forceStopContent value also keeps it stopped, because only false allows
            // playback.
            holderPositions.keys.forEach { holder ->
                holder.player?.setPlayWhenReady(holder.absoluteAdapterPosition == it && holder.forceStopContent.value == false)
            }
        }
    }

    override fun onBindViewHolder(holder: AbstractHolder<OnBoarding>, position: Int) {
        super.onBindViewHolder(holder, position)

        // The stored 0 is only a placeholder, since the position is read live from
        // absoluteAdapterPosition. The cast holds because createItemHolder only ever builds
        // OnBoardingContentHolder.
        holderPositions[holder as OnBoardingContentHolder] = 0
    }

    override fun getItemId(position: Int): Long = differ.currentList[position].id.toLong()

    override fun createItemHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): AbstractHolder<OnBoarding> {
        val binding = LiOnboardingContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OnBoardingContentHolder(binding, lifecycleOwner, onVideoCompletedListener, forceStopContent)
    }

    /**
     * The view type is the ordinal of the item's type; createItemHolder does not read it, so every
     * type gets the same holder.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].type.ordinal
}
