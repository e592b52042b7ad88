package com.belroro.managers.feedback

/**
 * Marker interface for conditions that track activity within a specific time window.
 */
interface TimeBoundCondition
