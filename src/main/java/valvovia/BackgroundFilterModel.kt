package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

/**
 * A filter of a background image, one of two kinds, written from BackgroundFilterSerializer, which
 * reads and writes it by its "type": "blur" ([BlurFilterModel]) or "rtl_mirror"
 * ([RtlMirrorFilterModel]). A card may declare one as a named template, so it is a JsonTemplate.
 */
sealed class BackgroundFilterModel : JsonTemplate<Any>

class BlurFilterModel(@JvmField val value: BlurFilterData) : BackgroundFilterModel()

class RtlMirrorFilterModel(@JvmField val value: RtlMirrorFilterData) : BackgroundFilterModel()

/**
 * The fields of a blur filter: its "radius", a number that may not be negative. The key is the
 * one DivKit's public schema gives a blur filter.
 */
class BlurFilterData(@JvmField val radius: Field<Expression<Long>>) : JsonTemplate<Any>

/** The fields of a mirror-in-RTL filter: it has none. */
class RtlMirrorFilterData : JsonTemplate<Any>
