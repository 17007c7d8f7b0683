/*
 * A TemplateGenerator subclass with no members, told apart from the others only by its type.
 */
package com.sysabex.generator;

public class PngGenerator extends TemplateGenerator {
}
