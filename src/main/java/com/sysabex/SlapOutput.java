/*
 * Image of one slap as a string, stored under a Slap key in a response.
 */
package com.sysabex;

public class SlapOutput {
    public final String image;

    public SlapOutput(String image) {
        this.image = image;
    }
}
