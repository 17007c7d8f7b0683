package com.mellano;

/**
 * Options for the inline user guide: how long it is shown and how many times.
 */
public class InlineGuideOption {

    int duration;
    int numberOfRepeats;

    /**
     * Constructor for {@link InlineGuideOption}.
     *
     * @param duration           how long the inline user guide is shown.
     * @param numberOfRepeats    how many times it is shown.
     */
    public InlineGuideOption(int duration, int numberOfRepeats) {
        this.duration = duration;
        this.numberOfRepeats = numberOfRepeats;
    }

    /**
     * Creates a new com.sysabex option on each call from the current duration and repeat count.
     */
    protected com.sysabex.InlineGuideOption toIdentyOption() {
        return new com.sysabex.InlineGuideOption(duration, numberOfRepeats);
    }

    public int getDuration() {
        return duration;
    }

    public int getNumberOfRepeats() {
        return numberOfRepeats;
    }
}
