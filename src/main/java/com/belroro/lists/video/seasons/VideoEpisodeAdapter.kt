/*
 * Builds Episode rows whose holders show download state: each VideoEpisodeHolder gets the download
 * repository, the fragment as lifecycle owner and the profile ids known when the holder is
 * created. The profile list is refreshed from the account manager's profile events while the
 * fragment is active.
 */
package com.belroro.lists.video.seasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiVideoEpisodeBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.video.seasons.VideoSeasonsFragment
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.Episode
import java.util.UUID

class VideoEpisodeAdapter(
    onItemClickListener: OnItemClickListener<Episode>,
    private val downloadVideoRepository: DownloadVideoRepository,
    accountManager: AccountManager,
    private val lifecycleOwner: VideoSeasonsFragment
) : AbstractRecyclerAdapter<Episode, AbstractHolder<Episode>>(
    ITEM_COMPARATOR, onItemClickListener = onItemClickListener
) {

    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<Episode>() {
            // Episodes are matched by id and their contents by equality, so DiffUtil updates a row
            // in place when fields of the same episode change.
            override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean =
                oldItem == newItem
        }
    }

    private var profileIds: List<UUID> = listOf()

    init {
        accountManager.profilesChangeEvent.observe(lifecycleOwner){ profiles->
            profileIds = profiles.map { it.id }
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): VideoEpisodeHolder {
        Episode.EMPTY
        // profileIds is reassigned, not mutated, on profile events, so a holder keeps the list
        // from its creation time even after profiles change.
        return VideoEpisodeHolder(
            LiVideoEpisodeBinding.inflate(inflater, parent, false),
            downloadVideoRepository,
            profileIds,
            lifecycleOwner
        )
    }

    override fun getItemId(position: Int): Long = differ.currentList[position].id
}
