/*
 * Shows programs sorted by start time in a RecyclerView. Each row shows the start time, the title
 * and an optional play icon. The selected row alone also shows a progress bar and the minutes
 * left. submitList leaves rows untouched when ids and compared content match position by position;
 * otherwise it runs DiffUtil to send specific change notifications. Each bind reads selection,
 * focusable and playIconVisible, but setting them triggers no refresh by itself. A click looks up
 * the row's current adapter position in items and passes that program to onItemClick.
 */
package valvovia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.ui.SelectionState

/**
 * Адаптер программы передач с обновлениями через DiffUtil
 * Поддерживает состояние UI (выбранная передача, фокус, кнопка play)
 */
internal class ProgramGuideAdapter(
    private val onItemClick: (Program) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always sorted by period.startTime. Only submitList replaces it, and nothing changes it in
     * place.
     */
    private var items: List<Program> = emptyList()

    /**
     * Текущее состояние выбора — управляется снаружи и передаётся на onBindViewHolder.
     * Не хранится внутри ViewHolder.
     */
    var selection: SelectionState? = null
    /**
     * Applied to each row's itemView on bind. Rows already shown keep their old value until they
     * rebind.
     */
    var focusable: Boolean = false
    var playIconVisible: Boolean = false

    /** Возвращает индекс элемента или -1 */
    fun indexOfItem(item: Program?): Int {
        if (item == null) return -1
        // Matches by programId rather than by object, so a refreshed copy of the same program
        // still finds its row. If ids repeat, the first match wins.
        return items.indexOfFirst { it.programId == item.programId }
    }

    fun submitList(newItems: List<Program>) {
        val oldItems = items
        // Новые элементы сортируются перед сравнением
        val sortedNew = newItems.sortedWith(compareBy { it.period.startTime })
        // Quick path: если размеры равны и по индексам programId и контент совпадают — пропускаем DiffUtil

        if (
            oldItems.size == sortedNew.size &&
            oldItems.indices.all { i->
                oldItems[i].programId == sortedNew[i].programId && isSameContent(oldItems[i], sortedNew[i])
            }
        ) {
            // Swaps the list without any notify call. Changes to Program fields that isSameContent
            // does not check stay invisible until those rows rebind.
            items = sortedNew
            return
        }
        // calculateDiff runs synchronously on the calling thread, and its cost grows with both
        // list sizes.
        val diffResult = DiffUtil.calculateDiff(
            ProgramGuideDiffCallback(oldItems, sortedNew)
        )
        // items must be replaced before dispatching. The notify calls that follow can trigger
        // binds that read items at the new positions.
        items = sortedNew
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.player_skin_program_guide_item, parent, false)
        // viewType is ignored because there is only one row type.
        return ProgramGuideViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder creates every holder here as a
        // ProgramGuideViewHolder.
        val viewHolder = holder as ProgramGuideViewHolder
        val item = items[position]

        // Состояние захватывается один раз на весь биндинг
        val curSelection = selection
        val curFocusable = focusable
        val curPlayIconVisible = playIconVisible
        // itemTag is the selected program's id. bindPayload treats playbackPosition as
        // milliseconds.
        viewHolder.bindPayload(
            item = item,
            itemTag = curSelection?.programEntry?.programId,
            playbackPosition = curSelection?.timestamp,
            focusable = curFocusable,
            playIconVisible = curPlayIconVisible
        )
    }

    companion object {
        /**
         * Compares only the title, start, end and isVodEnabled. Differences in other Program
         * fields count as unchanged.
         */
        fun isSameContent(old: Program, new: Program): Boolean {
            return old.title == new.title &&
                    old.period.startTime == new.period.startTime &&
                    old.period.endTime == new.period.endTime &&
                    old.isVodEnabled == new.isVodEnabled
        }
    }

    /**
     * Treats items as the same when their programId matches, and their contents as the same when
     * isSameContent holds.
     */
    private class ProgramGuideDiffCallback(
        private val oldItems: List<Program>,
        private val newItems: List<Program>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.programId == newItem.programId
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return isSameContent(oldItems[oldItemPosition], newItems[newItemPosition])
        }
    }

    /**
     * Declared inner so that the click listener can read the adapter's current items.
     */
    inner class ProgramGuideViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val timeText: TextView =
            itemView.findViewById<TextView>(R.id.program_guide_item_time)!!
        private val titleText: TextView =
            itemView.findViewById<TextView>(R.id.program_guide_item_title)!!
        private val playIcon: ImageView =
            itemView.findViewById<ImageView>(R.id.program_guide_item_play)!!
        private val progressBar: ProgressBar =
            itemView.findViewById<ProgressBar>(R.id.program_guide_item_progress)!!
        private val remainingTimeText: TextView =
            itemView.findViewById<TextView>(R.id.program_guide_item_remaining_time)!!
        /**
         * Each holder has its own formatter. It formats in the default locale and time zone.
         */
        private val timeFormat = SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        )

        init {
            // Set once per holder, not on each bind. The position is read at click time, so a
            // recycled holder reports the program it currently shows.
            itemView.setOnClickListener {

                val position = bindingAdapterPosition
                // NO_POSITION occurs while the holder is being removed or before a pending data
                // change is laid out.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                val item = items[position]
                onItemClick(item)
            }
        }

        fun bindPayload(
            item: Program,
            itemTag: String?,
            playbackPosition: Long?,
            focusable: Boolean,
            playIconVisible: Boolean
        ) {
            itemView.isFocusable = focusable
            // Rows never take focus in touch mode, whatever focusable says.
            itemView.isFocusableInTouchMode = false

            // Время начала
            val start = item.period.startTime
            // startTime is in seconds, so it is multiplied into milliseconds for Date. For
            // example, 3600 is 01:00 UTC, shown in local time.
            timeText.text = timeFormat.format(Date(start * 1000L))

            // Название
            titleText.text = item.title

            // Иконка play (VOD) видна только при isVodEnabled и playIconVisible.
            playIcon.visibility =
                if (item.isVodEnabled && playIconVisible)
                    View.VISIBLE
                else
                    View.GONE

            val isSelected = item.programId == itemTag
            // Activated отмечает выбранный элемент
            itemView.isActivated = isSelected
            // Если элемент не выбран — скрываем элементы прогресса и выходим рано.
            if (!isSelected) {
                resetProgress()
                return
            }

            // Прогресс и оставшееся время обновляем ТОЛЬКО для выбранного элемента
            val startSec = start
            val endSec = item.period.endTime
            // Progress needs a positive start and an end after it. Otherwise the progress views
            // stay hidden.
            if (startSec > 0 && endSec > startSec) {
                // Clamped to the Int range because ProgressBar.max is an Int. A start of 1000 and
                // an end of 6400 give 5400.
                val durationLong64 = (endSec - startSec).coerceIn(0, Int.MAX_VALUE.toLong())
                val durationSec = durationLong64.toInt()

                // A missing timestamp counts as 0. The clamp below then pins it to the program
                // start, giving progress 0.
                val positionMs = playbackPosition ?: 0L
                val playerRelSec = positionMs / 1000L
                // Converts to seconds relative to the start, held within 0..duration. With the
                // numbers above, 2_500_000 ms gives 2500 - 1000 = 1500.
                val relativeLong64 = (playerRelSec - startSec).coerceIn(0, durationLong64)
                val relativeSec = relativeLong64.toInt()

                progressBar.max = durationSec
                progressBar.progress = relativeSec
                // With the numbers above: 6_400_000 - 2_500_000 = 3_900_000 ms left, and
                // (3_900_000 + 59_999) / 60_000 = 65, so the text reads "65 мин".
                remainingTimeText.text = formatRemaining(
                    startSec * 1000L,
                    endSec * 1000L,
                    positionMs,
                )
                // Visibility is set again because a previous bind of this recycled holder may have
                // hidden these views.
                progressBar.visibility = View.VISIBLE
                remainingTimeText.visibility = View.VISIBLE
            } else {
                resetProgress()
            }
        }

        /**
         * Time left until the end, in whole minutes rounded up, such as "25 мин". A position
         * outside the program counts as its start or its end.
         */
        private fun formatRemaining(startMs: Long, endMs: Long, positionMs: Long): String {
            val leftMs = endMs - positionMs.coerceIn(startMs, endMs)
            // 1 ms left gives (1 + 59_999) / 60_000 = 1. Exactly 60_000 ms also gives 1, and 0 ms
            // gives 0.
            return "${(leftMs + 59_999L) / 60_000L} мин"
        }

        /** Скрывает и сбрасывает элементы прогресса для переиспользуемого ViewHolder */
        private fun resetProgress() {
            progressBar.visibility = View.GONE
            progressBar.progress = 0
            progressBar.max = 0
            remainingTimeText.visibility = View.GONE
            remainingTimeText.text = ""
        }
    }
}
