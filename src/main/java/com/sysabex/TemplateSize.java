/*
 * Sizes a template can take, and the second key of FingerOutput's template map.
 */
package com.sysabex;

public enum TemplateSize {
    DEFAULT
}
