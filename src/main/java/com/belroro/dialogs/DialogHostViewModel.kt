/*
 * Keeps the dialog queue for one host. On creation it collects DialogController.eventFlow in
 * viewModelScope and keeps only events whose hostKey matches. It folds each event into the queue:
 * DialogShow appends, DialogDismiss removes, and ClearStack empties the queue. DialogHost reads
 * dialogQueue and writes mutableDialogQueue directly on cancel.
 */
package com.belroro.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel(assistedFactory = DialogHostViewModel.Factory::class)
class DialogHostViewModel @AssistedInject constructor(
    @Assisted val hostKey: String,
) : ViewModel() {
    /**
     * Public and mutable so DialogHost can drop a cancelled dialog, and update retries its lambda
     * if another write lands first.
     */
    val mutableDialogQueue: MutableStateFlow<List<DialogEvent>> = MutableStateFlow(emptyList())
    val dialogQueue: StateFlow<List<DialogEvent>> = mutableDialogQueue.asStateFlow()

    @AssistedFactory
    interface Factory {
        fun create(hostKey: String): DialogHostViewModel
    }

    init {
        DialogController.eventFlow
            .filter { it.hostKey == hostKey }
            .onEach { event ->
                mutableDialogQueue.update { events ->
                    when (event) {
                        is DialogShow -> {
                            // A repeated show for an id already queued neither adds a second copy
                            // nor moves the existing one.
                            if (events.any { it.id == event.id }) {
                                DialogController.log("DialogHost skip dialog event $event ")
                                return@update events
                            }
                            DialogController.log("DialogHost send dialog event to screen state. $event ")
                            return@update events + event
                        }

                        is DialogDismiss -> {
                            DialogController.log("DialogHost dismiss dialog $event ")
                            // Removes every entry with this id, not only the head, and an unknown
                            // id leaves the queue unchanged.
                            return@update events.filter { e -> e.id != event.id }
                        }

                        is ClearStack -> {
                            DialogController.log("DialogHost clear dialog stack ")
                            return@update emptyList()
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
