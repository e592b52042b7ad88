/*
 * A class with one constructor that takes a nullable DefaultConstructorMarker.
 */
package valvovia

import kotlin.jvm.internal.DefaultConstructorMarker

public class EmptyConstructorMarker(marker: DefaultConstructorMarker?)
