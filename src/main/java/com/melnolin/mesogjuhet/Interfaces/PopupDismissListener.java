package com.melnolin.mesogjuhet.Interfaces;

/** Told when a popup has been closed. */
public interface PopupDismissListener {
    void onDismissPopup();
}
