package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate

/**
 * The template of a set of change transitions, written from SetTemplateSerializer, which reads and
 * writes its one field, "items": the transitions' templates (TransitionTemplateValue).
 */
class SetTemplate(@JvmField val items: Field<List<Any>>) : JsonTemplate<Any>
