package valvovia

/**
 * The AssignmentsSource that holds the assignment list; AssignmentsEncoder writes the list as-is
 * under the "assignments" key.
 */
class AssignmentsSourceImpl(@JvmField val assignments: List<Any?>) : AssignmentsSource()
