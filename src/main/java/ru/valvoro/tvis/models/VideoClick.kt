/*
 * Builds a VideoClick from an XML click element: type from the element name, Uri from its trimmed
 * text.
 */
package ru.valvoro.tvis.models

import android.net.Uri

import java.util.Locale

import org.w3c.dom.Node

class VideoClick(
    clickType: ClickType,
    val uri: Uri?
) {
    enum class ClickType {
        through,
        tracking,
        custom,
        nonlinearthrough
    }

    companion object {
        fun fromNode(node: Node): VideoClick {
            val uri = Uri.parse(node.textContent?.trim()?.toString())
            // Strips "Click" and lowercases, so "NonLinearClickThrough" becomes
            // "nonlinearthrough"; unknown names make valueOf throw.
            return VideoClick(
                ClickType.valueOf(node.nodeName.replace("Click", "").lowercase(Locale.ROOT)),
                uri
            )
        }
    }
}
