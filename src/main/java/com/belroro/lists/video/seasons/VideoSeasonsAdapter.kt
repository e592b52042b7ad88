/*
 * Adapts a list of Video items into VideoSeasonHolder rows. Each holder gets the download
 * repository, the fragment as lifecycle owner, and owner profile ids read once from the account
 * state at construction. Row clicks go to the base adapter's listener. Episode clicks go to
 * onEpisodeItemClickListener, which is injected into the holder on every bind.
 */
package com.belroro.lists.video.seasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiVideoSeasonBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.Video
import java.util.UUID

class VideoSeasonsAdapter
(
    onItemClickListener: OnItemClickListener<Video>,
    private val onEpisodeItemClickListener: OnItemClickListener<Episode>,
    private val downloadVideoRepository: DownloadVideoRepository,
    accountManager: AccountManager,
    private val lifecycleOwner: BaseFragment<*>
) : AbstractRecyclerAdapter<Video, AbstractHolder<Video>>(
    ITEM_COMPARATOR,
    onItemClickListener = onItemClickListener
) {
    companion object {
        /**
         * Rows match by id. Whole-object equality decides whether a matched row is rebound.
         */
        private val ITEM_COMPARATOR: DiffUtil.ItemCallback<Video> =
            object : DiffUtil.ItemCallback<Video>() {
                override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
                    return oldItem.id == newItem.id
                }
            }
    }

    // Shared by every holder this adapter creates. It holds at most one profile id.
    private var uuids: List<UUID> = listOf()

    init {
        // Read only once, so later account changes do not reach holders that already exist. With
        // no token info or profile id the list is empty, and series rows then turn off
        // downloading.
        uuids = accountManager.accountState.value.tokenInfo?.profileId?.let { listOf(it) } ?: listOf()
    }

    // Every holder comes from createItemHolder, so the cast holds. The listener is set before the
    // base bind runs.
    override fun onBindViewHolder(holder: AbstractHolder<Video>, position: Int) {
        (holder as VideoSeasonHolder).episodeListener = onEpisodeItemClickListener
        super.onBindViewHolder(holder, position)
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<Video> {
        return VideoSeasonHolder(
            LiVideoSeasonBinding.inflate(
                inflater,
                parent,
                false
            ), downloadVideoRepository, uuids, lifecycleOwner
        )
    }
}
