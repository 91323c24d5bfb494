package com.melnolin.mesogjuhet.Model;

/**
 * One phrase of a phrase table: the Albanian (native) and Italian (foreign) sides, whether the
 * user saved it, its audio name, its row id and whether it belongs to a user list.
 */
public class PhrasesJSON {
    private String nativeW;
    private String foreignW;
    private boolean saved;
    private String audio;
    private int id;
    private boolean userList;

    public void setAllData(String nativeW, String foreignW, boolean saved, String audio, int id, boolean userList) {
        this.nativeW = nativeW;
        this.foreignW = foreignW;
        this.saved = saved;
        this.audio = audio;
        this.id = id;
        this.userList = userList;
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

    public boolean isUserList() {
        return userList;
    }

    public void setUserList(boolean userList) {
        this.userList = userList;
    }
}
