/*
 * Two statistics scopes: totals overall, or only since the last checkpoint.
 */
package com.dorsaren.sdk.model;

public enum StatType {
    FULL,
    FROM_LAST_CHECKPOINT
}
