/*
 * Turns each PlayerEvent delivered to this EventCollector into changes on a LivePlayerFragment. It
 * builds and shows the quality, error, warning and feedback dialogs, toggles the progress,
 * blackout and logo views, opens the recorded-broadcast list and the program guide, and passes on
 * playback, picture-in-picture and finish requests. All work goes through emit. It returns at once
 * when the fragment is not added, and otherwise branches on the event type. Dialogs built here are
 * handed to fragment.showDialog, and a shown quality dialog is also kept in
 * fragment.qualityDialog. Per-dialog state such as the selected index, the checked count or the
 * chosen reasons lives in small holder objects that the listeners created in the same branch
 * share.
 */
package valvovia

import com.belroro.repositories.models.EventAction
import android.app.AlertDialog
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.Rational
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import coil3.target.ImageViewTarget

import com.belroro.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import ru.welsavia.channelone.tv1player.entities.FeedbackOption

import java.util.Date
import androidx.media3.common.C

/**
 * Обрабатывает [PlayerEvent] из Flow и обновляет UI плеера во фрагменте.
 */
class PlayerStateCollector(private val fragment: LivePlayerFragment) : EventCollector<PlayerEvent> {

    /**
     * Called once per collected event. The isAdded check drops events that arrive while the
     * fragment is detached, because nearly every branch reads the fragment's context, views, view
     * model or activity. Branches that need a Context also return early when getContext() is null,
     * so such an event is dropped with no UI change.
     */
    override suspend fun emit(value: PlayerEvent) {
        val event = value
        if (!fragment.isAdded()) return
        when (event) {
            is PlayerEvent.ShowQualityDialog -> {
                val qualities = event.availableQualities
                val currentQuality = event.currentQuality
                if (fragment.getActivity() == null || !fragment.isAdded()) return
                val shownDialog = fragment.qualityDialog
                // A quality dialog that is still showing blocks a new one, so repeated requests
                // don't stack dialogs. qualityDialog is assigned only after a successful show
                // further down, so a dialog that failed to show never blocks later requests.
                if (shownDialog != null && shownDialog.isShowing) return
                val ctx = fragment.getContext() ?: return
                // The controller carries the context, the qualities, the current selection and the
                // two listeners. Both dialog paths below read the context and qualities back from
                // the controller rather than from the event.
                val dialogCtrl = QualityDialogController(ctx, qualities)
                dialogCtrl.selectedQuality = currentQuality
                dialogCtrl.qualityAdapter = FragmentCallback(fragment, 4)
                dialogCtrl.dialogListener = SimpleCallback(23)
                val useCustom = fragment.isPlayerSkinEnabled()
                val dialogContext = dialogCtrl.context
                val available = dialogCtrl.qualities
                val dlg: Dialog
                if (useCustom) {
                    // qualityButton and controls may both be null. Panel positioning below runs
                    // only when both exist and the fragment reports fullscreen.
                    val qualityButton = fragment.liveStreamControls?.findViewById<View>(R.id.qualityButton)
                    val controls = fragment.liveStreamControls
                    val isFullscreen = fragment.isFullscreen == true
                    // The same style serves as the theme wrapper for inflation and as the Dialog
                    // theme, so the inflated views and the dialog window resolve the same
                    // attributes.
                    val themed = ContextThemeWrapper(dialogContext, R.style.SdkInternalThemePlayerSkinDialog)
                    dlg = Dialog(themed, R.style.SdkInternalThemePlayerSkinDialog)
                    val inflater = LayoutInflater.from(themed)
                    val root = inflater.inflate(R.layout.player_skin_quality_dialog, null)
                    val container: ViewGroup = root.findViewById<LinearLayout>(R.id.quality_container)
                    val isTv = DeviceInfo.isTv(themed)
                    // On TV the outside-tap handler and panel positioning are skipped. Only the
                    // rows and the show listener are set up there.
                    if (!isTv) {
                        val panel = root.findViewById<View>(R.id.quality_panel)
                        // The root gets the dismiss-style click listener while the panel is made
                        // clickable. A clickable view consumes its own touches, so only taps on
                        // the area around the panel reach the root's listener.
                        root.setOnClickListener(DialogClickListener(dlg, 2))
                        panel.isClickable = true
                        // Keep the panel anchored to the quality button in fullscreen
                        if (isFullscreen && qualityButton != null && controls != null) {
                            // Positions the panel against the quality button once now. It also
                            // registers PanelLayoutListener with the same four views, so later
                            // layout passes of root run through that listener.
                            QualityDialogController.positionPanel(root, panel, qualityButton, controls)
                            root.addOnLayoutChangeListener(
                                PanelLayoutListener(dialogCtrl, root, panel, qualityButton, controls),
                            )
                        }
                    }
                    // An empty quality list from the stream falls back to
                    // VideoQuality.Defaults.all(), so the dialog is built from the default set
                    // instead of showing nothing from the stream.
                    val ordered = if (available.isNotEmpty()) {
                        QualitySorter.sort(available)
                    } else {
                        VideoQuality.Defaults.all()
                    }
                    // IntHolder makes the selected index a shared mutable cell. The same holder
                    // marks the rows here and is later handed to QualityShowListener.
                    val selectedIndex = IntHolder(0)
                    selectedIndex.value = ordered.indexOf(dialogCtrl.selectedQuality)
                    // When the current quality is not in the list, the last entry is marked
                    // instead. For example, three entries and a missing current quality give
                    // indexOf -1, which is replaced by 2. If ordered were empty, size minus one is
                    // -1 again and no row is marked.
                    if (selectedIndex.value < 0) {
                        selectedIndex.value = ordered.size - 1
                    }
                    // Each row is inflated with attachToRoot false, then added in order by the
                    // loop below. Only the row whose index equals the selected index is activated
                    // and shows its check icon. The rows are also kept in itemViews for the show
                    // listener.
                    val itemViews = ordered.mapIndexed { index, quality ->
                        val isSelected = index == selectedIndex.value
                        // onClick bundles the controller, this row's quality and the dialog. Each
                        // row gets its own instance.
                        val onClick = TripleAction(18, dialogCtrl, quality, dlg)
                        val item = inflater.inflate(R.layout.player_skin_quality_item, container, false)
                        item.isActivated = isSelected
                        val titleView = item.findViewById<TextView>(R.id.quality_title)
                        val titleContext = titleView.context
                        // This when is an expression with no else, so it must cover every
                        // VideoQuality value. Adding a value to VideoQuality needs a new string
                        // here. The AlertDialog path instead maps anything unlisted to the auto
                        // label.
                        val titleRes = when (quality) {
                            VideoQuality.P1080 -> R.string.player_skin_quality_1080p
                            VideoQuality.P720 -> R.string.player_skin_quality_720p
                            VideoQuality.P480 -> R.string.player_skin_quality_480p
                            VideoQuality.P360 -> R.string.player_skin_quality_360p
                            VideoQuality.P240 -> R.string.player_skin_quality_240p
                            VideoQuality.Auto -> R.string.player_skin_quality_auto
                        }
                        titleView.text = titleContext.getString(titleRes)
                        // isActivated is set on both the row and its title, so activated-state
                        // styling from the layouts applies to each.
                        titleView.isActivated = isSelected
                        item.findViewById<ImageView>(R.id.quality_check).visibility =
                            if (isSelected) View.VISIBLE else View.GONE
                        item.setOnClickListener(io.sentry.android.core.i2(15, onClick))
                        item
                    }
                    for (item in itemViews) {
                        container.addView(item)
                    }
                    // requestWindowFeature has to come before setContentView, because Android
                    // rejects window feature requests once content has been added.
                    dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dlg.setContentView(root)
                    dlg.setCancelable(true)
                    val window = dlg.window
                    if (window != null) {
                        // A transparent window background and a MATCH_PARENT layout let the skin
                        // layout draw its own full-window backdrop. That backdrop is the root
                        // whose tap listener was set above.
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        WindowUtils.setupDialogWindow(dialogContext, window)
                    }
                    // The show listener gets the TV flag, every row in display order and the same
                    // selected-index holder used to mark the rows.
                    dlg.setOnShowListener(QualityShowListener(isTv, itemViews, selectedIndex))
                } else {
                    val builder = AlertDialog.Builder(dialogContext)
                    val ordered = if (available.isNotEmpty()) {
                        QualitySorter.sort(available)
                    } else {
                        VideoQuality.Defaults.all()
                    }
                    // Same rule as the skin path: a current quality missing from ordered checks
                    // the last item. For example, four entries give index 3.
                    var checkedIndex = ordered.indexOf(dialogCtrl.selectedQuality)
                    if (checkedIndex == -1) {
                        checkedIndex = ordered.size - 1
                    }
                    val titled = builder.setTitle(dialogCtrl.title)
                    // labels[i] always names ordered[i]. QualityConfirmListener receives ordered,
                    // so the two lists share the same positions.
                    val labels = ordered.map { quality ->
                        when (quality) {
                            VideoQuality.P1080 -> dialogContext.getString(R.string.quality_1080p)
                            VideoQuality.P720 -> dialogContext.getString(R.string.quality_720p)
                            VideoQuality.P480 -> dialogContext.getString(R.string.quality_480p)
                            VideoQuality.P360 -> dialogContext.getString(R.string.quality_360p)
                            VideoQuality.P240 -> dialogContext.getString(R.string.quality_240p)
                            else -> dialogContext.getString(R.string.quality_auto)
                        }
                    }
                    val withItems = titled.setSingleChoiceItems(
                        labels.toTypedArray(),
                        checkedIndex,
                        ChoiceClickListener(0),
                    )
                    val confirm = QualityConfirmListener(0, dialogCtrl, ordered)
                    val withOk = withItems.setPositiveButton(dialogCtrl.okText, confirm)
                    val cancel = QualityCancelListener(1, dialogCtrl)
                    withOk.setNegativeButton(dialogCtrl.cancelText, cancel).setCancelable(true)
                    // AlertDialog.Builder setters return the same builder. Creating from builder
                    // therefore includes the title, items, both buttons and the cancelable flag
                    // set through the chained calls.
                    val alert = builder.create()
                    dlg = alert
                    // Stores on the list view the same checked index that was passed to
                    // setSingleChoiceItems.
                    alert.listView.tag = checkedIndex
                }
                // Installed for both paths, so dismissal is routed the same way whichever dialog
                // was built. The listener receives the fragment, the dialog and the skin flag.
                dlg.setOnDismissListener(QualityDialogDismissListener(fragment, dlg, useCustom))
                fragment.showDialog(dlg)
                // The follow-up state changes only happen when showDialog actually left the dialog
                // showing. Only then is the dialog stored in qualityDialog, playback muted through
                // setMuteWithoutAnalytics, overlays hidden and, for the skin, the controls told
                // the dialog is open.
                if (dlg.isShowing) {
                    fragment.qualityDialog = dlg
                    fragment.viewModel.setMuteWithoutAnalytics(true)
                    fragment.hideOverlays(false)
                    if (useCustom) {
                        val controls = fragment.liveStreamControls
                        if (controls != null) {
                            controls.setQualityDialogOpened(true)
                        }
                    }
                }
            }

            is PlayerEvent.ShowErrorDialog -> {
                // Overlays and the logo progress are cleared before the error dialog is built,
                // even if the context lookup just below ends the branch.
                fragment.dismissOverlays()
                fragment.hideLogoProgress()
                val ctx = fragment.getContext() ?: return
                // ErrorDialogState is built from the context, errorId and individualErrorCode. Its
                // title, message and button texts fill the views below, and it carries the cancel,
                // retry and exit callbacks.
                val state = ErrorDialogState(
                    ctx,
                    event.errorId,
                    event.individualErrorCode,
                )
                state.onCancel = FragmentCallback(fragment, 3)
                // The retry and exit callbacks receive the event as well as the fragment. The
                // cancel callback only gets the fragment.
                state.onRetry = FragmentEventCallback(fragment, event, 0)
                state.onExit = FragmentEventCallback(fragment, event, 1)
                val stateContext = state.context
                val dialog = Dialog(stateContext, R.style.SdkInternalThemeErrorDialog)
                val root = LayoutInflater.from(dialog.context).inflate(R.layout.player_skin_error_dialog, null)
                val overlay = root.findViewById<View>(R.id.error_dialog_overlay)
                val titleView = root.findViewById<TextView>(R.id.error_dialog_title)
                val messageView = root.findViewById<TextView>(R.id.error_dialog_message)
                val retryButton = root.findViewById<Button>(R.id.error_dialog_retry_button)
                val exitButton = root.findViewById<Button>(R.id.error_dialog_exit_button)
                val isTv = DeviceInfo.isTv(dialog.context)
                titleView.text = state.title
                messageView.text = state.message
                retryButton.text = state.retryText
                exitButton.text = state.exitText
                overlay.setOnClickListener(DialogClickListener(dialog, 0))
                // The retry and exit buttons share one listener class, built with the state and
                // the dialog.
                retryButton.setOnClickListener(ErrorButtonListener(state, dialog, 0))
                exitButton.setOnClickListener(ErrorButtonListener(state, dialog, 1))
                dialog.setContentView(root)
                dialog.setCancelable(true)
                // Back can still cancel the dialog, which goes to ErrorCancelListener, but touches
                // outside the content do not. The full-window overlay view has its own click
                // listener instead.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnCancelListener(ErrorCancelListener(state))
                val window = dialog.window
                if (window != null) {
                    // Zero decor padding and MATCH_PARENT make the inflated overlay span the whole
                    // window before setupDialogWindow adjusts it.
                    window.decorView.setPadding(0, 0, 0, 0)
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    WindowUtils.setupDialogWindow(stateContext, window)
                }
                // FocusOnShowListener gets the TV flag and the retry button.
                dialog.setOnShowListener(FocusOnShowListener(isTv, retryButton, 0))
                fragment.showDialog(dialog)
            }

            is PlayerEvent.ShowWarningDialog -> {
                fragment.dismissOverlays()
                val ctx = fragment.getContext() ?: return
                // A null messageIfNoFirstPlayOrAdText falls back to the generic loading-timeout
                // text. The retry label is always the standard video retry string.
                val message = event.messageIfNoFirstPlayOrAdText
                    ?: ctx.getString(R.string.loading_timeout_message)
                val retryLabel = ctx.getString(R.string.video_retry_button)
                val builder =
                    ErrorDialogBuilder(ctx, message, retryLabel)
                // The retry action carries the event into the builder's dialog.
                builder.onRetry = EventAction(27, event)
                val dialog = builder.build()
                fragment.showDialog(dialog)
            }

            is PlayerEvent.ShowFeedbackDialog -> {
                val ctx = fragment.getContext() ?: return
                val title = ctx.getString(R.string.feedback_header_message)
                val hint = ctx.getString(R.string.feedback_hint_message)
                val buttonText = ctx.getString(R.string.feedback_btn_message)
                // Without a feedbackConfig, the reasons become an empty list and the text limit
                // becomes 500 characters.
                val reasons =
                    fragment.viewModel.getPlayerConfig().feedbackConfig?.feedbackOptions
                        ?: emptyList()
                val config =
                    fragment.viewModel.getPlayerConfig().feedbackConfig
                val maxLength = config?.feedbackTextMaxLength ?: 500
                val feedbackData =
                    FeedbackData(title, buttonText, hint, reasons, maxLength)
                val listener = fragment.viewModel.playerSettings.feedbackListener
                // When a feedbackListener is registered in the player settings, it gets the
                // reasons and an event callback. No built-in dialog is built, and the control
                // activation and dismiss listener below are skipped too.
                if (listener != null) {
                    listener.onShowDialog(reasons, EventCallback(event, 0))
                } else {
                    val state = FeedbackDialogState(ctx, feedbackData)
                    state.onSend = EventCallback(event, 1)
                    val stateContext = state.context
                    val isTv = DeviceInfo.isTv(stateContext)
                    val data = state.data
                    val dialog: Dialog
                    // The TV path builds focusable rows, each with a checkbox and a title, and has
                    // no text field. The touch path builds plain CheckBoxes tinted from theme
                    // attributes, plus a free-text field and a close button.
                    if (isTv) {
                        val themed = ContextThemeWrapper(stateContext, R.style.SdkInternalThemeFeedbackDialog)
                        dialog = Dialog(themed, R.style.SdkInternalThemeFeedbackDialog)
                        val inflater = LayoutInflater.from(themed)
                        val root = inflater.inflate(R.layout.feedback_dialog, null)
                        // As in the quality dialog, the window feature is requested before the
                        // content view is set.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(root)
                        val titleView = root.findViewById<TextView>(R.id.tv_title)
                        val reasonsLayout = root.findViewById<LinearLayout>(R.id.ll_checkbox_container)
                        val sendButton = root.findViewById<Button>(R.id.btn_send)
                        // The LinkedHashSet keeps the selected reasons unique and in the order
                        // they were added. The same set is shared by every row's click listener
                        // and by the send listener.
                        val selected = LinkedHashSet<FeedbackOption>()
                        val rowMargin = themed.resources
                            .getDimensionPixelSize(R.dimen.feedback_tv_reason_row_margin_bottom)
                        titleView.text = data.title
                        sendButton.text = data.buttonText
                        // Send starts disabled. Each row's click listener receives the send button
                        // along with the shared set.
                        sendButton.isEnabled = false
                        for (option in data.reasons) {
                            val row = inflater.inflate(R.layout.player_skin_feedback_reason_item, reasonsLayout, false)
                            val box = row.findViewById<CheckBox>(R.id.reason_checkbox)
                            val reasonTitle = row.findViewById<TextView>(R.id.reason_title)
                            reasonTitle.text = option.name
                            row.setOnClickListener(FeedbackClickListener(box, selected, option, sendButton, 1))
                            // The focus listener gets both the row's checkbox and its title.
                            row.onFocusChangeListener = ReasonFocusListener(box, reasonTitle)
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                            // Row spacing comes from a dimension resource and is applied as each
                            // row's bottom margin.
                            params.bottomMargin = rowMargin
                            reasonsLayout.addView(row, params)
                        }
                        sendButton.setOnClickListener(FeedbackSendListener(state, dialog, selected))
                        val window = dialog.window
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent)
                            // A transparent background, cleared dimming and zero decor padding
                            // leave the player visible around the dialog content.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                            window.decorView.setPadding(0, 0, 0, 0)
                        }
                        dialog.setOnShowListener(FeedbackShowListener(dialog, reasonsLayout))
                    } else {
                        val themed = ContextThemeWrapper(stateContext, R.style.SdkInternalThemeFeedbackDialog)
                        val feedbackDialog = Dialog(themed, R.style.SdkInternalThemeFeedbackDialog)
                        val root = LayoutInflater.from(themed).inflate(R.layout.feedback_dialog, null)
                        feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        feedbackDialog.setContentView(root)
                        val card = root.findViewById<CardView>(R.id.root_container)
                        val titleView = root.findViewById<TextView>(R.id.tv_title)
                        val reasonsLayout: ViewGroup = root.findViewById<LinearLayout>(R.id.ll_checkbox_container)
                        val detailsLayout = root.findViewById<TextInputLayout>(R.id.til_details)
                        val detailsInput = root.findViewById<TextInputEditText>(R.id.et_details)
                        val sendButton = root.findViewById<Button>(R.id.btn_send)
                        val closeButton = root.findViewById<ImageButton>(R.id.btn_close)
                        val checkBoxes = ArrayList<CheckBox>()
                        // Reads FeedbackDialogAttrs.ATTRS from the context theme. Each getColor
                        // index falls back to a color resource when the theme leaves that
                        // attribute unset. The TypedArray is recycled only after all eight reads,
                        // since reading after recycle is not allowed.
                        val attrs = stateContext.obtainStyledAttributes(FeedbackDialogAttrs.ATTRS)
                        val backgroundColor =
                            attrs.getColor(4, stateContext.getColor(R.color.feedback_dialog_background))
                        val titleColor = attrs.getColor(5, stateContext.getColor(R.color.feedback_primary_text))
                        val buttonColor =
                            attrs.getColor(0, stateContext.getColor(R.color.feedback_button_background))
                        val buttonTextColor = attrs.getColor(1, stateContext.getColor(R.color.feedback_button_text))
                        val reasonTextColor = attrs.getColor(7, stateContext.getColor(R.color.feedback_primary_text))
                        val checkboxTint = attrs.getColor(2, stateContext.getColor(R.color.feedback_primary_text))
                        val inputBackgroundColor =
                            attrs.getColor(6, stateContext.getColor(R.color.feedback_input_background))
                        val closeBackgroundColor =
                            attrs.getColor(3, stateContext.getColor(R.color.feedback_input_background))
                        attrs.recycle()
                        card.setCardBackgroundColor(backgroundColor)
                        titleView.text = data.title
                        titleView.setTextColor(titleColor)
                        for (option in data.reasons) {
                            // The four-argument constructor applies SdkFeedbackCheckBox as the
                            // default style. Each option's id becomes the checkbox's view id.
                            val box = CheckBox(themed, null, 0, R.style.SdkFeedbackCheckBox)
                            box.id = option.id
                            box.text = option.name
                            box.setTextColor(reasonTextColor)
                            box.buttonTintList = ColorStateList.valueOf(checkboxTint)
                            // The left padding becomes 1dp converted to pixels. For example, at
                            // density 3.0 that is 3 px, and toInt truncates fractions.
                            box.setPadding(
                                (1.0f * box.resources.displayMetrics.density).toInt(),
                                box.paddingTop,
                                box.paddingRight,
                                box.paddingBottom,
                            )
                            // Long reason texts wrap to at most two lines and are cut with an
                            // ellipsis after that.
                            box.setSingleLine(false)
                            box.maxLines = 2
                            box.ellipsize = TextUtils.TruncateAt.END
                            reasonsLayout.addView(
                                box,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                ),
                            )
                            checkBoxes.add(box)
                        }
                        val density = stateContext.resources.displayMetrics.density
                        // The corner radius is 16dp and the stroke width 1dp, converted to pixels.
                        // At density 2.0 that is 32 px and 2 px.
                        val cornerRadius = 16.0f * density
                        val strokeWidth = (1.0f * density).toInt()
                        val strokeColor = stateContext.getColor(R.color.feedback_button_stroke)
                        val disabledColor =
                            Color.argb(128, Color.red(buttonColor), Color.green(buttonColor), Color.blue(buttonColor))
                        val buttonBackground = StateListDrawable()
                        val disabledState = intArrayOf(-android.R.attr.state_enabled)
                        val disabledShape = GradientDrawable()
                        disabledShape.setColor(disabledColor)
                        disabledShape.cornerRadius = cornerRadius
                        disabledShape.setStroke(strokeWidth, strokeColor)
                        // Order matters here. StateListDrawable uses the first matching state set,
                        // and the empty defaultState matches every state, so the disabled entry
                        // has to be added before it.
                        buttonBackground.addState(disabledState, disabledShape)
                        val defaultState = IntArray(0)
                        val enabledShape = GradientDrawable()
                        enabledShape.setColor(buttonColor)
                        enabledShape.cornerRadius = cornerRadius
                        enabledShape.setStroke(strokeWidth, strokeColor)
                        buttonBackground.addState(defaultState, enabledShape)
                        sendButton.background = buttonBackground
                        sendButton.setTextColor(buttonTextColor)
                        sendButton.isEnabled = false
                        detailsLayout.setBoxBackgroundColor(inputBackgroundColor)
                        val rippleColor = ColorStateList.valueOf(stateContext.getColor(R.color.feedback_secondary_text))
                        val closeShape = GradientDrawable()
                        closeShape.shape = GradientDrawable.OVAL
                        closeShape.setColor(closeBackgroundColor)
                        // The oval is the ripple's content. With a null mask, the ripple is masked
                        // by that content, so it stays inside the circle.
                        closeButton.background = RippleDrawable(rippleColor, closeShape, null)
                        val textMaxLength = data.maxLength
                        // checkedCount and detailsValid are shared cells. Every checkbox listener
                        // gets checkedCount, the text watcher gets detailsValid, and both get
                        // updateButton, which holds the send button with both cells.
                        val checkedCount = IntHolder(0)
                        val detailsValid = BooleanHolder(0)
                        // Details validity starts as true before any text is typed, while the send
                        // button starts disabled.
                        detailsValid.value = true
                        // Re-evaluates whether the send button may be enabled
                        val updateButton = TripleAction(9, sendButton, checkedCount, detailsValid)
                        for (box in checkBoxes) {
                            box.setOnCheckedChangeListener(ReasonCheckedListener(0, checkedCount, updateButton))
                        }
                        val errorColor = themed.getColor(R.color.color_red_feedback)
                        val disabledTextColor = themed.getColor(R.color.disable_color)
                        // The error stroke is 2dp in pixels. At density 3.0 that is 6 px.
                        val errorStrokeWidth = (2.0f * themed.resources.displayMetrics.density).toInt()
                        // The input counter and DetailsTextWatcher use the same textMaxLength from
                        // the feedback data.
                        detailsLayout.setCounterMaxLength(textMaxLength)
                        detailsInput.addTextChangedListener(
                            DetailsTextWatcher(
                                textMaxLength,
                                detailsValid,
                                detailsLayout,
                                disabledTextColor,
                                errorStrokeWidth,
                                errorColor,
                                updateButton,
                            ),
                        )
                        detailsInput.hint = data.hint
                        detailsInput.setTextColor(themed.getColor(R.color.feedback_primary_text))
                        detailsInput.setHintTextColor(themed.getColor(R.color.feedback_secondary_text))
                        sendButton.text = data.buttonText
                        // The dialog is assigned only after every view is wired. The send and
                        // close listeners then receive it, and the send listener also gets all
                        // checkboxes, the text input and the state.
                        dialog = feedbackDialog
                        sendButton.setOnClickListener(FeedbackClickListener(checkBoxes, detailsInput, state, dialog, 0))
                        closeButton.setOnClickListener(DialogClickListener(dialog, 1))
                        val window = dialog.window
                        if (window != null) {
                            // SOFT_INPUT_ADJUST_RESIZE resizes the window when the keyboard opens.
                            // The dialog is centred horizontally.
                            window.setGravity(Gravity.CENTER_HORIZONTAL)
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        }
                    }
                    // The TV and touch paths meet here. The controls, if any, are marked as having
                    // feedback active, and the dismiss listener is installed before showing.
                    val controls = fragment.liveStreamControls
                    if (controls != null) {
                        controls.setFeedbackActivation(true)
                    }
                    dialog.setOnDismissListener(FragmentDismissListener(0, fragment))
                    fragment.showDialog(dialog)
                }
            }

            is PlayerEvent.ShowFeedbackResultInfo -> {
                val ctx = fragment.getContext() ?: return
                val listener = fragment.viewModel.playerSettings.feedbackListener
                // The registered listener receives the result. Exceptions it throws are caught and
                // logged, so they don't escape emit into the flow collection.
                if (listener != null) {
                    try {
                        if (event.isSuccess) {
                            listener.onSendSuccess()
                        } else {
                            listener.onSendError(event.extras)
                        }
                    } catch (e: Exception) {
                        Logger.e(e.toString())
                    }
                } else {
                    // With no listener, a long toast shows the success or failure text.
                    val msg = if (event.isSuccess) {
                        ctx.getString(R.string.feedback_result_success)
                    } else {
                        ctx.getString(R.string.feedback_result_fail)
                    }
                    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show()
                }
            }

            is PlayerEvent.LoadingStarted -> {
                fragment.dismissOverlays()
                // For LoadingStarted, the large progress visibility comes from the player config,
                // not from the event.
                if (fragment.viewModel.getPlayerConfig().showLargeProgress) {
                    fragment.largeProgressBar.visibility = View.VISIBLE
                } else {
                    fragment.largeProgressBar.visibility = View.GONE
                }
            }

            is PlayerEvent.Close -> {
                fragment.hideLogo()
            }

            is PlayerEvent.Refresh -> {
                // Refresh hides both the logo and its progress, while Close hides only the logo.
                fragment.hideLogo()
                fragment.hideLogoProgress()
            }

            is PlayerEvent.ShowLargeProgress -> {
                fragment.dismissOverlays()
                // ShowLargeProgress takes its visibility from the event's show flag, after
                // overlays are dismissed.
                if (event.show) {
                    fragment.largeProgressBar.visibility = View.VISIBLE
                } else {
                    fragment.largeProgressBar.visibility = View.GONE
                }
            }

            is PlayerEvent.BlackoutStart -> {
                fragment.dismissOverlays()
                // Only when the event asks for the default message are the logo and its progress
                // hidden and the message shown. Otherwise only overlays are dismissed.
                if (event.isNeedDefaultBlackoutMessage) {
                    fragment.hideLogoProgress()
                    fragment.hideLogo()
                    fragment.defaultBlackoutMessage.visibility = View.VISIBLE
                }
            }

            is PlayerEvent.BlackoutFinish -> {
                if (event.isNeedHideBlackoutMessage) {
                    // INVISIBLE keeps the message's layout space, unlike GONE.
                    fragment.defaultBlackoutMessage.visibility = View.INVISIBLE
                }
            }

            is PlayerEvent.Finish -> {
                val activity = fragment.getActivity()
                // With no activity attached, Finish does nothing.
                if (activity != null) activity.finish()
            }

            is PlayerEvent.UpdateMuteState -> {
                val controls = fragment.liveStreamControls
                if (controls != null) controls.h(!event.isMuted)
            }

            is PlayerEvent.Retry -> {
                // Retry only dismisses the fragment's current dialog, if one exists.
                val dialog = fragment.currentDialog
                if (dialog != null) dialog.dismiss()
            }

            PlayerEvent.Dismiss -> {
                fragment.dismissOverlays()
            }

            is PlayerEvent.AdClick -> {
                // PairAction bundles the fragment and the event. Posting it through mainHandler
                // runs it later on that handler's thread rather than inside this emit call.
                val action = PairAction(9, fragment, event)
                fragment.mainHandler.post(com.appsflyer.internal.g(28, action))
            }

            is PlayerEvent.ShowRecordedBroadcasts -> {
                fragment.dismissOverlays()
                // Programmes are rebuilt from the view model first. Then the pending program id is
                // set before the view becomes visible, and finally focus is requested.
                if (fragment.recordedBroadcastsView != null) {
                    fragment.recordedBroadcastsView!!
                        .setPrograms(fragment.viewModel.buildProgrammeList())
                }
                if (fragment.recordedBroadcastsView != null) {
                    fragment.recordedBroadcastsView!!.pendingProgramId = event.targetProgramId
                    fragment.recordedBroadcastsView!!.visibility = View.VISIBLE
                }
                if (fragment.recordedBroadcastsView != null) {
                    fragment.recordedBroadcastsView!!.requestFocus()
                }
            }

            PlayerEvent.ShowProgramGuide -> {
                // Each of the three lookups ends the branch silently when null, before any
                // orientation or visibility change is made.
                val guide = fragment.programGuideView ?: return
                val channel = fragment.viewModel.currentPlaybackInfo ?: return
                val program = fragment.viewModel.findProgram(channel.id) ?: return
                val isTvMode = fragment.viewModel.getPlayerConfig().isTvMode
                // Lock the screen orientation while the guide is open
                val orientation = fragment.viewModel.orientationController
                // The orientation is locked only when a controller exists and is not already
                // locked.
                if (orientation != null && !orientation.isLocked) {
                    // The current orientation is read before locking and reapplied, so the screen
                    // keeps the orientation it had while the guide is open.
                    val landscape = orientation.isLandscape()
                    orientation.isLocked = true
                    orientation.applyOrientation(landscape)
                    if (orientation.isLocked) {
                        orientation.orientationListener.disable()
                    } else {
                        orientation.orientationListener.enable()
                    }
                }
                // Controls are hidden and the guide is shown. Focus moves to the guide only in TV
                // mode.
                fragment.hideControls()
                guide.visibility = View.VISIBLE
                if (isTvMode) {
                    guide.requestFocus()
                }
                val channels = fragment.viewModel.guideChannels()
                val guideCardsEnabled = fragment.viewModel.getPlayerConfig().guideCardsEnabled
                guide.k()
                guide.I = isTvMode
                val adapter = guide.J
                adapter.isTvMode = isTvMode
                // Existing rows are rebound only when guideCardsEnabled actually changed. The
                // range uses the item count from before setItems replaces the list.
                if (adapter.guideCardsEnabled != guideCardsEnabled) {
                    adapter.guideCardsEnabled = guideCardsEnabled
                    adapter.notifyItemRangeChanged(0, adapter.items.size)
                }
                // The adapter gets the channels from guideChannels(). The guide is then given the
                // current channel and its program.
                adapter.setItems(channels)
                guide.m(channel)
                guide.l(program)
                val backCallback = fragment.backPressedCallback
                if (backCallback != null) {
                    // When present, the fragment's back-pressed callback is turned on once the
                    // guide is shown.
                    backCallback.setEnabled(true)
                }
            }

            is PlayerEvent.ShowProgramGuideCard -> {
                val guide = fragment.programGuideView ?: return
                val program = event.program
                val guideCardsEnabled = fragment.viewModel.getPlayerConfig().guideCardsEnabled
                val cardView = guide.t
                val cardTimeView = guide.z
                val title = program.title
                // The guide remembers the program whose card is being shown.
                guide.G = program
                val cardImageView = guide.u
                val cardMetaView = guide.y
                val cardTitleView = guide.v
                val image = program.image
                cardTitleView.text = title
                // startTime is in seconds, while Date takes milliseconds. For example, 90 s
                // becomes 90000 ms before formatting.
                guide.w.text = guide.C.format(Date(program.startTime.seconds * 1000L))
                // Uses the first tag whose name is not blank. With no such tag, both guide.x and
                // the meta view are hidden.
                val metaStr = program.tags
                    .firstOrNull { !it.name.isBlank() }
                    ?.name ?: ""
                if (metaStr.isBlank()) {
                    guide.x.visibility = View.GONE
                    cardMetaView.visibility = View.GONE
                } else {
                    guide.x.visibility = View.VISIBLE
                    cardMetaView.visibility = View.VISIBLE
                    cardMetaView.text = metaStr
                }
                // The time view shows only when the program has an archive and guide cards are
                // enabled.
                cardTimeView.visibility = if (program.hasArchive && guideCardsEnabled) View.VISIBLE else View.GONE
                cardImageView.contentDescription = title
                val link = image?.url
                // Blank URLs count as absent, for both the primary and the fallback image.
                val linkToUse = if (link.isNullOrBlank()) null else link
                val fallbackLink = image?.fallbackUrl
                val fallbackToUse = if (fallbackLink.isNullOrBlank()) null else fallbackLink
                // Without a primary URL, the fallback is loaded directly, and it may be null. With
                // a primary URL, FallbackImageListener gets the guide and the fallback URL.
                if (linkToUse == null) {
                    val loader = ImageLoading.get(cardImageView.context)
                    val request = ImageRequestBuilder(cardImageView.context)
                    request.data = fallbackToUse
                    request.target = ImageViewTarget(cardImageView)
                    ImageRequestDefaults.apply(request)
                    loader.enqueue(request.build())
                } else {
                    val loader = ImageLoading.get(cardImageView.context)
                    val request = ImageRequestBuilder(cardImageView.context)
                    request.data = linkToUse
                    request.target = ImageViewTarget(cardImageView)
                    ImageRequestDefaults.apply(request)
                    // Falls back to the secondary image if the primary one fails
                    request.listener = FallbackImageListener(guide, fallbackToUse)
                    loader.enqueue(request.build())
                }
                guide.s.visibility = View.GONE
                cardView.visibility = View.VISIBLE
                // The guide's own background switches to the card overlay color while the card is
                // visible.
                guide.setBackgroundColor(guide.context.getColor(R.color.program_guide_card_overlay))
                if (guide.I) {
                    // The focus target is the time view only when it is visible. It is applied by
                    // a layout-change listener on the card.
                    val focusTarget = if (cardTimeView.visibility != View.VISIBLE) {
                        guide.A
                    } else {
                        cardTimeView
                    }
                    cardView.addOnLayoutChangeListener(FocusOnLayoutListener(focusTarget))
                }
            }

            PlayerEvent.Cancel -> {
                fragment.hideOverlays(false)
                val viewModel = fragment.viewModel
                // An Ended playback state restarts playback. Any other state just unpauses.
                if (viewModel.playerState.current() is PlaybackState.Ended) {
                    viewModel.restartPlayback(true, true)
                } else {
                    viewModel.setPaused(false)
                }
            }

            PlayerEvent.Back -> {
                val activity = fragment.getActivity() ?: return
                val hint = Rect()
                // The player container's on-screen rectangle becomes the source hint for the
                // picture-in-picture transition, with a fixed 16:9 aspect ratio.
                fragment.playerContainer.getGlobalVisibleRect(hint)
                val params = PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(16, 9))
                    .setSourceRectHint(hint)
                    .build()
                try {
                    activity.enterPictureInPictureMode(params)
                } catch (e: IllegalStateException) {
                    // Picture-in-picture is unavailable in the current state; ignored
                }
            }

            is PlayerEvent.UpdatePrograms -> {
                // The programme list is refreshed only when the recorded-broadcasts view exists.
                // It is not shown or focused here.
                if (fragment.recordedBroadcastsView != null) {
                    fragment.recordedBroadcastsView!!
                        .setPrograms(fragment.viewModel.buildProgrammeList())
                }
            }

            is PlayerEvent.UpdateProgramGuide -> {
                // Guide items and the current channel refresh only while the guide is visible.
                // updateControls runs in every case.
                if (fragment.programGuideView != null &&
                    fragment.programGuideView!!.visibility == View.VISIBLE
                ) {
                    if (fragment.programGuideView != null) {
                        fragment.programGuideView!!.J.setItems(event.programs)
                    }
                    if (fragment.programGuideView != null) {
                        fragment.programGuideView!!.m(fragment.viewModel.currentPlaybackInfo)
                    }
                }
                fragment.updateControls()
            }

            is PlayerEvent.Skip -> {
            }

            is PlayerEvent.CatchupUnavailable -> {
                fragment.dismissOverlays()
                fragment.hideLogoProgress()
                if (fragment.recordedBroadcastsView != null) {
                    val broadcasts = fragment.recordedBroadcastsView!!
                    // vodMode is set and the layout is redone with the current configuration
                    // before the view is shown. Unlike ShowRecordedBroadcasts, there is no
                    // programme reload and no focus request.
                    broadcasts.vodMode = true
                    broadcasts.updateLayoutForConfiguration(broadcasts.resources.configuration)
                }
                if (fragment.recordedBroadcastsView != null) {
                    fragment.recordedBroadcastsView!!.pendingProgramId = event.targetProgramId
                    fragment.recordedBroadcastsView!!.visibility = View.VISIBLE
                }
            }

            is PlayerEvent.ContentModeChanged -> {
                fragment.updateControls()
            }

            is PlayerEvent.Reload -> {
                val controls = fragment.liveStreamControls
                // Feedback is disabled on Reload and turned back on by Play.
                if (controls != null) controls.setFeedbackEnabled(false)
            }

            is PlayerEvent.Play -> {
                val controls = fragment.liveStreamControls
                if (controls != null) controls.setFeedbackEnabled(true)
            }
        }
    }
}
