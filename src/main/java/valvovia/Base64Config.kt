package valvovia

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * The settings of one Base64 scheme: URL-safe alphabet or not, MIME line breaking (with its line
 * length, -1 when lines are not broken) and how padding is treated. Kotlin's own [Base64] keeps
 * these in a private constructor, so the project's schemes are declared on this class.
 */
@OptIn(ExperimentalEncodingApi::class)
internal open class Base64Config(
    val isUrlSafe: Boolean,
    val isMimeScheme: Boolean,
    val mimeLineLength: Int,
    val paddingOption: Base64.PaddingOption,
)
