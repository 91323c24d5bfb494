package com.melnolin.mesogjuhet.Interfaces;

/** Told how a longer piece of work, such as a database reset, ended. */
public interface Method {
    void onMethodComplete();

    void onMethodFailed();
}
