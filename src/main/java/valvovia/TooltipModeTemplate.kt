package valvovia

import com.yandex.div.json.JsonTemplate

/** Template of a TooltipMode: a non-modal or a modal mode, read by PopupTemplateConverter. */
sealed class PopupModeTemplate : JsonTemplate<TooltipMode> {
    abstract val value: Any
}

class NonModalTemplate(override val value: NonModalTemplateData) : PopupModeTemplate()

class ModalTemplate(override val value: ModalTemplateData) : PopupModeTemplate()

/** Template of a TooltipModeNonModal (no fields). */
class NonModalTemplateData : JsonTemplate<TooltipModeNonModal>

/** Template of a TooltipModeModal (no fields). */
class ModalTemplateData : JsonTemplate<TooltipModeModal>
