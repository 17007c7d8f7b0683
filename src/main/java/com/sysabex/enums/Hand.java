/*
 * Names the two hands; each constant carries a lowercase label that toString returns instead of
 * the constant name.
 */
package com.sysabex.enums;

import java.io.Serializable;

public enum Hand implements Serializable {
    LEFT("left"),
    RIGHT("right");

    String label;

    Hand(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
