/*
 * The three slap captures: left four fingers, right four fingers and both thumbs.
 */
package com.sysabex;

public enum Slap {
    LEFT_4F,
    RIGHT_4F,
    TWO_THUMB
}
