/*
 * An IOException subtype that adds no fields or constructors of its own.
 */
package com.dorsaren.sdk.loadtasks;

import java.io.IOException;

public class TaskException extends IOException {

}
