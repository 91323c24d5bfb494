/*
 * Holds one letter and its audio value, with Gson filling both from the JSON keys of the same
 * names; the column constants also name an id column that has no field here.
 */
package com.melnolin.mesogjuhet.Alfabeti.Model;

import com.google.gson.annotations.SerializedName;

public class Alfabeti {
    @SerializedName("shkronja")
    private String shkronja;
    public static final String COLUMN_ID ="id";
    public static final String COLUMN_shkronja ="shkronja";
    public static final String COLUMN_audio ="audio";

    @SerializedName("audio")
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
