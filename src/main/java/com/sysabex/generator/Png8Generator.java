/*
 * A subclass of TemplateGenerator that declares nothing beyond its name.
 */
package com.sysabex.generator;

public class Png8Generator extends TemplateGenerator {
}
