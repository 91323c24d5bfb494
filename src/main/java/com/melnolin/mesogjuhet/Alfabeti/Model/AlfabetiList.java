package com.melnolin.mesogjuhet.Alfabeti.Model;

import O2.b_2;

import java.util.List;

/**
 * Wrapper whose single list field is read from the "alfabeti" key. The list stays null when that
 * key is absent.
 */
public class AlfabetiList {
    @b_2("alfabeti")
    private List<Alfabeti> alfabetiList;

    public List<Alfabeti> getAlfabetiList() {
        return alfabetiList;
    }

}
