/*
 * A linear group of checkable buttons that listens to each child's check changes and reports them
 * to one group listener as group id, child index and checked state. In radio mode a change
 * unchecks every other Checkable child while the child listeners are detached, then reattaches the
 * group to every callback child. In any other mode, changes are passed straight through. The group
 * and disabled-click listeners are held weakly. Disabling the group disables all its children and
 * turns touch-downs into disabled-click reports.
 */
package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
@BindingMethods(value = [BindingMethod(
    attribute = "onGroupChecked",
    type = CheckableButtonGroupView::class,
    method = "setOnCheckedChangeCallback",
), BindingMethod(
    attribute = "onDisabledClick",
    type = CheckableButtonGroupView::class,
    method = "setOnDisabledClickListener"
)])
class CheckableButtonGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), OnCheckedChangeListener {

    private var checkableType = CheckableType.RADIO
    /**
     * These are weak references: if nothing else keeps a listener alive it can be collected, and
     * its reports then stop without error.
     */
    private var groupCheckedListener: WeakReference<OnGroupCheckedListener>? = null
    private var disabledClickListener: WeakReference<OnDisabledClickListener>? = null

    init {
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                // Children added while disabled are not hooked here, and they get the group as
                // listener only through the single-argument addView below or the reattach in radio
                // mode.
                if (child is OnCheckedChangeCallback && child.isEnabled) {
                    child.setOnCheckedChangeListener(this@CheckableButtonGroupView)
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    override fun addView(child: View?) {
        super.addView(child)
        (child as? OnCheckedChangeCallback)?.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: FrameLayout, isChecked: Boolean) {
        // The index is -1 if the view is not a direct child, and for example a change on the third
        // child reports index 2.
        val index = children.indexOf(buttonView)
        if (checkableType == CheckableType.RADIO) {
            // Detaching first means no child holds this group as its listener while siblings are
            // unchecked, so those changes cannot re-enter this method.
            setListeners(null)

            (0 until childCount).forEach {
                getChildAt(it).takeIf { v -> v != buttonView && v is Checkable }?.apply {
                    (this as Checkable).isChecked = false
                }
            }

            // Unchecking a button is reported as well.
            groupCheckedListener?.get()?.onGroupChecked(id, index, isChecked)
            // Reattaches to every callback child, including disabled ones that the hierarchy
            // listener skipped.
            setListeners(this)
        } else {
            groupCheckedListener?.get()?.onGroupChecked(id, index, isChecked)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN && !isEnabled) {
            disabledClickListener?.get()?.onDisabledClick()
        }
        // Never intercepts, so touches still reach the children, and the ACTION_DOWN report is
        // only a side notice.
        return false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (0 until childCount).forEach {
            // Keeps the children in step with the group, so a disabled group's buttons are
            // disabled too.
            getChildAt(it).isEnabled = enabled
        }
    }

    private fun setListeners(listener: OnCheckedChangeListener?) {
        (0 until childCount).forEach {
            getChildAt(it).takeIf { v -> v is OnCheckedChangeCallback }?.apply {
                (this as OnCheckedChangeCallback).setOnCheckedChangeListener(listener)
            }
        }
    }

    fun setGroupType(type: CheckableType) {
        checkableType = type
    }

    fun setCheckedByResId(@IdRes id: Int) {
        (0 until childCount).forEach {
            // Checks every Checkable child carrying that id, and an id with no match does nothing.
            getChildAt(it).takeIf { v -> v.id == id && v is Checkable }?.apply {
                (this as Checkable).isChecked = true
            }
        }
    }

    fun setCheckedByPos(pos: Int) {
        // An out-of-range pos does nothing, and the child at pos must implement Checkable or the
        // cast throws.
        children.elementAtOrNull(pos)?.apply { (this as Checkable).isChecked = true }
    }

    fun setOnCheckedChangeCallback(listener: OnGroupCheckedListener) {
        this.groupCheckedListener = WeakReference(listener)
    }

    fun setOnDisabledClickListener(listener: OnDisabledClickListener) {
        this.disabledClickListener = WeakReference(listener)
    }

}
