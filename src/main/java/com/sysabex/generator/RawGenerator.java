/*
 * A memberless TemplateGenerator subclass, told apart from the others only by its type.
 */
package com.sysabex.generator;

public class RawGenerator extends TemplateGenerator {
}
