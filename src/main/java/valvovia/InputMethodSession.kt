/*
 * Connects a view's text editing to the platform input method. Keyboard and input start/stop
 * requests become InputEvent entries in eventQueue, and a RunnableTask is handed to the
 * Choreographer executor only when none is pending. startInput stores the field value, options and
 * callbacks before queuing its event, and stopInput swaps in the stopped callbacks and drops the
 * cursor rect. updateImeState fills the cursor anchor updater under its lock, and updateState
 * clears that data again. updateState then picks one of three paths: a selection update, an input
 * restart, or a state refresh for each live connection.
 */
package valvovia

import android.view.Choreographer
import android.view.View

import androidx.compose.ui.platform.AndroidComposeView

import java.lang.ref.WeakReference
import androidx.compose.ui.text.TextRange
import valvovia.InputEvent
import androidx.compose.ui.text.TextMeasurer

class InputMethodSession(view: View, view1: AndroidComposeView) : TextInputHost {
    val view: View = view
    val viewHolder: CanvasWrapper = CanvasWrapper(view)
    var started = false
    /**
     * Pixel rectangle rounded from the last updateCursorRect call; stopInput sets it back to null.
     */
    var cursorRect: android.graphics.Rect? = null
    /**
     * While non-null, enqueueEvent only adds to the queue and schedules no further task.
     */
    var scheduledRunnable: RunnableTask? = null
    val executor = ChoreographerExecutor(1, Choreographer.getInstance())
    var onEditCommand: Function1<*, *> = InitialInputCallbacks.ON_EDIT_COMMAND
    var onImeAction: Function1<*, *> = InitialInputCallbacks.ON_IME_ACTION
    var textFieldValue = TextFieldValue("", TextRange.Zero)
    var imeOptions: ImeOptions = ImeOptions.DEFAULT
    /**
     * Connections are held weakly, so every loop over them skips entries whose referent is gone.
     */
    val connections = ArrayList<WeakReference<TextConnection>>()
    val inputMethodManager = lazy(LazyThreadSafetyMode.NONE, TaggedLambda(22, this))
    val stateSnapshot = CursorAnchorUpdater(view1, viewHolder)
    val eventQueue = MutableNodeList(arrayOfNulls<InputEvent>(16))

    /**
     * Events queue up in order, and a single scheduled task covers every event added before it
     * runs.
     */
    fun enqueueEvent(inputEvent: InputEvent) {
        eventQueue.add(inputEvent)
        if (scheduledRunnable == null) {
            val t = RunnableTask(24, this)
            executor.execute(t)
            scheduledRunnable = t
        }
    }

    override fun hideKeyboard() {
        enqueueEvent(InputEvent.HideKeyboard)
    }

    override fun showKeyboard() {
        enqueueEvent(InputEvent.ShowKeyboard)
    }

    override fun startInput(
        textFieldValue: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: MultiLambda,
        onImeAction: TextInputConnection
    ) {
        started = true
        this.textFieldValue = textFieldValue
        this.imeOptions = imeOptions
        this.onEditCommand = onEditCommand
        this.onImeAction = onImeAction
        enqueueEvent(InputEvent.StartInput)
    }

    override fun startInputFromFocus() {
        enqueueEvent(InputEvent.StartInput)
    }

    /**
     * Clearing the cursor rect here means a later updateCursorRect must run before any on-screen
     * request uses it again.
     */
    override fun stopInput() {
        started = false
        onEditCommand = StoppedInputCallbacks.ON_EDIT_COMMAND
        onImeAction = StoppedInputCallbacks.ON_IME_ACTION
        cursorRect = null
        enqueueEvent(InputEvent.StopInput)
    }

    override fun updateCursorRect(rect: Rect2) {
        cursorRect = android.graphics.Rect(
            FloatRounding.roundToInt(rect.left),
            FloatRounding.roundToInt(rect.top),
            FloatRounding.roundToInt(rect.right),
            FloatRounding.roundToInt(rect.bottom)
        )

        // The view is asked to bring the rect on screen only when no connection exists. It gets a
        // copy because requestRectangleOnScreen may offset the rectangle it receives while walking
        // up the view hierarchy.
        if (connections.isEmpty()) {
            val k = cursorRect
            if (k != null) {
                view.requestRectangleOnScreen(android.graphics.Rect(k))
            }
        }
    }

    override fun updateImeState(
        textFieldValue: TextFieldValue,
        textMeasurer: TextMeasurer,
        layoutResult: LayoutResult,
        matrixUpdater: MatrixUpdater,
        textBounds: Rect2,
        innerBounds: Rect2
    ) {
        val controller = stateSnapshot
        // Writing under the lock keeps these six fields consistent as a group, and sendUpdate runs
        // only when monitoring is on or an update was requested.
        synchronized(controller.lock) {
            controller.textFieldValue = textFieldValue
            controller.textMeasurer = textMeasurer
            controller.layoutResult = layoutResult
            controller.matrixUpdater = matrixUpdater
            controller.textBounds = textBounds
            controller.innerBounds = innerBounds
            if (controller.monitorEnabled || controller.updateRequested) {
                controller.sendUpdate()
            }
        }
    }

    override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        // Compared against the stored value before it is overwritten below; needUpdateSelection is
        // true when either the selection or the composition differs.
        val sameSelection = this.textFieldValue.selection == newValue.selection
        val needUpdateSelection = !(sameSelection && this.textFieldValue.composition == newValue.composition)
        this.textFieldValue = newValue
        val size = connections.size
        for (index in 0 until size) {
            connections[index].get()?.onValueChanged(newValue)
        }
        // Сбрасываем данные, по которым строится CursorAnchorInfo
        val controller = stateSnapshot
        // Layout data from the previous value no longer matches the new text, so it is cleared
        // until updateImeState supplies fresh data.
        synchronized(controller.lock) {
            controller.textFieldValue = null
            controller.textMeasurer = null
            controller.layoutResult = null
            controller.matrixUpdater = DefaultMatrixUpdaters.NONE
            controller.textBounds = null
            controller.innerBounds = null
        }

        if (oldValue == newValue) {
            if (needUpdateSelection) {
                val b1 = viewHolder
                val f = newValue.selection.min
                val e = newValue.selection.max
                // textFieldValue already equals newValue here, so the composition comes from the
                // new value, and -1 means no composition; selection 3..5 with no composition calls
                // updateSelection(view, 3, 5, -1, -1).
                val i4 = this.textFieldValue.composition?.min ?: -1
                val i5 = this.textFieldValue.composition?.max ?: -1
                b1.inputMethodManager.value.updateSelection(b1.view, f, e, i4, i5)
                return
            }
        } else {
            // Input restarts when the text changed, or when the selection stayed the same but the
            // composition changed; a null oldValue skips this and refreshes the connections
            // instead.
            if (oldValue != null && (oldValue.annotatedString.text != newValue.annotatedString.text ||
                        oldValue.selection == newValue.selection && oldValue.composition != newValue.composition)
            ) {
                val b12 = viewHolder
                b12.inputMethodManager.value.restartInput(b12.view)
                return
            }
            val size2 = connections.size
            for (index in 0 until size2) {
                connections[index].get()?.updateInputState(this.textFieldValue, viewHolder)
            }
        }
    }
}
