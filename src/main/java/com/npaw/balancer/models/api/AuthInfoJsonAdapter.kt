/*
 * Converts AuthInfo to and from JSON by hand, handing each field to a Moshi adapter built once in
 * the constructor. fromJson walks the object's keys, matches each against options by index and
 * keeps the values in locals. It builds AuthInfo only after endObject. toJson writes all seven
 * keys in a fixed order. The order of options must match the branches in fromJson.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthInfo>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "authenticate_probes",
        "signed_url_info",
        "error_info",
        "generator",
        "url",
        "auth_action_info"
    )

    /**
     * Shared by enabled and authenticate_probes.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(),
        "enabled"
    )

    private val nullableSignedUrlInfoAdapter: JsonAdapter<SignedUrlInfo?> =
        moshi.adapter(SignedUrlInfo::class.java, emptySet(), "signedUrlInfo")

    private val nullableSignedUrlErrorInfoAdapter: JsonAdapter<SignedUrlErrorInfo?> =
        moshi.adapter(SignedUrlErrorInfo::class.java, emptySet(), "errorInfo")

    /**
     * Shared by generator, url and auth_action_info.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "generator")

    override fun fromJson(reader: JsonReader): AuthInfo? {
        // Locals start null so a key that never appears can be told apart from one that was read;
        // only the two booleans are checked for this after the loop.
        var enabled: Boolean? = null
        var authenticateProbes: Boolean? = null
        var signedUrlInfo: SignedUrlInfo? = null
        var errorInfo: SignedUrlErrorInfo? = null
        var generator: String? = null
        var url: String? = null
        var authActionInfo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key yields -1; both its name and its value are skipped so the
                    // reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required boolean throws here, so {"enabled": null}
                // fails before construction is reached.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enabled",
                    "enabled",
                    reader
                )

                1 -> authenticateProbes = booleanAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("authenticateProbes", "authenticate_probes", reader)

                // Nullable fields accept JSON null; if a key repeats, the last value read
                // overwrites the earlier one.
                2 -> signedUrlInfo = nullableSignedUrlInfoAdapter.fromJson(reader)

                3 -> errorInfo = nullableSignedUrlErrorInfoAdapter.fromJson(reader)

                4 -> generator = nullableStringAdapter.fromJson(reader)

                5 -> url = nullableStringAdapter.fromJson(reader)

                6 -> authActionInfo = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A required boolean absent from the object throws missingProperty, while absent nullable
        // fields stay null.
        return AuthInfo(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            authenticateProbes = authenticateProbes ?: throw Util.missingProperty(
                "authenticateProbes",
                "authenticate_probes",
                reader
            ),
            signedUrlInfo = signedUrlInfo,
            errorInfo = errorInfo,
            generator = generator,
            url = url,
            authActionInfo = authActionInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthInfo?) {
        if (value == null) {
            // A null AuthInfo cannot be written; callers that need null output must wrap the
            // adapter with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)

        writer.name("authenticate_probes")
        booleanAdapter.toJson(writer, value.authenticateProbes)

        writer.name("signed_url_info")
        nullableSignedUrlInfoAdapter.toJson(writer, value.signedUrlInfo)

        writer.name("error_info")
        nullableSignedUrlErrorInfoAdapter.toJson(writer, value.errorInfo)

        writer.name("generator")
        nullableStringAdapter.toJson(writer, value.generator)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("auth_action_info")
        nullableStringAdapter.toJson(writer, value.authActionInfo)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthInfo)"
}
