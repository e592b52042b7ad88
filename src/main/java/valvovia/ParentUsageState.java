/*
 * Three usage states: inside a measure block, inside a layout block, or not used.
 */
package valvovia;

public enum ParentUsageState {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
