/*
 * Adds nothing to TemplateGenerator: no fields, no methods and no overrides.
 */
package com.sysabex.generator;

public class Iso19794_2Generator extends TemplateGenerator {
}
