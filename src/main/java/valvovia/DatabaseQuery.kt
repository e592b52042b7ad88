/*
 * Loads a tracker's data over a connection in immediate dispatch mode, returning an empty set when
 * the connection is closed or on SQLException.
 */
package valvovia

import android.database.SQLException

internal suspend fun DatabaseConnection.query(dao: TableTracker): Set<*> =
    if (this.isClosed()) {
        emptySet()
    } else {
        try {
            this.withDispatch(DispatchMode.IMMEDIATE) {
                dao.load(this)
            }
        } catch (ignore: SQLException) {
            emptySet()
        }
    }
