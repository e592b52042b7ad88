/*
 * A single flow collector does many jobs, chosen by kind, with primary and secondary cast to
 * whatever that kind needs. Most kinds map or filter the incoming value and pass it on to primary
 * as the downstream sink; others update interaction, animation, paging or ad state. Kind 9, built
 * by the secondary constructor, rebuilds WebSocket segments: emit calls drainSegments, which calls
 * readSegment. Chunks pile up in the secondary HashMap under their segment id until a chunk with
 * the final-flag bit arrives, and that map persists across emit calls.
 */
package valvovia

import com.dorsaren.core.webview.handlers.JsHandlerError
import com.dorsaren.core.webview.messages.MessageParsingException
import okhttp3.internal.and
import okio.Buffer
import okio.BufferedSource

/**
 * Flow collector whose behaviour is selected by [kind].
 * Kind 9 reassembles WebSocket segments and hands finished ones to a [SegmentWriter].
 */
@Suppress("UNCHECKED_CAST")
class ChunkRelay(val kind: Int, val primary: Any?, val secondary: Any?) : FlowSink<Any?> {

    /**
     * Secondary starts as an empty map, so segments being rebuilt accumulate here for the lifetime
     * of this instance.
     */
    constructor(writer: SegmentWriter) : this(9, writer, HashMap<SegmentKey, Buffer>())

    /**
     * Each frame carries a 5-byte header (4 id bytes, 1 flags byte) followed by payload bytes.
     * Reading fewer than 5 bytes makes readByte throw, which propagates to the catch in
     * drainSegments.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun readSegment(frame: SocketFrame) {
        val source: BufferedSource = when (frame.kind) {
            // peek reads a view of the Buffer payload, so the frame's own buffer is left
            // unconsumed; other kinds copy the ByteArray into a fresh Buffer.
            0 -> (frame.payload as Buffer).peek()
            else -> Buffer().apply { write(frame.payload as ByteArray) }
        }

        // 4-byte segment id, rendered as lowercase hex
        val key = StringBuilder()
        // Each Byte.toHexString yields two digits, giving an 8-character key; bytes 0x0A, 0xFF,
        // 0x00, 0x01 give "0aff0001".
        repeat(4) {
            val byte = source.readByte()
            key.append(byte.toHexString())
        }

        val flags = source.readByte() // uint8
        val buffersByKey = secondary as HashMap<SegmentKey, Buffer>
        // The first chunk of an id creates its buffer; later chunks with the same id append to it.
        val byteData = buffersByKey.getOrPut(SegmentKey(key.toString())) { Buffer() }
        // writeAll moves everything after the 5 header bytes into the accumulated buffer.
        byteData.writeAll(source)

        // At this point, source is fully consumed; we cannot read it again.
        // The high bit of the flags byte marks the last chunk of a segment.
        if ((flags and 128) != 128) {
            return
        }

        // Only the final chunk reaches here, and the writer receives the full concatenation of
        // every chunk seen for this id.
        try {
            (primary as SegmentWriter).write(key.toString(), byteData)
        } catch (e: Exception) {
            val tag = Throwable().stackTrace
                .firstOrNull()
                ?.className
                ?.substringAfterLast(".")
            io.sentry.config.a.p(
                "TLPRT_ANDRD",
                "${tag ?: ""} Write segment data from WS error: ${errorDetails(e)}"
            )
        } finally {
            // The buffer is dropped whether the write succeeded or threw, so a later segment
            // reusing the id starts from an empty buffer.
            buffersByKey.remove(SegmentKey(key.toString()))
        }
    }

    /**
     * Any exception from reading or header parsing is reported here instead of escaping emit, and
     * the frame is closed on every path.
     */
    suspend fun drainSegments(frame: SocketFrame) {
        try {
            readSegment(frame)
        } catch (e: Exception) {
            val tag = Throwable().stackTrace
                .firstOrNull()
                ?.className
                ?.substringAfterLast(".")
            io.sentry.config.a.p("TLPRT_ANDRD", "${tag ?: ""} ${errorDetails(e)}")
        } finally {
            frame.close()
        }
    }

    /**
     * Values are cast without checks, so a value of the wrong type for this kind throws
     * ClassCastException out of emit.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val sink = primary as FlowSink<Any?>
                // A failed outcome becomes a ViewError carrying its error; a successful one goes
                // through the ResultMapper before being sent downstream.
                val result: ViewResult = when (val outcome = value as Outcome) {
                    is FailedOutcome -> ViewError(outcome.error)
                    is SuccessfulOutcome -> (secondary as ResultMapper).mapper(outcome.data)
                }
                sink.emit(result)
            }
            1 -> {
                val sink = primary as FlowSink<Any?>
                val transformed = (secondary as ValueTransform).invoke(value)
                sink.emit(transformed)
            }
            2 -> {
                val sink = primary as FlowSink<Any?>
                val transformed = (secondary as ValueMapping).invoke(value)
                sink.emit(transformed)
            }
            3 -> {
                val interaction = value as UserInteraction
                val active = primary as ArrayList<UserInteraction>
                if (interaction is FocusGained) {
                    // A FocusLost removes the FocusGained it refers to, so the state stays true
                    // while at least one gain is unmatched.
                    active.add(interaction)
                } else if (interaction is FocusLost) {
                    active.remove(interaction.focus)
                }
                (secondary as ObservableState<Boolean>).value = !active.isEmpty()
            }
            4 -> {
                val interaction = value as UserInteraction
                val indicator = secondary as InteractionIndicator
                val interactions = primary as InteractionList
                // Start events (hover enter, focus gain, press start) are added; each end event
                // removes the start event it points to, and both release and cancel end a press.
                if (interaction !is HoverEntered && interaction !is FocusGained && interaction !is PressStarted) {
                    if (interaction is HoverExited) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusLost) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is PressReleased) {
                        interactions.remove(interaction.press)
                    } else if (interaction is PressCancelled) {
                        interactions.remove(interaction.press)
                    }
                } else {
                    interactions.add(interaction)
                }
                // Bit flags: 1 = focused, 2 = hovered, 4 = pressed
                val content = interactions.content
                val size = interactions.size
                var flags = 0
                // Flags are recomputed from the whole remaining list each time; an active hover
                // plus an active press gives 2 | 4 = 6.
                for (i in 0 until size) {
                    val item = content[i] as UserInteraction
                    if (item is HoverEntered) {
                        flags = flags or 2
                    } else if (item is FocusGained) {
                        flags = flags or 1
                    } else if (item is PressStarted) {
                        flags = flags or 4
                    }
                }
                indicator.activeFlags.update(flags)
            }
            5 -> {
                val sink = primary as FlowSink<Any?>
                val enriched = (secondary as MessageEnricher).enrich(value as ParsedMessage)
                sink.emit(enriched)
            }
            6 -> {
                val channel = secondary as MessageChannel
                val sink = primary as FlowSink<Any?>
                val raw = value as RawMessage
                // The inner catch wraps any parser failure in MessageParsingException with the raw
                // message, and the outer catch turns it into an error reply keyed by the raw id;
                // in that case nothing is emitted downstream.
                val parsed: ParsedMessage? = try {
                    val parser = channel.parser
                    try {
                        parser.parse(raw)
                    } catch (e: Exception) {
                        throw MessageParsingException(raw, e)
                    }
                } catch (e: Exception) {
                    val id = raw.id
                    val error: JsHandlerError = toJsHandlerError(e)
                    channel.responder.send(ErrorResponse(id, error))
                    null
                }
                if (parsed != null) {
                    sink.emit(parsed)
                }
            }
            7 -> {
                val sink = primary as FlowSink<Any?>
                val event = value as TrackedEvent
                // The original event is emitted, not just its payload; a PinnedPayload passes even
                // when the filter rejects it.
                if ((secondary as EventFilter).accepts(event.payload) || event.payload is PinnedPayload) {
                    sink.emit(value)
                }
            }
            8 -> {
                val sink = primary as FlowSink<Any?>
                // The emitted value is ignored; each emission only triggers a fresh load.
                val loaded = (secondary as ValueLoader).load()
                sink.emit(loaded)
            }
            9 -> drainSegments(value as SocketFrame)
            10 -> {
                val offset = value as PackedOffset
                val packed = offset.packed
                val animator = primary as OffsetAnimator
                // Masked value equal to the sentinel means the offset is unspecified
                if (((animator.currentValue() as PackedOffset).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animator.currentValue() as PackedOffset).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (secondary as TaskScope).startTask(block = OffsetAnimationTask(animator, packed, null, 7))
                } else {
                    animator.snapTo(offset)
                }
            }
            11 -> {
                val sink = primary as FlowSink<Any?>
                var entries = value as List<MenuEntry>
                // The input list is copied before fillers are added, so the caller's list is left
                // unchanged; 4 entries become 5, or 6 when the extra-entry flag is on.
                if (entries.size < 5) {
                    val extended = ArrayList(entries)
                    extended.add(MenuEntry.FILLER)
                    if ((secondary as AppConfigImpl).extraEntryFlag.state.value as Boolean) {
                        extended.add(MenuEntry.FLAGGED_FILLER)
                    }
                    entries = extended
                }
                sink.emit(entries)
            }
            12 -> {
                val picker = secondary as EntryPickerModel
                val config = picker.config as AppConfigImpl
                val sink = primary as FlowSink<Any?>
                val entries = value as List<MenuEntry>
                val profile = config.activeProfile.state.value as ProfileSnapshot
                // With no entry matching the active account, FILLER is selected, and removing it
                // from remaining usually changes nothing.
                val selected = entries.firstOrNull { it.id == profile.account.id } ?: MenuEntry.FILLER
                var remaining: MutableList<MenuEntry> = entries.toMutableList()
                remaining.remove(selected)
                val state = picker.state
                // Compare-and-set loop: if another writer changed the state between the read and
                // the write, it rereads and retries, so only selectedEntry is replaced.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, (current as PickerState).copy(selectedEntry = selected))) break
                }
                // For example, 4 entries with one selected leave 3, which grow to 4 or 5 with the
                // fillers.
                if (remaining.size < 4) {
                    remaining = ArrayList(remaining)
                    remaining.add(MenuEntry.FILLER)
                    if (config.extraEntryFlag.state.value as Boolean) {
                        remaining.add(MenuEntry.FLAGGED_FILLER)
                    }
                }
                sink.emit(remaining)
            }
            13 -> {
                val bar = secondary as EntryBarModel
                val config = bar.config as AppConfigImpl
                val sink = primary as FlowSink<Any?>
                var entries = value as List<MenuEntry>
                val profile = config.activeProfile.state.value as ProfileSnapshot
                // The index is looked up in config.entries, not in the emitted list, and is -1
                // when no entry matches the account.
                val index = (config.entries.value as List<MenuEntry>).indexOfFirst { it.id == profile.account.id }
                val state = bar.state
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, (current as BarState).copy(selectedIndex = index))) break
                }
                // An empty list is replaced by DEFAULT_ENTRIES without any filler; only non-empty
                // lists shorter than 5 are padded.
                if (entries.isEmpty()) {
                    entries = EntryBarModel.DEFAULT_ENTRIES
                } else if (entries.size < 5) {
                    val extended = ArrayList(entries)
                    entries = extended
                    extended.add(MenuEntry.FILLER)
                    if (config.extraEntryFlag.state.value as Boolean) {
                        extended.add(MenuEntry.FLAGGED_FILLER)
                    }
                }
                sink.emit(entries)
            }
            14 -> {
                val index = (value as Number).toInt()
                // Only indices from 0 to pages.size - 1 scroll; anything else is ignored silently.
                if (index < (primary as PageSet).pages.size && index > -1) {
                    (secondary as PageScroller).scrollToPage(index)
                }
            }
            15 -> {
                val sink = primary as FlowSink<Any?>
                // An empty list gives a null last element, which is then compared with the route.
                val matches = (value as List<*>).lastOrNull() == (secondary as RouteMatcher).route
                sink.emit(matches)
            }
            16 -> {
                val event = value as AdEvent
                val view = primary as AdHostView
                val uiState = view.uiState
                if (event is AdVisibilityChanged) {
                    val visible = event.visible
                    // A prepared event reaches the listener only when the ad becomes visible and
                    // settings exist. The pending job is cancelled and the new visibility recorded
                    // in both cases.
                    if (visible) {
                        val settings = view.settings
                        if (settings != null) {
                            val listener = (settings as AdSettingsImpl).listener
                            listener?.onEvent(
                                AdPreparedEvent(
                                    view.adPrepareUseCase.prepare(
                                        secondary as AdRequest,
                                        view.settings?.let { (it as AdSettingsImpl).placement },
                                        ""
                                    )
                                )
                            )
                        }
                    }
                    view.pendingJob?.cancel(null)
                    uiState.updateState(null, AdVisibilityChanged(visible))
                } else {
                    if (event is AdUnsupported) {
                        throw NullPointerException()
                    }
                    if (event is AdIdle) {
                        uiState.updateState(null, AdIdle)
                    } else if (event is AdCleared) {
                        uiState.updateState(null, AdCleared())
                    }
                }
            }
            17 -> {
                val event = value as PlaybackEvent
                val settings = primary as AdSettingsImpl
                if (event is PlaybackStarted) {
                    settings.listener?.onEvent(StartedNotice(event.data))
                } else if (event is PlaybackProgress) {
                    val listener = settings.listener
                    // Each progress event sends two notices with the same current and total
                    // values.
                    listener?.onEvent(ProgressNotice(event.current, event.total))
                    listener?.onEvent(PositionNotice(event.current, event.total))
                } else if (event is PlaybackPaused) {
                    settings.listener?.onEvent(PausedNotice(event.data))
                } else if (event is PlaybackResumed) {
                    settings.listener?.onEvent(ResumedNotice(event.data))
                } else if (event !is PlaybackIdle && event is PlaybackCompleted) {
                    // Completion is posted through the scheduler, carrying the secondary host
                    // view, rather than sent straight to the listener.
                    settings.scheduler?.post(CompletedNotice(secondary as AdHostView))
                }
            }
            else -> {
                val amount = (value as Number).toFloat()
                // Float comparison here follows IEEE rules, so -0.0f counts as zero. A non-zero
                // amount fires the callback with MotionSignal, and the flag sink receives whether
                // the amount was non-zero on every call.
                if (amount != 0.0f) {
                    (primary as (Any?) -> Any?).invoke(MotionSignal)
                }
                (secondary as FlagSink).emit(amount != 0.0f)
            }
        }
    }
}
