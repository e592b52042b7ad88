/*
 * Shows a horizontal, remote-navigable list of recorded programs with a date title, a collapse
 * button and a return-to-live panel, and reports closing and return-to-live choices as VodState
 * events on VodStateBus. Program lists arrive through setPrograms into ProgramsListAdapter.
 * Scrolling rewrites the title from the dates of the visible items, and showing the view selects
 * the item matching pendingProgramId, or else the last one. D-pad keys are handled in
 * dispatchKeyEvent, which moves focus by adapter position and records the target in
 * pendingFocusPosition so the scroll and detach listeners can focus the item once its view exists.
 * updateLayoutForConfiguration picks which children are visible from vodMode and orientation, so
 * vodMode has to be set before it or setVisibility runs.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import valvovia.AttrIds
import ru.welsavia.channelone.tv1player.util.DeviceUtils
import androidx.core.content.res.ResourcesCompat
import ru.welsavia.channelone.tv1player.player.VodState
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.ui.listeners.VisibilityChangeListener
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.VodStateBus
import valvovia.SpacingItemDecoration

class RecordedBroadcastsView : ConstraintLayout {

    /**
     * Holds the program list that the scroll listener, selectItem and setVisibility read by index;
     * setPrograms replaces its contents.
     */
    private val adapter = ProgramsListAdapter()

    private val collapseButton: ConstraintLayout
    private val titleView: TextView
    private val expiredMessageView: TextView
    private val hintView: TextView
    private val vodDisabledView: View
    private val returnToLiveButton: View
    /**
     * Assigned once in the constructor; onScrolled reads the visible position range from it.
     */
    private val layoutManager: LinearLayoutManager?

    internal val recyclerView: RecyclerView

    // The parts the player fragment resets when a program is chosen or live resumes.
    internal val chipGroupView: View
        get() = collapseButton
    internal val labelOldFeaturesView: View
        get() = expiredMessageView
    internal val labelUnavailableFeaturesView: View
        get() = hintView
    internal val labelNoBroadcastsView: View
        get() = vodDisabledView

    /**
     * attributeSet, defStyleAttr and defStyleRes are kept so getAttributes can re-read the styled
     * attributes on every layout update, not only during construction.
     */
    private val attributeSet: AttributeSet?
    private val defStyleAttr: Int
    private val defStyleRes: Int
    /**
     * itemSpacing and firstItemSpacing are pixel sizes filled by getAttributes and passed to the
     * SpacingItemDecoration built in updateLayoutForConfiguration.
     */
    private var itemSpacing = 0
    private var firstItemSpacing = 0
    /**
     * A pixel size from getDimension, shared by the title and the expired-rights message.
     */
    private var titleTextSize = 0f
    /**
     * The decoration last added by updateLayoutForConfiguration, kept so the next call can remove
     * it before adding its replacement.
     */
    private var itemDecoration: SpacingItemDecoration? = null

    /**
     * Read by updateLayoutForConfiguration, setVisibility and dispatchKeyEvent only when they run,
     * so a new value changes nothing on screen until one of them is called.
     */
    var vodMode: Boolean = false
    /**
     * The program id to select the next time the view is shown; setVisibility clears it after that
     * attempt, whether or not a match was found.
     */
    var pendingProgramId: String? = null
    /**
     * Day number plus the full month name in Russian, with no year; every non-empty title is built
     * with it.
     */
    private val dateFormat = SimpleDateFormat("d MMMM", Locale("ru", "RU"))
    /**
     * The adapter position that should get focus once its item view exists; -1 means none. It is
     * cleared only by the scroll-idle handler or its posted retry, by the detach listener, or by
     * selectItem when the position is out of range.
     */
    internal var pendingFocusPosition = -1

    /**
     * The adapter position remembered when focus moves down to the collapse button, so that
     * pressing up returns there. It stays -1 until first saved and is only ever overwritten after
     * that.
     */
    private var savedItemPosition = -1
    /**
     * Receives true after each show, and false after each hide or back-key close.
     */
    private var visibilityListener: VisibilityChangeListener? = null

    /**
     * Builds the title, message and hint views and the list in code, and inflates the collapse
     * button and the return-to-live panel. A ConstraintSet then positions all of them. The default
     * style resource supplies the spacing and text-size attributes when the caller passes none.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = R.style.vtv_recorded_broadcasts_view
    ) : super(context, attrs, defStyleAttr, defStyleRes) {

        attributeSet = attrs
        this.defStyleAttr = defStyleAttr
        this.defStyleRes = defStyleRes

        // Must run before the title is sized below, because titleTextSize stays zero until it
        // does.
        getAttributes()
        // Together with the matching calls on the list, this lets children draw outside this
        // view's padding and bounds.
        setClipToPadding(false)
        setClipChildren(false)
        // Inflated without attaching, then given a generated id and added by hand; the cast throws
        // if the layout's root is not a ConstraintLayout.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.collapse_button_view, this, false)
        collapseButton = inflate as ConstraintLayout
        collapseButton.setId(generateViewId())
        addView(collapseButton)
        // Starts unfocusable so d-pad focus search skips it; dispatchKeyEvent makes it focusable
        // only while moving focus down to it.
        collapseButton.setFocusable(false)
        titleView = TextView(context)
        titleView.setId(View.generateViewId())
        // The unit is pixels, because titleTextSize comes from getDimension in pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        titleView.setTextColor(context.resources.getColor(android.R.color.white))
        titleView.typeface = ResourcesCompat.getFont(context, R.font.vtv_manrope_bold)

        expiredMessageView = TextView(context)
        expiredMessageView.setId(View.generateViewId())
        expiredMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        expiredMessageView.setTextColor(context.resources.getColor(android.R.color.white))
        expiredMessageView.typeface = ResourcesCompat.getFont(context, R.font.vtv_manrope_bold)
        expiredMessageView.text = "У передачи истекли\nправа для просмотра в записи"
        expiredMessageView.visibility = View.GONE

        hintView = TextView(context)
        hintView.setId(View.generateViewId())
        hintView.typeface = ResourcesCompat.getFont(context, R.font.vtv_manrope_regular)
        hintView.setTextSize(16F)
        hintView.setTextColor(context.resources.getColor(android.R.color.white))
        hintView.text = "Выберите другую или включите прямой эфир"
        hintView.visibility = View.GONE

        // The layout must contain return_to_live_button, or the non-null assertion below throws
        // during construction.
        vodDisabledView =
            LayoutInflater.from(context).inflate(R.layout.vod_disabled_view_portrait, this, false)
        vodDisabledView.visibility = View.GONE
        returnToLiveButton = vodDisabledView.findViewById<View>(R.id.return_to_live_button)!!
        // Emits ReturnToLive without hiding this view; any reaction is left to the bus's
        // collectors.
        returnToLiveButton.setOnClickListener {
            VodStateBus.events.tryEmit(VodState.ReturnToLive)
        }
        addView(titleView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val expiredMessageParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        expiredMessageView.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        addView(expiredMessageView, expiredMessageParams)
        addView(hintView)
        addView(vodDisabledView)

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        recyclerView = RecyclerView(context)
        recyclerView.setId(View.generateViewId())
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setClipToPadding(false)
        recyclerView.setClipChildren(false)
        // This decoration is held only by the RecyclerView. It is separate from the itemDecoration
        // field that updateLayoutForConfiguration swaps, so it stays attached alongside it.
        if (DeviceUtils.isTablet(getContext())) {
            recyclerView.addItemDecoration(SpacingItemDecoration(context, 20, 17))
        } else {
            recyclerView.addItemDecoration(SpacingItemDecoration(context, 14))
        }

        // Фокус сначала получают дочерние элементы списка
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
        // Runs before recyclerView is added as a child, with vodMode still false. It applies the
        // initial visibilities and installs the tracked spacing decoration; the ConstraintSet
        // cloned further down carries those visibilities forward.
        updateLayoutForConfiguration(context.resources.configuration)
        recyclerView.setLayoutParams(ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(recyclerView)

        // Добавляем обработчик скролла для обновления заголовка
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Completes a pending focus move once scrolling stops. The target is focused at once
            // if its holder is laid out; otherwise one retry is posted. pendingFocusPosition is
            // cleared only when focus is actually requested.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // При завершении скролла проверяем, есть ли pending фокус
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val focusPos = this@RecordedBroadcastsView.pendingFocusPosition
                    val rv = this@RecordedBroadcastsView.recyclerView
                    if (focusPos != -1) {
                        val viewHolder = rv.findViewHolderForAdapterPosition(focusPos)
                        if (viewHolder != null) {
                            viewHolder.itemView.requestFocus()
                            this@RecordedBroadcastsView.pendingFocusPosition = -1
                        } else {
                            // Если View ещё не создан, пробуем позже
                            rv.post {
                                val viewHolder = rv.findViewHolderForAdapterPosition(focusPos)
                                if (viewHolder != null) {
                                    viewHolder.itemView.requestFocus()
                                    this@RecordedBroadcastsView.pendingFocusPosition = -1
                                }
                            }
                        }
                    }
                }
            }

            // Runs on every scroll step. Example: items 4 to 7 are visible and all start on the
            // same day, so the set holds one date and the title is rebuilt from it. If item 7
            // starts on the next day, the set holds two dates and the title keeps its old text.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisiblePos = layoutManager?.findFirstVisibleItemPosition() ?: 0
                val lastVisiblePos = layoutManager?.findLastVisibleItemPosition() ?: 0

                // The layout manager returns NO_POSITION when no item is laid out, for example
                // when the list is empty.
                if (firstVisiblePos == RecyclerView.NO_POSITION || lastVisiblePos == RecyclerView.NO_POSITION) return

                // Собираем уникальные даты среди видимых элементов
                val dates = mutableSetOf<String>()

                // Reads adapter.programs directly, one entry per item position in the visible
                // range.
                for (i in firstVisiblePos..lastVisiblePos) {
                    val entry = adapter.programs[i]
                    val programDate = TimeUtils.extractDate(entry.start_dt_iso8601)
                    dates.add(programDate)
                }

                // Обновляем заголовок только если видимы элементы одного дня
                if (dates.size == 1) {
                    val newDate = dates.first()
                    if (titleView.getText() != newDate) {
                        setTitle(newDate)
                    }
                }
            }
        })

        // Добавляем обработчик для восстановления фокуса когда View удаляется
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // If the view being detached holds the pending position, focus is requested on it and
            // the pending position is cleared.
            override fun onChildViewDetachedFromWindow(view: View) {
                // Когда View отсоединяется, проверяем pending фокус
                val focusPos = this@RecordedBroadcastsView.pendingFocusPosition
                if (pendingFocusPosition != -1 && recyclerView.getChildAdapterPosition(view) == focusPos) {
                    view.requestFocus()
                    pendingFocusPosition = -1
                }
            }
        })

        // The side numbers are ConstraintSet constants (3 TOP, 4 BOTTOM, 6 START, 7 END), and id 0
        // is PARENT_ID. The title is centred horizontally between the parent top and the list top,
        // and a vertical bias of 1 keeps it 25dp above the list.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.connect(titleView.getId(), 6, 0, 6)
        constraintSet.connect(titleView.getId(), 7, 0, 7)
        constraintSet.connect(titleView.getId(), 3, 0, 3)
        constraintSet.connect(titleView.getId(), 4, recyclerView.getId(), 3)
        constraintSet.setMargin(titleView.getId(), 4, dpToPx(25))
        constraintSet.getConstraint(titleView.getId()).layout.verticalBias = 1.0f

        // The hint is centred horizontally 22dp above the list, and the expired-rights message
        // sits directly above the hint.
        constraintSet.connect(hintView.getId(), 6, 0, 6)
        constraintSet.connect(hintView.getId(), 7, 0, 7)
        constraintSet.connect(hintView.getId(), 4, recyclerView.getId(), 3)
        constraintSet.setMargin(hintView.getId(), 4, dpToPx(22))

        // Сообщение об истечении прав размещаем над подсказкой
        constraintSet.connect(expiredMessageView.getId(), 6, 0, 6)
        constraintSet.connect(expiredMessageView.getId(), 7, 0, 7)
        constraintSet.connect(expiredMessageView.getId(), 4, hintView.getId(), 3)

        // The list is pinned to the parent's top and both sides. In portrait it gets a 16dp top
        // margin and stays unbound at the bottom. In landscape it is also bound to the parent
        // bottom, which with wrap_content height centres it vertically.
        constraintSet.connect(recyclerView.getId(), 3, 0, 3)
        constraintSet.connect(recyclerView.getId(), 6, 0, 6)
        constraintSet.connect(recyclerView.getId(), 7, 0, 7)

        if (getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            constraintSet.setMargin(recyclerView.getId(), 3, dpToPx(16))
        } else {
            constraintSet.connect(recyclerView.getId(), 4, 0, 4)
        }
        // Tablets place the collapse button 66dp above the bottom and phones 9dp; both centre it
        // horizontally.
        if (DeviceUtils.isTablet(getContext())) {
            constraintSet.connect(collapseButton.getId(), 6, 0, 6)
            constraintSet.connect(collapseButton.getId(), 7, 0, 7)
            constraintSet.connect(collapseButton.getId(), 4, 0, 4)
            constraintSet.setMargin(collapseButton.getId(), 4, dpToPx(66))
        } else {
            constraintSet.connect(collapseButton.getId(), 4, 0, 4)
            constraintSet.setMargin(collapseButton.getId(), 4, dpToPx(9))
            constraintSet.connect(collapseButton.getId(), 6, 0, 6)
            constraintSet.connect(collapseButton.getId(), 7, 0, 7)
        }
        constraintSet.applyTo(this)
        setConstraintSet(null)
        requestLayout()

        // Регистрируем обработчик для кнопки сворачивания
        collapseButton.setOnClickListener {
            setVisibility(View.GONE)
            VodStateBus.events.tryEmit(VodState.VodListClosed)
        }
    }

    /**
     * Reads three dimensions from fixed indices of AttrIds.chipAttrs and falls back to the vod_*
     * dimension resources when an index has no value. It is called from the constructor and from
     * every updateLayoutForConfiguration. The TypedArray is recycled at the end, so it must not be
     * read after that.
     */
    private fun getAttributes() {
        val context = getContext()
        val typedArrayObtainStyledAttributes = context.obtainStyledAttributes(
            attributeSet, AttrIds.chipAttrs, defStyleAttr, defStyleRes
        )
        itemSpacing = typedArrayObtainStyledAttributes.getDimensionPixelSize(
            2, typedArrayObtainStyledAttributes.getResources()
                .getDimensionPixelSize(R.dimen.vod_item_spacing)
        )
        firstItemSpacing = typedArrayObtainStyledAttributes.getDimensionPixelSize(
            1, typedArrayObtainStyledAttributes.getResources()
                .getDimensionPixelSize(R.dimen.vod_first_item_spacing)
        )
        titleTextSize = typedArrayObtainStyledAttributes.getDimension(
            3, typedArrayObtainStyledAttributes.getResources()
                .getDimension(R.dimen.vod_title_text_size)
        )
        typedArrayObtainStyledAttributes.recycle()
    }

    /**
     * Expects a yyyy-MM-dd string such as TimeUtils.extractDate returns here. A date on today's
     * calendar day gets the today prefix, a date on yesterday gets the yesterday prefix, and any
     * other date shows day and month only. A string that fails to parse leaves an empty title.
     */
    private fun setTitle(dateString: String) {
        val parsedDate = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)
        } catch (e: Exception) {
            null
        }

        val now = Calendar.getInstance()
        val todayCal = now.clone() as Calendar
        val yesterdayCal = now.clone() as Calendar
        // Adding -1 to DAY_OF_YEAR rolls the year back as well. On the first day of a year,
        // yesterdayCal becomes the previous year's last day, and the YEAR check below still
        // matches it.
        yesterdayCal.add(Calendar.DAY_OF_YEAR, -1)

        // When parsing fails, recordCal keeps the current time and isToday comes out true, but the
        // parsedDate null check ignores both flags in that case.
        val recordCal = Calendar.getInstance()
        if (parsedDate != null) recordCal.time = parsedDate

        // Compares year and day of year in the default time zone and ignores the time of day.
        val isToday = todayCal[Calendar.YEAR] == recordCal[Calendar.YEAR] &&
                todayCal[Calendar.DAY_OF_YEAR] == recordCal[Calendar.DAY_OF_YEAR]

        val isYesterday = yesterdayCal[Calendar.YEAR] == recordCal[Calendar.YEAR] &&
                yesterdayCal[Calendar.DAY_OF_YEAR] == recordCal[Calendar.DAY_OF_YEAR]

        val formattedTitle = if (parsedDate != null) {
            when {
                isToday -> "Сегодня, ${dateFormat.format(parsedDate)}"
                isYesterday -> "Вчера, ${dateFormat.format(parsedDate)}"
                else -> dateFormat.format(parsedDate)
            }
        } else {
            ""
        }

        titleView.setText(formattedTitle)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // In VOD mode on portrait screens the list is hidden and only the return-to-live panel is
        // shown, so every key is left to default focus handling.
        if (vodMode && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return super.dispatchKeyEvent(event)
        }
        // Only key-down events are handled here. Key-ups, and keys not matched below, go to
        // default dispatch.
        val action = event.getAction()

        if (action == KeyEvent.ACTION_DOWN) {
            val keyCode = event.getKeyCode()
            val rv = recyclerView
            val currentFocus = rv.findFocus()
            val adapter = rv.getAdapter()
            val itemCount = if (adapter != null) adapter.getItemCount() else 0
            var currentPosition: Int
            // rv.findFocus returns null when focus is outside the list, and then the position is
            // NO_POSITION. Any exception from the lookup hands the key back to default dispatch.
            try {
                // Получаем текущую позицию элемента в адаптере, а не позицию дочернего view
                currentPosition = rv.getChildAdapterPosition(currentFocus)
            } catch (e: Exception) {
                e.printStackTrace()
                return super.dispatchKeyEvent(event)
            }

            // Обработка когда фокус на кнопке сворачивания
            val btn = collapseButton
            // While the collapse button holds focus, up returns to the list, and down, left and
            // right are consumed, so focus cannot move sideways or further down from the button.
            // Other keys fall through to the handling below.
            if (btn.hasFocus()) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Запрещаем фокусировку на кнопке
                        btn.setFocusable(false)

                        // Восстанавливаем последнюю сохраненную позицию или последний элемент
                        var targetPosition: Int
                        // Example: with 10 items, a saved 4 returns to item 4, while a saved 12 or
                        // -1 falls back to item 9. With an empty list the target is -1, and
                        // selectItem only clears pendingFocusPosition.
                        if (this.savedItemPosition >= 0 && this.savedItemPosition < itemCount) {
                            targetPosition = this.savedItemPosition
                        } else {
                            targetPosition = itemCount - 1
                        }

                        selectItem(targetPosition)
                        return true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN,
                    KeyEvent.KEYCODE_DPAD_LEFT,
                    KeyEvent.KEYCODE_DPAD_RIGHT -> return true
                }
            }

            when (keyCode) {
                // Consumed only while the list is visible; otherwise BACK goes to default
                // dispatch.
                KeyEvent.KEYCODE_BACK -> {
                    // Если список TV программ открыт, закрываем его вместе с его child view
                    if (rv.getVisibility() == View.VISIBLE) {
                        setVisibility(View.GONE)
                        // Отправляем событие для остановки воспроизведения
                        VodStateBus.events.tryEmit(VodState.VodListClosed)
                        visibilityListener?.onVisibilityChanged(false)
                        return true
                    }
                }

                // Every up press inside the list jumps to the last item rather than moving
                // relative to the current one.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Запрещаем фокусировку на кнопке сворачивания
                    btn.setFocusable(false)

                    // Выбираем последний элемент
                    selectLastItem()
                    return true
                }

                // The position is saved only when focus was on a list item, so a down press from
                // anywhere else keeps the earlier saved position.
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Переводим фокус на кнопку сворачивания
                    // Сохраняем позицию текущего элемента только если это действительно позиция в адаптере (Program)
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        this.savedItemPosition = currentPosition
                    }

                    // Разрешаем фокусировку на кнопке и устанавливаем фокус
                    btn.setFocusable(true)
                    btn.requestFocus()
                    return true
                }

                // With no focused item, left starts at position 0 and right starts at the last
                // item.
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (currentFocus == null) {
                        // Когда фокус null - выбираем первый элемент
                        val rv = this.recyclerView
                        val adapter = rv.getAdapter()
                        val itemCount = if (adapter != null) adapter.getItemCount() else 0
                        // Smooth-scrolls to position 0 and leaves focusing to the listeners if the
                        // holder is not laid out yet; with an empty list the key is simply
                        // consumed.
                        if (itemCount > 0) {
                            // Первый элемент в адаптере имеет позицию 0
                            val firstPosition = 0

                            // Скроллим к первому элементу
                            rv.smoothScrollToPosition(firstPosition)

                            // Устанавливаем pending фокус чтобы сфокусировать на новом элементе после скролла
                            pendingFocusPosition = firstPosition

                            // Пытаемся найти View и переместить фокус сразу, если View готов
                            val targetViewHolder =
                                rv.findViewHolderForAdapterPosition(firstPosition)
                            if (targetViewHolder != null) {
                                targetViewHolder.itemView.requestFocus()
                            }
                        }
                        return true
                    }
                    var newPosition: Int
                    var needScroll = false
                    // The step grows with the key's repeat count while it is held. Repeats 0 to 4
                    // move 1 item with a smooth scroll, 5 to 14 move 3, 15 to 29 move 7, and 30 or
                    // more move 15; the larger steps jump without animation. Example: from
                    // position 20 with repeat count 10 the target is 17, and from position 2 with
                    // repeat count 20, max clamps the target to 0.
                    if (event.getRepeatCount() < 5) {
                        newPosition = Math.max(currentPosition - 1, 0)
                        needScroll = true
                    } else if (event.getRepeatCount() < 15) {
                        newPosition = Math.max(currentPosition - 3, 0)
                    } else if (event.getRepeatCount() < 30) {
                        newPosition = Math.max(currentPosition - 7, 0)
                    } else {
                        newPosition = Math.max(currentPosition - 15, 0)
                    }
                    // При одиночном нажатии скроллим плавно, при удержании - мгновенно
                    if (newPosition >= 0) {
                        if (needScroll) {
                            rv.smoothScrollToPosition(newPosition)
                        } else {
                            rv.scrollToPosition(newPosition)
                        }
                        // Устанавливаем pending фокус — детектировать фокус после скролла
                        pendingFocusPosition = newPosition

                        // Пытаемся найти View и переместить фокус сразу, если View готов
                        val targetViewHolder = rv.findViewHolderForAdapterPosition(newPosition)
                        if (targetViewHolder != null) {
                            targetViewHolder.itemView.requestFocus()
                        }
                    }
                    return true
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (currentFocus == null) {
                        // Когда фокус null - выбираем последний элемент, если список не пуст
                        val rvAdapter = rv.getAdapter()
                        if ((if (rvAdapter != null) rvAdapter.getItemCount() else 0) > 0) {
                            selectLastItem()
                        }
                        return true
                    }
                    var newPosition: Int
                    var needScroll = false
                    // Uses the same repeat-count steps as left, clamped to the last index.
                    // Example: with 10 items, position 8 and repeat count 20, the target is
                    // min(15, 9) = 9.
                    if (event.getRepeatCount() < 5) {
                        newPosition = Math.min(currentPosition + 1, itemCount - 1)
                        needScroll = true
                    } else if (event.getRepeatCount() < 15) {
                        newPosition = Math.min(currentPosition + 3, itemCount - 1)
                    } else if (event.getRepeatCount() < 30) {
                        newPosition = Math.min(currentPosition + 7, itemCount - 1)
                    } else {
                        newPosition = Math.min(currentPosition + 15, itemCount - 1)
                    }
                    if (newPosition <= itemCount - 1) {
                        if (needScroll) {
                            rv.smoothScrollToPosition(newPosition)
                        } else {
                            rv.scrollToPosition(newPosition)
                        }
                        // Устанавливаем pending фокус — детектировать фокус после скролла
                        pendingFocusPosition = newPosition

                        // Пытаемся найти View и переместить фокус сразу, если View готов
                        val targetViewHolder = rv.findViewHolderForAdapterPosition(newPosition)
                        if (targetViewHolder != null) {
                            targetViewHolder.itemView.requestFocus()
                        }
                    }
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Scales by display density and truncates toward zero; for example, 25dp at density 2.75 is
     * 68.75 and becomes 68.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            getResources().displayMetrics
        ).toInt()
    }

    /**
     * For an empty adapter, lastPosition is -1, which selectItem treats as out of range.
     */
    private fun selectLastItem() {
        val rv = recyclerView
        val adapter = rv.getAdapter()
        val itemCount = if (adapter != null) adapter.getItemCount() else 0
        val lastPosition = itemCount - 1

        selectItem(lastPosition)
    }

    /**
     * Sets the title from the item's start date, marks the position as pending, jumps to it
     * without animation, and focuses the holder at once if it is already laid out; otherwise the
     * listeners focus it later. Out-of-range positions, including -1, only clear
     * pendingFocusPosition.
     */
    private fun selectItem(position: Int) {
        val rv = recyclerView
        val adapter = this.adapter
        if (position < 0 || position >= adapter.programs.size) {
            pendingFocusPosition = -1
            return
        }

        val entry = adapter.programs[position]
        val dateStr = entry.start_dt_iso8601
        val formattedDate = TimeUtils.extractDate(dateStr)

        setTitle(formattedDate)

        // Устанавливаем pending фокус
        pendingFocusPosition = position

        // Скроллим к элементу
        rv.scrollToPosition(position)

        // Пытаемся получить View сразу
        val viewHolder = rv.findViewHolderForAdapterPosition(position)
        if (viewHolder != null) {
            viewHolder.itemView.requestFocus()
        }

    }

    /**
     * Rebuilds the spacing decoration from freshly read attributes and reapplies child
     * visibilities and the list's constraints; a null configuration counts as not portrait. VOD in
     * portrait shows only the return-to-live panel. VOD otherwise shows the list with the
     * expired-rights message and hint. Plain portrait shows the list and collapse button, and
     * plain landscape adds the title.
     */
    fun updateLayoutForConfiguration(newConfig: Configuration?) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        val rv = this.recyclerView
        val rvId = rv.getId()
        // Сбрасываем нижнюю привязку списка
        val constraint: ConstraintSet.Constraint? = constraintSet.getConstraint(rvId)
        if (constraint != null) {
            // -1 clears the list's bottom links, so only the two branches below that connect it to
            // the parent bottom end up bound there.
            constraint.layout.bottomToTop = -1
            constraint.layout.bottomToBottom = -1
            constraint.layout.bottomMargin = 0
            constraint.layout.goneBottomMargin = Int.MIN_VALUE
        }
        getAttributes()
        // Removing the previous decoration before adding the new one keeps the spacing from
        // stacking across calls.
        if (itemDecoration != null) {
            rv.removeItemDecoration(itemDecoration!!)
        }
        itemDecoration = SpacingItemDecoration(
            Objects.requireNonNull<Context?>(getContext()), itemSpacing, firstItemSpacing
        )
        rv.addItemDecoration(itemDecoration!!)
        rv.invalidateItemDecorations()
        val portrait = newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT
        val useReturnMode = vodMode
        val title = titleView
        val disabledView = vodDisabledView
        val hint = hintView
        val expiredMessage = expiredMessageView
        val collapse = collapseButton

        if (useReturnMode && portrait) {
            constraintSet.setVisibility(title.getId(), View.GONE)
            constraintSet.setVisibility(collapse.getId(), View.GONE)
            constraintSet.setVisibility(rv.getId(), View.GONE)
            constraintSet.setVisibility(expiredMessage.getId(), View.GONE)
            constraintSet.setVisibility(hint.getId(), View.GONE)
            constraintSet.setVisibility(disabledView.getId(), View.VISIBLE)
            constraintSet.setMargin(rv.getId(), 3, dpToPx(16))
        } else if (useReturnMode) {
            constraintSet.setVisibility(title.getId(), View.GONE)
            constraintSet.setVisibility(collapse.getId(), View.GONE)
            constraintSet.setVisibility(rv.getId(), View.VISIBLE)
            constraintSet.setVisibility(expiredMessage.getId(), View.VISIBLE)
            constraintSet.setVisibility(hint.getId(), View.VISIBLE)
            constraintSet.setVisibility(disabledView.getId(), View.GONE)
            constraintSet.setMargin(rv.getId(), 3, 0)
            constraintSet.connect(rv.getId(), 4, 0, 4)
        } else if (portrait) {
            constraintSet.setVisibility(title.getId(), View.GONE)
            constraintSet.setVisibility(collapse.getId(), View.VISIBLE)
            constraintSet.setVisibility(rv.getId(), View.VISIBLE)
            constraintSet.setVisibility(expiredMessage.getId(), View.GONE)
            constraintSet.setVisibility(hint.getId(), View.GONE)
            constraintSet.setVisibility(disabledView.getId(), View.GONE)
            constraintSet.setMargin(rv.getId(), 3, dpToPx(16))
        } else {
            constraintSet.setVisibility(title.getId(), View.VISIBLE)
            constraintSet.setVisibility(collapse.getId(), View.VISIBLE)
            constraintSet.setVisibility(rv.getId(), View.VISIBLE)
            constraintSet.setVisibility(expiredMessage.getId(), View.GONE)
            constraintSet.setVisibility(hint.getId(), View.GONE)
            constraintSet.setVisibility(disabledView.getId(), View.GONE)
            constraintSet.setMargin(rv.getId(), 3, 0)
            constraintSet.connect(rv.getId(), 4, 0, 4)
        }
        constraintSet.applyTo(this)
        setConstraintSet(null)
        requestLayout()
        // Focus moves to the return-to-live button only when the panel is shown and this view is
        // visible, the same choice setVisibility makes on show.
        if (useReturnMode && portrait && getVisibility() == View.VISIBLE) {
            returnToLiveButton.requestFocus()
        }
    }

    /**
     * Only phones relayout on rotation; tablets keep the layout applied at construction.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (!DeviceUtils.isTablet(getContext())) {
            updateLayoutForConfiguration(newConfig)
        }
    }

    /**
     * Calls made while the view is visible are dropped, not deferred. Otherwise the whole list is
     * replaced and the title shows the date of the last entry; an empty list leaves the previous
     * title.
     */
    fun setPrograms(programs: List<Program>) {
        if (getVisibility() == View.VISIBLE) {
            return
        }
        adapter.programs = programs
        adapter.notifyDataSetChanged()
        if (programs.isNotEmpty()) {
            val mostRecentEntry = programs.last()
            val dateStr = TimeUtils.extractDate(mostRecentEntry.start_dt_iso8601)
            setTitle(dateStr)
        }
    }

    /**
     * Every call, whether showing or hiding, clears and disables focus on the collapse button. On
     * show, focus goes to the return-to-live button in portrait VOD mode. Otherwise the item whose
     * programId equals pendingProgramId is selected, or the last item if the id is blank or not
     * found. pendingProgramId is then cleared, and the listener hears true; on hide it hears
     * false.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        val btn = collapseButton
        btn.clearFocus()

        // Запрещаем фокусировку на кнопке сворачивания
        btn.setFocusable(false)

        if (visibility == VISIBLE) {
            if (vodMode && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                returnToLiveButton.requestFocus()
            } else {
                // Выбираем элемент после того как view видна
                val sid = pendingProgramId

                if (!sid.isNullOrBlank()) {
                    // Ищем программу по id
                    val selectedProgramPosition = adapter.programs
                        .indexOfFirst { it?.programId == sid }
                    if (selectedProgramPosition == -1) {
                        selectLastItem()
                    } else {
                        selectItem(selectedProgramPosition)
                    }

                } else {
                    selectLastItem()
                }
            }
            // Сбрасываем pendingProgramId после попытки выбора элемента
            pendingProgramId = null
            visibilityListener?.onVisibilityChanged(true)
        } else {
            visibilityListener?.onVisibilityChanged(false)
        }
    }

    /**
     * Устанавливает слушатель изменения видимости списка
     *
     * @param listener VisibilityChangeListener для получения событий видимости
     */
    fun setVisibilityChangeListener(listener: VisibilityChangeListener) {
        this.visibilityListener = listener
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
