/*
 * Draws a 3×4 PIN keypad and turns taps into a PIN string of limited length, keeping an optional
 * digit indicator in step with it. The outer view group creates one inner key view per entry of
 * the fixed key list and registers itself as each key's click listener. Its measure pass sizes one
 * sample key, and its layout pass places all twelve keys on a centred grid. A key view draws
 * either a filled circle with its digit or a scaled icon. It reports a click to the group on
 * finger lift. The group's click handler edits the PIN, then notifies the callback and the
 * indicator.
 */
package com.belroro.widget.otp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.belroro.R
import com.belroro.extensions.applyEnabled
import kotlin.math.min

/**
 * Lets data binding set the pin length and the indicator through the attributes "ppi" and "pav",
 * which go to the setters below.
 */
@BindingMethods(
	value = [
		BindingMethod(type = PinPadView::class, attribute = "ppi", method = "setPinLength"),
		BindingMethod(type = PinPadView::class, attribute = "pav", method = "setIndicatorView"),
	]
)
class PinPadView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs, 0),
  View.OnClickListener {

	companion object {

	}

	data class KeyChar(
		val value: Char = 0.toChar(),
		val type: KeyCharType = KeyCharType.NUMBER,
	) {
		companion object {
			/**
			 * Same value as the default constructor; keys keep this until the group assigns them
			 * their real entry.
			 */
			val EMPTY = KeyChar(value = 0.toChar(), type = KeyCharType.NUMBER)
		}
	}

	enum class KeyCharType {
		NUMBER,
		FINGER,
		DELETE
	}

	inner class PinKeyView
	@JvmOverloads
	constructor(
		context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
	) : View(context, attrs, defStyleAttr, defStyleRes) {

		// Setting the key recomputes the drawing square, then asks for a new layout and a redraw,
		// so a key can be reassigned after it has been shown.
		var keyChar: KeyChar = KeyChar.EMPTY
			set(value) {
				field = value
				updateBounds()
				requestLayout()
				invalidate()
			}

		private val normalColor: Int
		private val pressedColor: Int
		// Upper limit, in pixels, for the key circle's side; both this view and the parent's
		// layout cap cells to it.
		val maxViewSizePx: Int
		private val textPaint: Paint
		private val circlePaint: Paint
		private val fingerIcon = VectorDrawableCompat.create(resources, R.drawable.vd_biometry, context.theme)
		private val deleteIcon = VectorDrawableCompat.create(resources, R.drawable.vd_backspace, context.theme)
		// Icons are fitted into the bounds shrunk by this fraction, that is into 60% of the
		// square.
		private val iconScale = 0.4f

		private val bounds = RectF()

		init {
			normalColor = ContextCompat.getColor(context, R.color.pad)
			pressedColor = ContextCompat.getColor(context, R.color.padLight)
			// The text colour, size and font come from a fixed text appearance style, not from the
			// layout attributes; the fallbacks are white and 48 px.
			maxViewSizePx = resources.getDimensionPixelSize(R.dimen.keyMaxSize)

			textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.DITHER_FLAG)
				.apply {
					textAlign = Paint.Align.CENTER
				}

			// настроим цвет и размеры
			val a = context.obtainStyledAttributes(
				R.style.TextAppearance_PinPadView_PinKeyView, R.styleable.PinKeyView
			)
			try {
				val textColor = a.getColor(R.styleable.PinKeyView_android_textColor, Color.WHITE)
				val textSize = a.getDimension(
					R.styleable.PinKeyView_android_textSize,
					48f
				)
				val textFont: Typeface? = a.getFont(R.styleable.PinKeyView_android_fontFamily)

				textPaint.textSize = textSize
				textPaint.color = textColor
				textPaint.typeface = textFont
			} finally {
				a.recycle()
			}

			circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
				color = normalColor
				style = Paint.Style.FILL_AND_STROKE
			}

			// Lets the layout editor preview a key with a digit.
			if (isInEditMode) {
				keyChar = KeyChar(value = '2', type = KeyCharType.NUMBER)
			}
		}

		private fun drawIcon(icon: VectorDrawableCompat?, canvas: Canvas) {
			val d = icon ?: return
			val b = bounds

			// Example: 100×100 bounds give at most 60×60; a 24×24 icon scales by 2.5 to 60×60 and
			// is shifted so its centre meets the bounds centre.
			val maxWidth: Float = b.width() * (1f - iconScale)
			val maxHeight: Float = b.height() * (1f - iconScale)
			val scale = min(maxWidth / d.intrinsicWidth, maxHeight / d.intrinsicHeight)

			val newW = (scale * d.intrinsicWidth).toInt()
			val newH = (scale * d.intrinsicHeight).toInt()
			val startX = b.centerX() - (newW / 2)
			val startY = b.centerY() - (newH / 2)

			d.setBounds(0, 0, newW, newH)
			// The canvas is moved to the icon's top-left corner because the drawable's own bounds
			// always start at 0,0.
			canvas.translate(startX, startY)
			d.draw(canvas)
		}

		private fun updateBounds() {
			val availableWidth = width - paddingLeft - paddingRight
			val availableHeight = height - paddingTop - paddingBottom
			// The square takes the smaller side of the content area, capped at maxViewSizePx, and
			// is centred in the area. Example: 200×150 content with a cap of 120 gives a 120
			// square with 40 px left and right and 15 px above and below.
			var size = availableWidth.coerceAtMost(availableHeight)
			if (size > maxViewSizePx) {
				size = maxViewSizePx
			}
			val borderSpaceX = (availableWidth - size) / 2f
			val borderSpaceY = (availableHeight - size) / 2f

			bounds.left = paddingLeft + borderSpaceX
			bounds.top = paddingTop + borderSpaceY
			bounds.right = bounds.left + size
			bounds.bottom = bounds.top + size
		}

		public override fun onDraw(canvas: Canvas) {
			super.onDraw(canvas)

			// Only number keys get the background circle; icon keys draw on the bare view.
			when (keyChar.type) {
				KeyCharType.FINGER -> drawIcon(fingerIcon, canvas)
				KeyCharType.DELETE -> drawIcon(deleteIcon, canvas)
				KeyCharType.NUMBER -> {
					val x: Float = bounds.centerX()
					val y: Float = bounds.centerY()

					// в центр, vertical align
					val textHeight = textPaint.descent() + textPaint.ascent()
					val textOffset = textHeight / 2f

					canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, circlePaint)
					canvas.drawText(keyChar.value.toString(), x, y - textOffset, textPaint)
				}
			}
		}

		public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
			// если задан явно - не лезем, не трогаем
			var minw = paddingLeft + paddingRight + suggestedMinimumWidth
			var minh = paddingTop + paddingBottom + suggestedMinimumHeight

			run {
				val w = paddingLeft + paddingRight + maxViewSizePx
				// The wanted size is at least padding plus the size cap, even when the suggested
				// minimum is smaller.
				if (minw < w) minw = w
			}

			run {
				val h = paddingTop + paddingBottom + maxViewSizePx
				if (minh < h) minh = h
			}

			// Both sides take the smaller wish, so the key asks for a square before the parent's
			// specs are applied.
			minw = min(minw, minh)
			minh = minw

			val w = resolveSize(minw, widthMeasureSpec)
			val h = resolveSize(minh, heightMeasureSpec)

			setMeasuredDimension(w, h)
		}

		override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
			super.onSizeChanged(w, h, oldw, oldh)
			updateBounds()
		}

		override fun onTouchEvent(event: MotionEvent): Boolean {
			when (event.action) {
				MotionEvent.ACTION_DOWN -> {
					// Consuming ACTION_DOWN is what makes the later ACTION_UP reach this view; the
					// pressed colour stays until performClick resets it.
					circlePaint.color = pressedColor
					invalidate()
					return true
				}

				MotionEvent.ACTION_UP -> performClick()
			}
			return false
		}

		override fun performClick(): Boolean {
			// The super call is what runs the click listener, so the parent's onClick fires on
			// finger lift.
			super.performClick()

			circlePaint.color = normalColor
			invalidate()
			return false
		}
	}

	interface Callback {
		fun onPinComplete(pinCode: String)
		fun onFingerPressed()
		fun onKeyPressed()
	}

	private val horizontalSpacing: Float
	private val verticalSpacing: Float
	// Twelve entries in row-major order for three columns; index i goes to row i / 3 and column i
	// % 3, so the last row holds finger, 0 and delete. Non-number keys carry a zero char.
	private val keyChars = listOf(
		KeyChar('1', KeyCharType.NUMBER),
		KeyChar('2', KeyCharType.NUMBER),
		KeyChar('3', KeyCharType.NUMBER),

		KeyChar('4', KeyCharType.NUMBER),
		KeyChar('5', KeyCharType.NUMBER),
		KeyChar('6', KeyCharType.NUMBER),

		KeyChar('7', KeyCharType.NUMBER),
		KeyChar('8', KeyCharType.NUMBER),
		KeyChar('9', KeyCharType.NUMBER),

		KeyChar(value = 0.toChar(), type = KeyCharType.FINGER),
		KeyChar('0', KeyCharType.NUMBER),
		KeyChar(value = 0.toChar(), type = KeyCharType.DELETE),
	)

	private var callback: Callback? = null
	// PIN length used by onClick; setPinLength replaces it, with null treated as 4.
	private var pinLength = 4
	var pin: String = ""
	var indicatorView: ViewProvider? = null

	init {
		val defKeySpacingX = resources.getDimension(R.dimen.keySpacingHorizontal)
		val defKeySpacingY = resources.getDimension(R.dimen.keySpacingVertical)

		val a = context.obtainStyledAttributes(attrs, R.styleable.PinPadView)
		try {
			horizontalSpacing = a.getDimension(R.styleable.PinPadView_keySpacingHorizontal, defKeySpacingX)
			verticalSpacing = a.getDimension(R.styleable.PinPadView_keySpacingVertical, defKeySpacingY)
		} finally {
			a.recycle()
		}

		for (keyChar in keyChars) {
			// Each key gets the group's attribute set, though it reads its look from its own fixed
			// style.
			val view = PinKeyView(context, attrs, 0, 0).apply {
				this.keyChar = keyChar
				isHapticFeedbackEnabled = true
				setOnClickListener(this@PinPadView)
			}
			addView(view)
		}
	}

	override fun onClick(view: View) {
		if (view !is PinKeyView) return

		view.apply {
			performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS)
		}
		val keyChar = view.keyChar

		// onKeyPressed fires for every key, before the key type is handled.
		callback?.apply {
			val digit = keyChar.value
			onKeyPressed()
		}

		when (keyChar.type) {
			KeyCharType.NUMBER -> {
				// Digits are appended until the length is reached, and onPinComplete fires once,
				// on the digit that fills it. Example, length 4: "123" plus "4" reports "1234"; a
				// further "5" clears the pin and the indicator and starts again with "5".
				if (pin.length < pinLength) {
					pin += keyChar.value
					indicatorView?.addDigit(keyChar.value)

					if (pin.length == pinLength) {
						callback?.onPinComplete(pin)
					}
				} else {
					pin = ""
					indicatorView?.clearDigits()

					pin += keyChar.value
					indicatorView?.addDigit(keyChar.value)
				}
			}

			KeyCharType.FINGER -> {
				callback?.onFingerPressed()
			}

			KeyCharType.DELETE -> {
				// Delete drops the last character and one indicator digit; on an empty pin it does
				// nothing.
				if (pin.isNotEmpty()) {
					pin = pin.substring(0, pin.lastIndex)
					indicatorView?.removeDigit()
				}
			}
		}
	}

	public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		// Layout runs only once all twelve keys exist.
		if (childCount != keyChars.size) return

		// посчитаем границы так, чтоб появились пробелы
		val width = right - left
		val height = bottom - top

		val availableWidth = width - paddingLeft - paddingRight
		// Cells share the width after two horizontal gaps and the height after three vertical
		// gaps. Example: 300 px width and 12 px gaps give (300 - 24) / 3 = 92 px per column.
		var rowItemWidth = availableWidth - horizontalSpacing * 2f
		rowItemWidth /= 3f

		val availableHeight = height - paddingTop - paddingBottom
		var columnItemHeight = availableHeight - verticalSpacing * 3f
		columnItemHeight /= 4f

		// немного месим ширины и высоты
		val maxSize = (getChildAt(0) as? PinKeyView)?.let { child ->
			child.maxViewSizePx.toFloat()
		} ?: 0f

		if (rowItemWidth > maxSize) rowItemWidth = maxSize
		if (columnItemHeight > maxSize) columnItemHeight = maxSize

		val keypadMinimalWidth = rowItemWidth * 3f + horizontalSpacing * 2f
		val keypadMinimalHeight = columnItemHeight * 4f + verticalSpacing * 3f

		// The grid is centred in the padded area; any space left over from the cap goes equally to
		// both sides.
		val startX = (availableWidth / 2f + paddingLeft) - keypadMinimalWidth / 2f
		val startY = (availableHeight / 2f + paddingTop) - keypadMinimalHeight / 2f

		// воткнём всё в таблицу
		val childCount = childCount
		for (i in 0 until childCount) {
			val colIdx = i % 3
			val rowIdx = i / 3

			val child = getChildAt(i)

			val leftBound = startX + colIdx * horizontalSpacing + colIdx * rowItemWidth
			val topBound = startY + rowIdx * verticalSpacing + rowIdx * columnItemHeight

			child.layout(
				leftBound.toInt(),
				topBound.toInt(),
				(leftBound + rowItemWidth).toInt(),
				(topBound + columnItemHeight).toInt()
			)
		}
	}

	public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		if (childCount != keyChars.size) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
			return
		}

		// Four horizontal and five vertical gaps are reserved around the three columns and four
		// rows when sizing.
		val horizontal = paddingRight + paddingLeft + 4f * horizontalSpacing
		val vertical = paddingBottom + paddingTop + 5f * verticalSpacing

		// найдём оптимальные ширину и высоту кнопки пэдика
		val cellWidth = (getSize(widthMeasureSpec) - horizontal) / 3f
		val cellHeight = (getSize(heightMeasureSpec) - vertical) / 4f

		// Only the first key is measured, with the parent's modes; its measured size stands for
		// all twelve keys when the pad's total size is built.
		val firstChild = getChildAt(0)
		firstChild.measure(
			makeMeasureSpec(cellWidth.toInt(), getMode(widthMeasureSpec)),
			makeMeasureSpec(cellHeight.toInt(), getMode(heightMeasureSpec)),
		)

		val singleKeyWidth = firstChild.measuredWidth
		val singleKeyHeight = firstChild.measuredHeight

		val keyPadWidth = horizontal + singleKeyWidth * 3
		val keyPadHeight = vertical + singleKeyHeight * 4

		val w = resolveSize(keyPadWidth.toInt(), widthMeasureSpec)
		val h = resolveSize(keyPadHeight.toInt(), heightMeasureSpec)

		setMeasuredDimension(w, h)
	}

	fun setPinPadCallback(callback: Callback) {
		this.callback = callback
	}

	fun setBioEnabled(isEnabled: Boolean) {
		// Looks for the first key of FINGER type among the children; if none is found, nothing is
		// changed.
		val biometricButton = (0 until childCount)
			.asSequence()
			.map { child -> getChildAt(child) }
			.filterIsInstance<PinKeyView>()
			.firstOrNull { view -> view.keyChar.type == KeyCharType.FINGER }

		biometricButton?.apply {
			applyEnabled(isEnabled)
		}
	}

	fun setIndicatorView(@IdRes id: Int) {
		// An id of 0 leaves the current indicator as it is. The lookup starts at rootView, and a
		// view that is not a ViewProvider sets the indicator to null.
		if (id != 0)
			indicatorView = rootView.findViewById<View>(id) as? ViewProvider
	}

	fun setPinLength(length: Int?) {
		// дожидаемся разметки
		if (ViewCompat.isLaidOut(this@PinPadView) && !isLayoutRequested) {
			pinLength = length ?: 4
			indicatorView?.setNumDigits(pinLength)
		} else {
			addOnLayoutChangeListener(
				object : OnLayoutChangeListener {
					override fun onLayoutChange(
						view: View, l: Int, t: Int, r: Int, b: Int,
						oldl: Int, oldt: Int, oldr: Int, oldb: Int
					) {
						view.removeOnLayoutChangeListener(this)

						pinLength = length ?: 4
						indicatorView?.setNumDigits(pinLength)
					}
				}
			)
		}
	}

	// Receives the digit changes made by onClick; setNumDigits comes from setPinLength.
	interface ViewProvider {
		fun removeDigit()
		fun addDigit(digit: Char)
		fun clearDigits()
		fun setNumDigits(digits: Int)
	}
}
