package com.melnolin.mesogjuhet.Interfaces;

/** Told whether a database insert was written. */
public interface Insert {
    void onInsertComplete();

    void onInsertFailed();
}
