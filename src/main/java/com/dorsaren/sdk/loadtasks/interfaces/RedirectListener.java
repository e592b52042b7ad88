/*
 * Empty marker interface with no methods to implement.
 */
package com.dorsaren.sdk.loadtasks.interfaces;

public interface RedirectListener {
}
