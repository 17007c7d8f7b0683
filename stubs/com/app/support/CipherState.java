package com.app.support;

/**
 * Stand-in for the cursor of the app-protection runtime's string decoder (decodes nothing).
 */
public class CipherState {
    public int position;
    public char current;
}
