/*
 * Declares no members; everything it has comes from TemplateGenerator.
 */
package com.sysabex.generator;

public class NistRecord14Generator extends TemplateGenerator {
}
