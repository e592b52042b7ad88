/*
 * Builds a title-less dialog anchored to the bottom with a message and one button. createDialog
 * inflates a layout, fills its text view and button, and wires the button to run onButtonClick and
 * then dismiss the dialog.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.appsflyer.R

internal class WarningDialogBuilder(
    val context: Context,
    val text: String,
    val button: String,
) {
    /**
     * Read when the button is clicked, not at creation, so it may be assigned after createDialog.
     */
    var onButtonClick: (() -> Unit)? = null

    fun createDialog(): Dialog {
        val dialog = Dialog(context)
        val li = LayoutInflater.from(context)

        (li.inflate(2131558617, null) as LinearLayout).apply view@{
            dialog.apply {
                // Must come before setContentView, since Android rejects window feature requests
                // once content is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(this@view)
                // Null-checked lookups skip a view that the layout lacks instead of throwing.
                this@view.findViewById<TextView?>(R.id.text)?.text = text
                this@view.findViewById<Button?>(2131361932)?.apply {
                    this.text = button
                    setOnClickListener { onButtonClick?.invoke(); dialog.dismiss() }
                }
                window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            }.window?.attributes = dialog.window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        return dialog
    }
}
