/*
 * Shows the head of one host's dialog queue and removes it on cancel. The queue lives in a
 * DialogHostViewModel keyed by hostKey and fed from DialogController. Cancelling runs
 * dismissAction and rewrites the queue so the next entry becomes the head, and prettyPrint formats
 * the queue for the debug log.
 */
package com.belroro.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update

@Composable
fun DialogHost(
    hostKey: String
) {
    // Keying by hostKey gives each host its own ViewModel, built with that key through the
    // assisted factory.
    val model =
        hiltViewModel<
                DialogHostViewModel,
                DialogHostViewModel.Factory,
            >(
            key = hostKey,
        ) {
            it.create(hostKey)
        }
    val dialogQueueState = model.dialogQueue.collectAsStateWithLifecycle()
    // Only the head is shown, and later entries wait until it leaves the queue.
    val dialogShow = dialogQueueState.value.firstOrNull() as? DialogShow

    DialogController.log("dialogQueue at the DialogHost $hostKey is ${dialogQueueState.value.prettyPrint()}")

    key(dialogShow?.id) {
        if (dialogShow != null) {
            // Entries with another id stay. An entry with this id goes at index 0 and elsewhere
            // stays only if its class is not DialogShow, so for example [A, B, A] of DialogShows
            // becomes [B].
            renderDialog(
                data = dialogShow,
                onDialogCancel = {
                    dialogShow.dismissAction?.invoke()
                    model.mutableDialogQueue.update { events ->
                        return@update events.filterIndexed { i, dialog ->
                            if (dialog.id != dialogShow.id) return@filterIndexed true else return@filterIndexed i != 0 && dialog::class.java != DialogShow::class.java
                        }
                    }
                },
            )
        }
    }
}

// Breaks toString() output into lines, indenting by four spaces per bracket nesting level.
private fun Any.prettyPrint(): String {
    var indentLevel = 0
    val text = toString()
    val builder = StringBuilder(text.length)
    var index = 0
    while (index < text.length) {
        val char = text[index]
        when (char) {
            '(', '[', '{' -> {
                indentLevel++
                builder.append(char)
                builder.append('\n')
                builder.append("".padStart(indentLevel * 4, ' '))
            }

            ')', ']', '}' -> {
                indentLevel--
                builder.append('\n')
                builder.append("".padStart(indentLevel * 4, ' '))
                builder.append(char)
            }

            ',' -> {
                builder.append(char)
                builder.append('\n')
                builder.append("".padStart(indentLevel * 4, ' '))
                // Skips the space that toString puts after a comma, since the newline and indent
                // replace it.
                if (text.getOrNull(index + 1) == ' ') {
                    index++
                }
            }

            else -> builder.append(char)
        }
        index++
    }
    return builder.toString()
}
