/*
 * A checked exception type with no fields; methods that throw it must declare it.
 */
package com.sysabex.exceptions;

public class UnSupportedTemplateException extends Exception {
}
