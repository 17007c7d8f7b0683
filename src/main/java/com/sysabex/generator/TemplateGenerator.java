package com.sysabex.generator;

/**
 * Base of the per-format generators that Template names.
 */
public abstract class TemplateGenerator {
}
