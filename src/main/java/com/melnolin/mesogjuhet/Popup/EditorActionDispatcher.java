/*
 * Routes a text field's editor action to a static handler on TranslatedActivityPopup or
 * TranslatorLevel, chosen by the action code. The handler's boolean goes back to the framework as
 * is, telling it whether the action was consumed.
 */
package com.melnolin.mesogjuhet.Popup;

import android.view.KeyEvent;
import android.widget.TextView;

import com.melnolin.mesogjuhet.Translator.TranslatorLevel;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final int action;
    public final Object target;

    public EditorActionDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (action) {
            case 0:
                // The target is cast only here, so a target of the wrong type for the code throws
                // ClassCastException at the first editor action, not at construction.
                return TranslatedActivityPopup.onInputEditorAction((TranslatedActivityPopup) this.target, textView, actionId, keyEvent);
            default:
                return TranslatorLevel.onTranslatorEditorAction((TranslatorLevel) this.target, textView, actionId, keyEvent);
        }
    }
}
