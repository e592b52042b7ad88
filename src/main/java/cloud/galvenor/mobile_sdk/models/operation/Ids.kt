package cloud.galvenor.mobile_sdk.models.operation

/**
 * Identifiers of an entity in an operation body, by identifier system name; Gson writes it as a
 * plain JSON object, for example {"accountID": "42"}.
 */
class Ids(vararg pairs: Pair<String, String?>) : HashMap<String, String?>(pairs.toMap())
