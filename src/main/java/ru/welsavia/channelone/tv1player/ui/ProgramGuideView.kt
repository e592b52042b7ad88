/*
 * Shows a program list and, when a row is clicked, a detail card for that program in place of the
 * list. The adapter's click callback opens the card through showCard, which hides the list panel
 * and sets selectedProgram. The Watch button passes that program to onCardWatchClickListener, and
 * Close brings the list back through hideCard. updateCurrentProgram records the live program and,
 * only while the list is visible, moves the adapter's highlight by refreshing just the old and new
 * rows. scrollToProgram positions the list using the same adapter lookup and falls back to the
 * recorded current program.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import java.text.SimpleDateFormat
import java.util.Locale
import ru.welsavia.channelone.tv1player.epg.model.Program
import valvovia.ProgramGuideAdapter

class ProgramGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val programPanel: View
    private val programList: RecyclerView
    private val cardPanel: View
    private val cardPoster: ImageView
    private val cardTitle: TextView
    private val cardTime: TextView
    private val cardDescriptionTitle: TextView
    private val cardDescription: TextView
    private val cardWatchButton: View
    private val cardCloseButton: View

    private val layoutManager = LinearLayoutManager(context)
    /**
     * Formats epoch milliseconds as a 24-hour hour:minute string in the default locale, and is
     * shared by every card shown.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * The adapter's item callback is the only path into showCard in this class.
     */
    private val guideAdapter = ProgramGuideAdapter { cardModel ->
        showCard(cardModel) // Handle program item click.
    }

    /**
     * Set while the card is open and null once it closes; the Watch button reads it, so a click
     * with no card program does nothing.
     */
    internal var selectedProgram: Program? = null
    /**
     * Kept even while the card hides the list, so scrollToProgram can still fall back to it.
     */
    private var currentProgram: Program? = null
    private var scrollOnLayout = false

    init {
        LayoutInflater.from(context).inflate(R.layout.player_skin_program_guide, this, true)

        programPanel = findViewById<View>(R.id.program_guide_panel)!!
        programList = findViewById<RecyclerView>(R.id.program_guide_list)!!
        cardPanel = findViewById<View>(R.id.program_guide_card_panel)!!
        cardPoster = findViewById<ImageView>(R.id.program_guide_card_poster)!!
        cardTitle = findViewById<TextView>(R.id.program_guide_card_title)!!
        cardTime = findViewById<TextView>(R.id.program_guide_card_time)!!
        cardDescriptionTitle = findViewById<TextView>(R.id.program_guide_card_description_title)!!
        cardDescription = findViewById<TextView>(R.id.program_guide_card_description)!!
        cardWatchButton = findViewById<View>(R.id.program_guide_card_watch)!!
        cardCloseButton = findViewById<View>(R.id.program_guide_card_close)!!
        programList.layoutManager = layoutManager
        programList.adapter = guideAdapter
        programList.itemAnimator = null // Disable item change animations.

        cardCloseButton.setOnClickListener {
            hideCard()
            onCardCloseClickListener?.invoke()
        }

        cardWatchButton.setOnClickListener {
            selectedProgram?.also {
                onCardWatchClickListener?.invoke(it)
            }
        }
    }

    var onProgramClickListener: ((Program) -> Unit)? = null

    var onCardWatchClickListener: ((Program) -> Unit)? = null

    var onCardCloseClickListener: (() -> Unit)? = null

    /**
     * Outside clicks are clicks on this layout itself that no child consumed; passing null also
     * makes the layout non-clickable so those touches are not taken.
     */
    fun setOnOutsideClickListener(listener: (() -> Unit)?) {
        if (listener == null) {
            isClickable = false
            setOnClickListener(null)
        } else {
            isClickable = true
            setOnClickListener {
                listener.invoke()
            }
        }
    }

    /**
     * Updates the current program highlighted in the guide list.
     * @param selection Current program selection, or null if there is none.
     */
    fun updateCurrentProgram(selection: SelectionState?) {
        // Recorded before the visibility check, so the value stays current while the card is open.
        currentProgram = selection?.programEntry
        // Skip guide updates if the card is visible.
        if (programPanel.isVisible) {
            // Update the guide list.
            val oldSelection = guideAdapter.selection
            // The new selection is stored before the early return below, so the adapter holds it
            // even when no row is refreshed.
            guideAdapter.selection = selection
            if (oldSelection != null || selection != null) {
                if (oldSelection != null && selection != null) {
                    val isSameProgram = oldSelection.programEntry.programId == selection.programEntry.programId

                    // Timestamps are compared in whole seconds: 12345 ms and 12999 ms both give
                    // 12, so the same program within one second triggers no refresh.
                    val isSameTime = (oldSelection.timestamp / 1000) == (selection.timestamp / 1000)

                    if (isSameProgram && isSameTime) {
                        return
                    }
                }

                // Only the previously and newly highlighted rows are refreshed; an index of -1
                // means that program has no row.
                val prevIndex = guideAdapter.indexOfItem(oldSelection?.programEntry)
                if (prevIndex != -1) {
                    guideAdapter.notifyItemChanged(prevIndex)
                }
                val newIndex = guideAdapter.indexOfItem(selection?.programEntry)
                // Skipping an equal index avoids notifying the same row twice when the highlight
                // stays on one row.
                if (newIndex != -1 && newIndex != prevIndex) {
                    guideAdapter.notifyItemChanged(newIndex)
                }
            }
        }
    }

    /**
     * Shows a card for the provided program instead of the guide.
     */
    private fun showCard(program: Program) {
        selectedProgram = program
        programPanel.visibility = View.GONE
        cardPanel.visibility = View.VISIBLE
        // The card gets an opaque background, which hideCard sets back to transparent.
        setBackgroundResource(R.color.skin_background_color)
        cardTitle.text = program.title
        // An empty descriptions list leaves the description text blank.
        cardDescription.text = program.descriptions.firstOrNull()?.description.orEmpty()
        // Gives a range such as "20:00 – 21:30" in the device locale's digits. The period is in
        // seconds, the formatter takes milliseconds.
        cardTime.text =
            timeFormat.format(program.period.startTime * 1000L) + " – " + timeFormat.format(program.period.endTime * 1000L)
        // Moves focus to Watch so key navigation lands on the card rather than on the now-hidden
        // list.
        cardWatchButton.requestFocus()
    }

    private fun hideCard() {
        // Cleared first, so the close listener invoked after this, and any later Watch click, see
        // no selected program.
        selectedProgram = null
        cardPanel.isGone = true
        programPanel.isVisible = true
        setBackgroundColor(Color.TRANSPARENT)
        cardWatchButton.clearFocus()
        cardCloseButton.clearFocus()
    }

    fun scrollToProgram(program: Program?) {
        // With no items even the fallback position 0 would not exist, so nothing is scrolled.
        if (guideAdapter.itemCount == 0) {
            return
        }
        val index = guideAdapter.indexOfItem(program)
        val currentProgramIndex = guideAdapter.indexOfItem(currentProgram)
        // Prefers the requested program, then the recorded current program, then the top; for
        // example, a program missing from the list with the current one at index 5 scrolls to 5.
        val position = when {
            index != -1 -> index
            currentProgramIndex != -1 -> currentProgramIndex
            else -> 0
        }
        layoutManager.scrollToPositionWithOffset(position, 0)
        // Row views exist only after the next layout pass, so focusing the target row waits for
        // it.
        if (scrollOnLayout) {
            val listener = object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed on its first call so the focus request runs once per scroll.
                    v?.removeOnLayoutChangeListener(this)
                    layoutManager.findViewByPosition(position)?.requestFocus()
                    scrollOnLayout = false
                }
            }
            programList.addOnLayoutChangeListener(listener)
        }
    }

    companion object {
        const val SCROLL_OFFSET = 0
    }
}
