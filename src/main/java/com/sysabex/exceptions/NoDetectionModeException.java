/*
 * A checked exception that carries nothing but its type; callers must catch or declare it.
 */
package com.sysabex.exceptions;

public class NoDetectionModeException extends Exception {
}
