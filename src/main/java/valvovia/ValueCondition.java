/*
 * Comparison condition holding a single operand, set once at construction.
 */
package valvovia;

public final class ValueCondition extends ComparisonCondition {
    public final ConditionOperand value;

    public ValueCondition(ConditionOperand operand) {
        this.value = operand;
    }
}
