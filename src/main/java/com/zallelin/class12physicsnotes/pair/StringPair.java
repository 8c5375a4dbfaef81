package com.zallelin.class12physicsnotes.pair;

/**
 * Two strings kept together, such as a note's asset path (first) and its label (second).
 */
public class StringPair {
    private final String first;
    private final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
