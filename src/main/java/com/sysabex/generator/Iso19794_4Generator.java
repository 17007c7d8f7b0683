/*
 * A TemplateGenerator subclass with an empty body that inherits everything.
 */
package com.sysabex.generator;

public class Iso19794_4Generator extends TemplateGenerator {
}
