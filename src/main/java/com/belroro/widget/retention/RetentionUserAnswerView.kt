/*
 * Shows one poll answer as a checkable row whose inflated layout is data-bound back to this view,
 * with the view acting as the binding's own LifecycleOwner. setData pushes a new answer into the
 * LiveData the layout reads, and the layout's check box feeds setChecked, which stores the state
 * and notifies a weakly held listener. Attaching to a window moves the private lifecycle to
 * STARTED so the binding starts receiving values, and detaching destroys it.
 */
package com.belroro.widget.retention

import android.content.Context
import android.os.Parcelable
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.databinding.BindingMethods
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.belroro.R
import com.belroro.databinding.LiRetentionUserPollAnswerBinding
import com.belroro.extensions.inflate
import com.belroro.repositories.models.Question
import com.belroro.utils.MutableSafeLiveData
import com.belroro.widget.OnCheckedChangeCallback
import com.belroro.widget.OnCheckedChangeListener
import java.lang.ref.WeakReference

@BindingMethods()
class RetentionUserAnswerView(
    context: Context
) : FrameLayout(context), Checkable, OnCheckedChangeCallback, LifecycleOwner {
    /**
     * Drives the binding's observers; until the view is attached it stays below STARTED, so
     * LiveData values set earlier reach the layout only after attachment.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Held weakly so registering a listener does not keep it alive through this view; once the
     * listener is collected, state changes are still stored but nobody is told.
     */
    private var listenerRef: WeakReference<OnCheckedChangeListener>? = null
    private var checked: Boolean = false
    /**
     * Starts at Question.Answer.EMPTY so the layout has a value to bind before setData is first
     * called.
     */
    private var answerToShow: MutableSafeLiveData<Question.Answer> =
        MutableSafeLiveData(Question.Answer.EMPTY)

    val answer: MutableSafeLiveData<Question.Answer> get() = answerToShow

    init {
        this.inflate(R.layout.li_retention_user_poll_answer).let { answerView ->
            LiRetentionUserPollAnswerBinding.bind(answerView).also {
                // The layout's answerView variable is this view, so its expressions read answer
                // from here.
                it.answerView = this
                it.lifecycleOwner = this
                // Each tap on the check box goes through setChecked, so the stored state and the
                // listener follow the box; setChecked itself never updates the box.
                it.answerCheckBox.setOnCheckedChangeListener { _, isChecked -> setChecked(isChecked) }
            }
            addView(answerView)
        }
    }

    fun setData(answer: Question.Answer) {
        answerToShow.value = answer
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // The listener is called on every call, even when the value does not change, so
        // setChecked(true) twice notifies twice.
        listenerRef?.get()?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        listenerRef = if (listener != null) {
            WeakReference(listener)
        } else {
            null
        }
    }

    // Restoring the view state moves the view's own lifecycle to RESUMED
    override fun onRestoreInstanceState(state: Parcelable?) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Saving the view state moves the view's own lifecycle to paused
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        return super.onSaveInstanceState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.apply {
            // ON_CREATE then ON_START brings the registry to STARTED, the state at which the
            // binding's LiveData observers become active and the answer is drawn.
            handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    override fun onDetachedFromWindow() {
        // Moving to DESTROYED makes LiveData drop the observers tied to this lifecycle.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDetachedFromWindow()
    }
}
