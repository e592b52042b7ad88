package valvovia

import android.net.Uri
import com.yandex.div.json.expressions.Expression

/** A typed value of kind "url": a [value] that is a URI. */
class UriValue(@JvmField val value: Expression<Uri>)
