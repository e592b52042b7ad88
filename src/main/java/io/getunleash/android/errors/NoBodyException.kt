package io.getunleash.android.errors

/**
 * A [NoBodyException] is an exception indicating that a response had no body.
 */
public class NoBodyException : Exception("Got response from proxy but had no body")
