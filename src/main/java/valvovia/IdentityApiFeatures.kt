package valvovia

import com.google.android.gms.common.Feature
import com.google.android.gms.internal.`auth-api`.zbas

/**
 * Feature list of the identity sign-in API, as declared by play-services-auth. Java cannot name
 * the library's holder because its package contains a hyphen.
 */
object IdentityApiFeatures {
    @JvmField
    val ALL: Array<Feature> = zbas.zbi
}
