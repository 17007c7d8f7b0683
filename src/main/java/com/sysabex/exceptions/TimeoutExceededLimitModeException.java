/*
 * A checked exception with no message, whose type alone says what happened.
 */
package com.sysabex.exceptions;

public class TimeoutExceededLimitModeException extends Exception {
}
