package com.melnolin.mesogjuhet.Alfabeti.Model;

import O2.b_2;

/**
 * One letter and its audio reference. The COLUMN_ constants name the database columns, and the
 * annotations name the serialized fields.
 */
public class Alfabeti {
    @b_2("shkronja")
    private String shkronja;
    public static final String COLUMN_ID ="id";
    public static final String COLUMN_shkronja ="shkronja";
    public static final String COLUMN_audio ="audio";

    @b_2("audio")
    private String audio;

    public String getAudio() {
        return audio;
    }

    public String getShkronja() {
        return shkronja;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setShkronja(String shkronja) {
        this.shkronja = shkronja;
    }
}
