package com.xc.student.bean;

/**
 * A subject (kemu) and its score, as one row of ScoreAdapter.
 */
public class ScoreBean {
    private String kemu;
    /**
     * Kept as text, so sorting on it orders by characters, not by value: "10" comes before "9".
     */
    private String score;

    public ScoreBean(String kemu, String score) {
        this.kemu = kemu;
        this.score = score;
    }

    public String getKemu() {
        return kemu;
    }

    public String getScore() {
        return score;
    }
}
