/*
 * A checked exception with no fields or message of its own.
 */
package com.sysabex.exceptions;

public class AttemptsExceededLimitException extends Exception {
}
