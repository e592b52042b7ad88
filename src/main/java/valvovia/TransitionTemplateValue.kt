package valvovia

import com.yandex.div.json.JsonTemplate

/**
 * The template of a change transition, one of two kinds, written from TransitionTemplateSerializer:
 * a "set" of transitions ([SetTemplateValue]) or a "change_bounds" transition
 * ([ChangeBoundsTemplateValue], whose fields are a FadeTransitionTemplate: duration, interpolator
 * and start delay).
 */
sealed class TransitionTemplateValue : JsonTemplate<Any>

class SetTemplateValue(@JvmField val template: SetTemplate) : TransitionTemplateValue()

class ChangeBoundsTemplateValue(@JvmField val template: FadeTransitionTemplate) : TransitionTemplateValue()
