/*
 * An empty subclass of TemplateGenerator; it adds no fields or methods.
 */
package com.sysabex.generator;

public class Ansi378Generator extends TemplateGenerator {
}
