/*
 * Combines the state, action and menu-action interfaces into one write-side contract.
 */
package com.belroro.compose.watching

interface HeaderSettingsProducer : HeaderStateProducer, HeaderActionProducer, MenuActionsConsumer
