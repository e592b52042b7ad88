package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression

/**
 * The two kinds of a pager's page transformation template, written from
 * SlideOverlayTemplateSerializer, which reads and writes them by their "type": "slide" and
 * "overlap". Each holds its fields as [data].
 */
class SlideTemplate(@JvmField val data: SlideTransformationFields) : JsonTemplateBase()

class OverlapTemplate(@JvmField val data: OverlapTransformationFields) : JsonTemplateBase()

/**
 * The fields of a slide page transformation. No file names them; they are the ones DivKit's
 * public schema gives it: "interpolator", "next_page_alpha", "next_page_scale",
 * "previous_page_alpha" and "previous_page_scale" (the defaults and checks of DefaultValues2).
 */
class SlideTransformationFields(
    @JvmField val interpolator: Field<Expression<InterpolatorKind>>,
    @JvmField val nextPageAlpha: Field<Expression<Double>>,
    @JvmField val nextPageScale: Field<Expression<Double>>,
    @JvmField val previousPageAlpha: Field<Expression<Double>>,
    @JvmField val previousPageScale: Field<Expression<Double>>,
) : JsonTemplate<Any>

/**
 * The fields of an overlap page transformation: a slide's, and "reversed_stacking_order", the
 * flag of DefaultValues2 (false when absent).
 */
class OverlapTransformationFields(
    @JvmField val interpolator: Field<Expression<InterpolatorKind>>,
    @JvmField val nextPageAlpha: Field<Expression<Double>>,
    @JvmField val nextPageScale: Field<Expression<Double>>,
    @JvmField val previousPageAlpha: Field<Expression<Double>>,
    @JvmField val previousPageScale: Field<Expression<Double>>,
    @JvmField val reversedStackingOrder: Field<Expression<Boolean>>,
) : JsonTemplate<Any>
