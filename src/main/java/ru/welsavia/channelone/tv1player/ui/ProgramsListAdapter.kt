/*
 * Binds EPG programs to list rows, showing each program's cover, title, start time, duration and
 * rating, and marking whether it can be played. The whole list lives in the programs field, which
 * onBindViewHolder reads by position. A row counts as available when its vod entry has a non-empty
 * stream URL. Clicking an available row emits a SelectedProgramChanged event on VodStateBus rather
 * than calling a listener. Covers load asynchronously through Coil's singleton image loader.
 */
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
import coil3.dispose
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.target.ImageViewTarget

import com.google.android.material.imageview.ShapeableImageView

import ru.welsavia.channelone.tv1player.player.VodState

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.VodStateBus
import ru.welsavia.channelone.tv1player.util.hideView
import ru.welsavia.channelone.tv1player.util.showView

class ProgramsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read directly by getItemCount and onBindViewHolder; nothing in this class notifies the
     * RecyclerView when the list is replaced.
     */
    var programs: List<Program> = emptyList()

    override fun getItemCount(): Int = programs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val programCard = inflater.inflate(R.layout.item_program, parent, false)
        return ViewHolder(programCard)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns this adapter's ViewHolder, so the cast holds.
        holder as ViewHolder
        val program = programs[position]

        val imageOverlay = holder.imageOverlay
        val unavailableOverlay = holder.unavailableOverlay
        val liveStream = holder.liveStream
        val programTitle = holder.programTitle
        val programTime = holder.programTime
        val programDuration = holder.programDuration

        val vod = program.vod
        // A null vod, a null URL or an empty URL each make the program unavailable; for example,
        // streamsApiVodUrl "" gives false.
        val isAvailable = vod?.streamsApiVodUrl.isNullOrEmpty().not()

        // A recycled holder drops the previous item's cover and any load still pending for it.
        holder.coverImage.dispose()
        holder.coverImage.setImageDrawable(null)
        // The cover overlay is shown only while a non-empty poster URL is loading. A null vod, a
        // null URL or an empty URL hide it.
        vod?.posterUrl?.let { url ->
            if (url.isNotEmpty()) {
                with(holder.coverImage.context) {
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
        TimeUtils.extractTime(program.start_dt_iso8601).let {
            programTime.text = it
        }
        // Duration is shown in minutes with a Russian suffix, so 45 becomes "45 мин". Without a
        // vod the text is cleared, so a recycled row keeps no old value.
        programDuration.text = vod?.let { "${it.duration} мин" } ?: ""
        // The rating goes into the view held as title (R.id.program_title), while the program's
        // own title goes into programTitle.
        holder.title.text = vod?.rating

        // Listeners are reassigned on every bind so a recycled view acts on the program now shown.
        // A click on an available program selects it for playback; the player fragment collects
        // the event. Unavailable rows ignore clicks.
        holder.itemView.setOnClickListener {
            if (isAvailable) VodStateBus.events.tryEmit(VodState.SelectedProgramChanged(program))
        }

        // A program in progress shows the live marker instead of its start time and duration. Both
        // branches set all three views because holders are reused.
        if (vod?.inProgress == true) {
            liveStream.showView()
            programDuration.hideView()
            programTime.hideView()
        } else {
            liveStream.hideView()
            programDuration.showView()
            programTime.showView()
        }

        // In-progress programs are drawn as available even without a stream URL, but their click
        // still depends on isAvailable alone.
        if (isAvailable || vod?.inProgress == true) {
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
        // The focused row is marked selected, so its selector shows which row D-pad keys act on.
        holder.itemView.setOnFocusChangeListener { view, hasFocus -> view.isSelected = hasFocus }
    }

    /**
     * Looks up every row view once at creation. The non-null assertions make a layout that lacks
     * any of these ids fail at inflation.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val coverImage: ShapeableImageView = itemView.findViewById<ShapeableImageView>(R.id.program_cover_image)!!
        val programTime: TextView = itemView.findViewById<TextView>(R.id.render_period)!!
        val title: TextView = itemView.findViewById<TextView>(R.id.program_title)!!
        val programDuration: TextView = itemView.findViewById<TextView>(R.id.program_duration)!!
        val programTitle: TextView = itemView.findViewById<TextView>(R.id.program_list_program_title)!!
        val badgeImage: ImageView = itemView.findViewById<ImageView>(R.id.badge_image)!!
        val unavailableOverlay: FrameLayout = itemView.findViewById<FrameLayout>(R.id.unavailable_overlay)!!
        val liveStream: LinearLayout = itemView.findViewById<LinearLayout>(R.id.live_stream)!!
        val posterImage: ShapeableImageView = itemView.findViewById<ShapeableImageView>(R.id.poster_image)!!
        val imageOverlay: View = itemView.findViewById<View>(R.id.image_overlay)!!

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }

    companion object {
        /**
         * Crossfade duration for cover images, in milliseconds.
         */
        private const val ANIMATION_TIME = 200
    }
}
