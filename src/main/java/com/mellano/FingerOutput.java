package com.mellano;

import com.sysabex.enums.Template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only view over one com.sysabex.FingerOutput; every getter reads the wrapped object on each
 * call.
 */
public class FingerOutput {
    com.sysabex.FingerOutput output;

    public FingerOutput(com.sysabex.FingerOutput output) {
        this.output = output;
    }

    /**
     * Builds a new list of new Attempt wrappers on every call, so changes to the returned list do
     * not reach the wrapped output.
     */
    public List<Attempt> getAttempts() {
        List<com.sysabex.Attempt> atts = output.getAttempts();
        List<Attempt> attempts = new ArrayList<>();
        for (com.sysabex.Attempt attempt : atts) {
            attempts.add(new Attempt(attempt));
        }
        return attempts;
    }

    public int getHeight() {
        return output.getHeight();
    }

    public double getIdentyQuality() {
        return output.getIdentyQuality();
    }

    public int getScore() {
        return output.getScore();
    }

    public float getSpoofScore() {
        return output.getSpoofScore();
    }

    /**
     * Returns the wrapped output's map as is, not a copy, with its com.sysabex key types.
     */
    public Map<Template, HashMap<com.sysabex.TemplateSize, String>> getTemplates() {
        return output.getTemplates();
    }

    public int getWidth() {
        return output.getWidth();
    }
}
