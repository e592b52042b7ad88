/*
 * Marker interface with no members, which NoAccountFragment requires of its flow argument.
 */
package com.belroro.mvvm.account

interface SignUpFlowData
