/*
 * Collects unrelated top-level helpers: an image error result, a themed video card, type-model
 * queries, a WebView script post, a PorterDuff mode lookup, JSON decoding, SHA-256 hashing and
 * byte concatenation. The type helpers build on each other: collectTypeVariables seeds the
 * recursive collectVariables, and hasUpperBoundOf uses containsTypeParameter to ask whether a
 * parameter's bounds mention that parameter. No helper keeps mutable state of its own; each works
 * on its arguments and, for the card, the current composition locals.
 */
package valvovia

import androidx.compose.ui.Modifier
import android.graphics.PorterDuff
import android.util.Base64
import android.webkit.WebView
import androidx.compose.runtime.Composable
import coil3.request.NullRequestDataException
import com.belroro.R
import com.google.android.gms.internal.atv_ads_framework.zzax
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * A NullRequestDataException tries the request fallback, the default fallback, the request error
 * and then the default error factory in turn, while any other throwable skips both fallback
 * factories; the first non-null drawable is used.
 */
public fun ImageRequest.createErrorState(throwable: Throwable): ErrorResult {
    val fallback = if (throwable is NullRequestDataException) {
        val fallbackOverrideFactory = fallbackOverride
        val fallbackDefaultFactory = defaults.fallbackFactory

        fallbackOverrideFactory(this) ?: fallbackDefaultFactory(this) ?: errorOverride(this) ?: defaults.errorFactory(this)
    } else {
        val errorOverrideFactory = errorOverride

        errorOverrideFactory(this) ?: defaults.errorFactory(this)
    }

    return ErrorResult(fallback, this, throwable)
}

@Composable
public fun ContentCard(video: CatalogueVideo2, modifier: Modifier, onClick: (CatalogueVideo2) -> Unit) {
    val shape = CornerShapes.roundedCorners(DimenResolver.dimensionResource(R.dimen.corners_8dp))
    val backgroundColor = ColorTokens.cardBackground

    // The cast throws if the local holds anything other than ThemeSettings.
    val themeSettings = DividerRenderer.LocalThemeSettings.current as ThemeSettings

    // Card aspect ratio depends on the theme's card layout
    val ratio = when {
        // wideCards is tested before narrowCards, so a theme with both set gets the wide ratio,
        // and one with neither gets the last value.
        themeSettings.wideCards -> 1.3898305f
        themeSettings.narrowCards -> 1.0967742f
        else -> 1.2121212f
    }

    Element.Card(
        modifier = ModifierCompanion.aspectRatio(ratio, false),
        shape = shape,
        color = backgroundColor,
        content = DetailsContentLambda(0, onClick, video),
    )
}

public fun createCaptured(type: TypeModel): TypeProjectionModel {
    return TypeProjectionModel(type)
}

/**
 * Depth-first search that is true when the type, or an argument at any depth, has the target
 * constructor. For example, with target T, Map<String, List<T>> is true through the inner List
 * argument. Star projections, and arguments whose declared parameter is in excluded, are not
 * searched; without a parameter list only star projections are skipped.
 */
public fun containsTypeParameter(type: TypeModel, target: TypeConstructor, excluded: Set<TypeParameter>?): Boolean {
    if (type.constructor == target) {
        return true
    }

    val classifier = type.constructor.declarationDescriptor as? GenericClassifier

    val parameters = classifier?.parameters

    type.arguments.forEachIndexed { index, argument ->
        val targetTypeParameter = parameters?.getOrNull(index)

        val isRecursive = (targetTypeParameter != null && excluded != null && excluded.contains(targetTypeParameter)) || argument.isStarProjection

        if (isRecursive) {
            // A labelled return ends only this lambda call and acts as continue, while the plain
            // return true below leaves the whole function.
            return@forEachIndexed
        }

        if (containsTypeParameter(argument.type, target, excluded)) {
            return true
        }
    }

    return false
}

/**
 * If the parameter already declares the requested variance, the projection becomes INVARIANT
 * instead of repeating it; a null parameter never matches, so the variance is kept.
 */
public fun createProjection(type: TypeModel, variance: Headers2, typeParameter: TypeParameter?): TypeProjectionModel {
    return TypeProjectionModel(
        type = type,
        projectionKind = if (typeParameter?.variance == variance) {
            Headers2.INVARIANT
        } else {
            variance
        },
    )
}

/**
 * post queues the runnable, so the script is handled later on the view's UI thread, not during
 * this call.
 */
public fun WebView.evaluateOnView(script: String) {
    post(EvaluateRunnable(this, script, 1))
}

/**
 * The LinkedHashSet drops duplicates and keeps the order in which parameters are first reached.
 */
public fun collectTypeVariables(type: SimpleType, excluded: Set<TypeParameter>?): LinkedHashSet<TypeParameter> {
    val result = LinkedHashSet<TypeParameter>()
    collectVariables(type, type, result, excluded)
    return result
}

/**
 * A type parameter other than the root is added and not expanded; the root's own parameter is
 * never added, and its upper bounds are walked instead. For class types each argument is visited
 * unless it is a star projection, its declared parameter is excluded, its classifier is already
 * collected, or it is the root again, which stops loops such as T : Comparable<T>. Example: Map<K,
 * List<V>> adds K, then recurses into List<V> and adds V.
 */
public fun collectVariables(type: TypeModel, root: TypeModel, result: LinkedHashSet<TypeParameter>, excluded: Set<TypeParameter>?) {
    val classifier = type.constructor.declarationDescriptor

    if (classifier is TypeParameter) {
        if (type.constructor != root.constructor) {
            result.add(classifier)
            return
        }

        for (upperBound in classifier.upperBounds) {
            collectVariables(upperBound, root, result, excluded)
        }
    } else {
        val classDesc = classifier as? GenericClassifier
        val parameters = classDesc?.parameters

        type.arguments.forEachIndexed { index, argument ->
            val typeParam = parameters?.getOrNull(index)
            val isRecursive = (typeParam != null && excluded != null && excluded.contains(typeParam)) || argument.isStarProjection

            if (!isRecursive && !result.contains(argument.type.constructor.declarationDescriptor) && argument.type.constructor != root.constructor) {
                collectVariables(argument.type, root, result, excluded)
            }
        }
    }
}

public fun getMemberScope(type: TypeModel): TypeMemberScope {
    return type.constructor.memberScope
}

/**
 * Prefers the first bound whose classifier is a class other than an interface or annotation class;
 * without one it takes the first bound, and an empty bound list makes first() throw
 * NoSuchElementException.
 */
public fun getPrimaryUpperBound(typeParameter: TypeParameter): TypeModel {
    val firstClassBound = typeParameter.upperBounds.firstOrNull { bound ->
        val classifier = bound.constructor.declarationDescriptor as? ClassDeclaration
        if (classifier != null) {
            classifier.kind != ClassKind.INTERFACE && classifier.kind != ClassKind.ANNOTATION_CLASS
        } else {
            false
        }
    }

    return firstClassBound ?: typeParameter.upperBounds.first()
}

/**
 * True when one bound mentions the parameter itself at any depth and, if boundConstructor is
 * given, that same bound has that constructor; for example, T : Comparable<T> with no
 * boundConstructor gives true.
 */
public fun hasUpperBoundOf(typeParameter: TypeParameter, boundConstructor: TypeConstructor?, excluded: Set<TypeParameter>?): Boolean {
    return typeParameter.upperBounds.any { bound ->
        containsTypeParameter(bound, typeParameter.defaultType.constructor, excluded) && (boundConstructor == null || bound.constructor == boundConstructor)
    }
}

/**
 * excluded is null here, so only star projections are skipped during the search.
 */
public fun hasUpperBoundOrDefault(typeParameter: TypeParameter, boundConstructor: TypeConstructor? = null): Boolean {
    return hasUpperBoundOf(typeParameter, boundConstructor, null)
}

public fun isMinOrMaxInt(value: Int): Boolean {
    return value == Int.MIN_VALUE || value == Int.MAX_VALUE
}

/**
 * Only a FlaggedSimpleType is asked about rawness; any other SimpleType is false.
 */
public val SimpleType.isRawTypeLike: Boolean
    get() = this is FlaggedSimpleType && this.delegate.isRaw

public fun TypeModel.lowerIfFlexible(): TypeModel {
    return FlexibleTypes.lowerBound(this)
}

/**
 * Six ids map to fixed modes; any other id returns the passed mode unchanged, null included.
 */
public fun toPorterDuffMode(modeId: Int, mode: PorterDuff.Mode?): PorterDuff.Mode? = when (modeId) {
    3 -> PorterDuff.Mode.SRC_OVER
    5 -> PorterDuff.Mode.SRC_IN
    9 -> PorterDuff.Mode.SRC_ATOP
    14 -> PorterDuff.Mode.MULTIPLY
    15 -> PorterDuff.Mode.SCREEN
    16 -> PorterDuff.Mode.ADD
    else -> mode
}

/**
 * The decoder reads the whole string against the deserializer's descriptor and then drives that
 * deserializer to build the value.
 */
public fun <T> JsonInstance.decodeFromString(string: String, config: kotlinx.serialization.json.c, deserializer: LazyListSerializer<T>): T {
    val inputStream = StreamDecoder(this, config, string, deserializer.descriptor)

    return inputStream.decode(deserializer)
}

/**
 * Only the case where both the current and the new annotations are empty returns the type
 * unchanged; otherwise the attributes are combined with the new annotations through withEntry and
 * the unwrapped type is rebuilt with them.
 */
public fun TypeModel.replaceAnnotations(newAnnotations: Payload3): TypeModel {
    if (annotations.isEmpty() && newAnnotations.isEmpty()) {
        return this
    }

    val preparedAttributes = CommonUtils.withEntry(attributes, newAnnotations)

    return unwrap().replace(preparedAttributes)
}

/**
 * For a generic type that has a declaration, each argument is replaced with a
 * TypeParameterProjection of the matching declared parameter; a flexible type gets this on both
 * bounds, which are then rejoined. Types without parameters or a declaration stay as they are, and
 * the result is wrapped together with the original unwrapped type.
 */
public fun TypeModel.expandTypeAbbreviation(): UnwrappedType {
    val unwrapped = unwrap()

    var result = when (unwrapped) {
        is FlexibleType -> {
            var lower = unwrapped.lowerBound

            if (lower.constructor.parameters.isNotEmpty() && lower.constructor.declarationDescriptor != null) {
                val replacements = lower.constructor.parameters.map { parameter ->
                    TypeParameterProjection(parameter)
                }

                lower = copySimpleType(lower, replacements)
            }

            var upper = unwrapped.upperBound

            if (upper.constructor.parameters.isNotEmpty() && upper.constructor.declarationDescriptor != null) {
                val replacements = upper.constructor.parameters.map { parameter ->
                    TypeParameterProjection(parameter)
                }

                upper = copySimpleType(upper, replacements)
            }

            FlexibleTypeFactory.flexible(lower, upper)
        }

        is SimpleType -> {
            var simple: SimpleType = unwrapped

            if (simple.constructor.parameters.isNotEmpty() && simple.constructor.declarationDescriptor != null) {
                val replacements = simple.constructor.parameters.map { parameter ->
                    TypeParameterProjection(parameter)
                }

                simple = copySimpleType(unwrapped, replacements)
            }

            simple
        }

        else -> {
            // Any unwrapped type that is neither flexible nor simple ends here with an exception.
            throw NoWhenBranchMatchedException()
        }
    }

    val payload = ComposeUtils2.wrapWithRetained(result, unwrapped)

    return payload
}

/**
 * Hashes the whole array into a 32-byte SHA-256 digest and encodes it with android.util.Base64.
 */
public fun sha256Base64(bs: ByteArray): String {
    val messageDigest = try {
        MessageDigest.getInstance("SHA-256")
    } catch (e: NoSuchAlgorithmException) {
        // A missing algorithm is not propagated, so callers get a string result instead of an
        // exception.
        return ""
    }

    messageDigest.update(bs)

    return Base64.encodeToString(messageDigest.digest(), 11)
}

/**
 * A null reference throws zzax with the formatted message; a non-null one passes with no effect.
 */
public fun checkNotNull(reference: Any?) {
    if (reference == null) {
        throw zzax(formatMessage("expected a non-null reference"))
    }
}

/**
 * Sizes the result once from the summed lengths, then copies each array at the running offset pos.
 * Example: [1, 2] and [3] give size 3; the first copy fills indices 0 and 1, pos becomes 2, and
 * the second fills index 2. Passing no arrays yields an empty array.
 */
public fun concatBytes(vararg arrays: ByteArray): ByteArray {
    val size = arrays.sumOf { it.size }
    val result = ByteArray(size)

    var pos = 0

    for (array in arrays) {
        System.arraycopy(array, 0, result, pos, array.size)

        pos += array.size
    }

    return result
}
