/*
 * Converts image request data into forms the image loader can fetch, with type fixing both the
 * expected input class and the conversion. A branch returns null when the input does not fit,
 * which under Coil's Mapper contract leaves the data to other mappers. Branch 1 also returns null
 * for an unknown resource id, but branch 2 throws when a named resource cannot be resolved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import java.io.File

/**
 * Maps image data to a loadable form; [type] selects the conversion:
 * 0 file URI to [File], 1 resource id to URI, 2 named resource URI to id URI, else string to [Uri].
 */
class UriMapper(val type: Int) : Mapper<Any, Any> {

    override fun map(data: Any, options: Options): Any? {
        var result: Any? = null
        return when (type) {
            0 -> {
                val uri = data as Uri
                // Asset URIs are left alone so they are not turned into files.
                if (!coil.util.isAssetUri(uri)) {
                    val scheme = uri.scheme
                    // A missing scheme counts as a file path too, provided the path starts with a
                    // slash and has at least one segment; /data/a.png qualifies, while an empty
                    // path does not.
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        if ((path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme == "file") {
                                val filePath = uri.path
                                if (filePath != null) {
                                    result = File(filePath)
                                }
                            } else {
                                // With no scheme the whole string is the path, so "/data/a.png"
                                // becomes File("/data/a.png").
                                result = File(uri.toString())
                            }
                        }
                    }
                }
                result
            }
            1 -> {
                val resId = (data as Number).toInt()
                val context = options.context
                try {
                    // Looking up the entry name checks that the id exists in this app's resources;
                    // an unknown id throws NotFoundException and the mapper returns null.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return result
                    }
                } catch (e: Resources.NotFoundException) {
                    return result
                }
                result = Uri.parse("android.resource://" + context.packageName + "/" + resId)
                result
            }
            2 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    // Only the two-segment type/name form is rewritten; a URI already in id form
                    // has one segment and yields null here.
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        var packageName = ""
                        val authority1 = uri.authority
                        if (authority1 != null) {
                            packageName = authority1
                        }
                        // The authority names the package whose resources are searched, and
                        // getResourcesForApplication throws if that package is not installed.
                        val resources = options.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val resType = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], resType, packageName)
                        // A zero identifier means the name was not found, which ends the mapping
                        // with IllegalStateException rather than null.
                        if (identifier != 0) {
                            result = Uri.parse("android.resource://" + packageName + "/" + identifier)
                        } else {
                            error("Invalid android.resource URI: $uri")
                        }
                    }
                }
                result
            }
            else -> Uri.parse(data as String)
        }
    }
}
