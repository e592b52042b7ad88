package valvovia

import com.belroro.repositories.source.database.app.UUIDConverter
import java.util.UUID

/**
 * The all-zero UUID ("0-0-0-0-0") that stands for "no account / profile / device yet". The callers
 * name it in several ways; all of them are the same value as the database converter's default.
 */
object AppIdentifier {
    @JvmField
    val EMPTY: UUID = UUIDConverter.defaultUuid

    @JvmField
    val EMPTY_UUID: UUID = EMPTY

    @JvmField
    val DEFAULT: UUID = EMPTY

    @JvmField
    val defaultId: UUID = EMPTY

    @JvmField
    val defaultUuid: UUID = EMPTY
}
