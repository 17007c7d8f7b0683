/*
 * A closed set of three WSQ compression settings, in declaration order.
 */
package com.sysabex;

public enum WSQCompression {
    WSQ_5_1,
    WSQ_10_1,
    WSQ_15_1
}
