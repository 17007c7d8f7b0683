/*
 * An empty TemplateGenerator subclass; it inherits everything and overrides nothing.
 */
package com.sysabex.generator;

public class WsqGenerator extends TemplateGenerator {
}
