/*
 * Gson wrapper that maps the JSON array under the alfabeti key to Alfabeti entries.
 */
package com.melnolin.mesogjuhet.Alfabeti.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlfabetiList {
    @SerializedName("alfabeti")
    private List<Alfabeti> alfabetiList;

    public List<Alfabeti> getAlfabetiList() {
        return alfabetiList;
    }

}
