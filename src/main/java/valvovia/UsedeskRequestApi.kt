/*
 * Immutable record of the name, email, subject, message and FieldApi entries of one request.
 */
package valvovia

data class UsedeskRequestApi(
    val name: String,
    val email: String,
    val subject: String,
    val message: String,
    val fields: List<ru.obverix.core.network.api.models.support.UsedeskSupportRequestApi.FieldApi>,
)
