package com.melnolin.mesogjuhet.Translator;

/**
 * One translation of the translator's history: its row id, the language pair label, both texts
 * and the language code the foreign text is spoken in.
 */
public class TranslatorHistory {
    private String id = "0";
    private String languages;
    private String nativeW;
    private String foreignW;
    private String textToSpeech;

    public void setAllData(String languages, String nativeW, String foreignW, String textToSpeech) {
        this.languages = languages;
        this.nativeW = nativeW;
        this.foreignW = foreignW;
        this.textToSpeech = textToSpeech;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguages() {
        return languages;
    }

    public String getNativeW() {
        return nativeW;
    }

    public void setNativeW(String nativeW) {
        this.nativeW = nativeW;
    }

    public String getForeignW() {
        return foreignW;
    }

    public void setForeignW(String foreignW) {
        this.foreignW = foreignW;
    }

    public String getTextToSpeech() {
        return textToSpeech;
    }
}
