/*
 * An empty TemplateGenerator subclass with no behaviour of its own.
 */
package com.sysabex.generator;

public class NistRecord9Generator extends TemplateGenerator {
}
