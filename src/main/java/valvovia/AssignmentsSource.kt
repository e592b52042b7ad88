package valvovia

/**
 * A value whose rollout assignments AssignmentsEncoder writes. Written from that caller, which
 * only casts to it before reading the assignments of AssignmentsSourceImpl.
 */
abstract class AssignmentsSource
