package valvovia

/**
 * The state that [WorkStateWhenMappings] switches on: `Idle` is the one case its `when` names.
 */
enum class WorkState {
    Idle,
}
