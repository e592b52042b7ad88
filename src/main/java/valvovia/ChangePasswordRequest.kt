/*
 * Serializable password-change request with old and new password, phone and phone token, each
 * nullable and defaulting to null.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class ChangePasswordRequest(
    val oldPass: String? = null,

    val newPass: String? = null,

    val phone: String? = null,

    val phoneToken: String? = null,
) {
    /**
     * Builds a request without an old password, passing oldPass as null.
     */
    public constructor(
        newPass: String?,
        phone: String?,
        phoneToken: String?,
    ) : this(
        oldPass = null,
        newPass = newPass,
        phone = phone,
        phoneToken = phoneToken,
    )

    override fun toString(): String =
        "ChangePasswordApi(oldPass=$oldPass, newPass=$newPass, phone=$phone, phoneToken=$phoneToken)"
}
