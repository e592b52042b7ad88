package valvovia

import com.google.android.datatransport.Priority

/**
 * A count paired with a transport priority. Written from its one built caller, io.sentry.r2,
 * whose builder starts at Priority.DEFAULT with the count at 0.
 */
class PrioritySetting(@JvmField val value: Int, @JvmField val priority: Priority)
