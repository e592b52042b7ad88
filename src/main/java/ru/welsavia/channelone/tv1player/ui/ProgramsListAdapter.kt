package ru.welsavia.channelone.tv1player.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.target.ImageViewTarget

import com.google.android.material.imageview.ShapeableImageView

import valvovia.programlist.HolderFocusListener
import valvovia.programlist.ProgramClickListener

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.hideView
import ru.welsavia.channelone.tv1player.util.showView

class ProgramsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var programs: List<Program> = emptyList()

    override fun getItemCount(): Int = programs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val programCard = inflater.inflate(R.layout.item_program, parent, false)
        return ViewHolder(programCard)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ViewHolder, so this cast holds.
        holder as ViewHolder
        val program = programs[position]

        val imageOverlay = holder.imageOverlay
        val unavailableOverlay = holder.unavailableOverlay
        val liveStream = holder.liveStream
        val programTitle = holder.programTitle
        val programTime = holder.programTime
        val programDuration = holder.programDuration

        val vod = program.vod
        // Available only when the vod has a non-empty URL; a null vod or an empty URL both count
        // as unavailable.
        val isAvailable = vod?.url.isNullOrEmpty().not()

        // Every branch sets the image overlay's visibility, so a recycled holder doesn't keep the
        // previous item's overlay.
        vod?.posterUrl?.let { url ->
            if (url.isNotEmpty()) {
                with(holder.coverImage.context) {
                    // Uses the app-wide Coil loader; enqueue is asynchronous, so the image arrives
                    // after binding returns.
                    val imageLoader = SingletonImageLoader.get(this)
                    val request = ImageRequest.Builder(this)
                        .data(url)
                        .target(ImageViewTarget(holder.coverImage))
                        .crossfade(ANIMATION_TIME)
                        .build()
                    imageLoader.enqueue(request)
                }
                imageOverlay.showView()
            } else {
                imageOverlay.hideView()
            }
        } ?: imageOverlay.hideView()

        programTitle.text = program.title
        TimeUtils.extractTime(program.startDtIso8601).let {
            programTime.text = it
        }
        programDuration.text = "${vod?.durationMinutes} мин"
        holder.title.text = vod?.name

        // Listeners are reassigned on every bind so a recycled view acts on the program now shown.
        holder.itemView.setOnClickListener(ProgramClickListener(isAvailable, program, 0))

        // Live items show the live badge instead of duration and start time; both branches set all
        // three views because holders are reused.
        if (vod?.isLive == true) {
            liveStream.showView()
            programDuration.hideView()
            programTime.hideView()
        } else {
            liveStream.hideView()
            programDuration.showView()
            programTime.showView()
        }

        // Live items are highlighted even without a URL; otherwise the title is dimmed and the
        // unavailable overlay shown.
        if (isAvailable || vod?.isLive == true) {
            programTitle.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.colorAccent
                )
            )
            unavailableOverlay.hideView()
        } else {
            programTitle.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.dimText
                )
            )
            unavailableOverlay.showView()
        }
        holder.itemView.onFocusChangeListener = HolderFocusListener(0, holder)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val coverImage: ShapeableImageView = itemView.findViewById(R.id.program_cover_image)
        val programTime: TextView = itemView.findViewById(R.id.render_period)
        val title: TextView = itemView.findViewById(R.id.program_title)
        val programDuration: TextView = itemView.findViewById(R.id.program_duration)
        val programTitle: TextView = itemView.findViewById(R.id.program_list_program_title)
        val badgeImage: ImageView = itemView.findViewById(R.id.badge_image)
        val unavailableOverlay: FrameLayout = itemView.findViewById(R.id.unavailable_overlay)
        val liveStream: LinearLayout = itemView.findViewById(R.id.live_stream)
        val posterImage: ShapeableImageView = itemView.findViewById(R.id.poster_image)
        val imageOverlay: View = itemView.findViewById(R.id.image_overlay)

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }

    companion object {
        /**
         * Crossfade duration in milliseconds.
         */
        private const val ANIMATION_TIME = 200
    }
}
