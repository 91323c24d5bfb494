/*
 * Receives a Boolean outcome from a lesson save or delete, reloads the owner's words on success
 * and always reports the same outcome to the supplied callback.
 */
package app.callbacks;

import kotlin.Unit;

import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class LessonResultCallback implements Function1<Object, Object> {
    public final int mode;
    public final WordGeneratorViewModel owner;
    public final Function1 callback;

    public LessonResultCallback(WordGeneratorViewModel owner, Function1 callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }

    // Mode 0 handles a delete result, any other mode a save result.
    @Override
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                // Unboxing means a null or non-Boolean result throws before the callback runs.
                boolean deleted = ((Boolean) result).booleanValue();
                if (deleted) {
                    // The reload is started before the callback is told, so the callback runs
                    // after loadWords returns.
                    this.owner.loadWords();
                } else {
                    Log.d("Delete Lesson", "Failed to delete the lesson.");
                }
                // Reached on failure as well, so the caller always gets an answer.
                this.callback.invoke(Boolean.valueOf(deleted));
                return Unit.INSTANCE;
            default:
                boolean saved = ((Boolean) result).booleanValue();
                if (saved) {
                    Log.d("Add Lesson", "Lesson saved successfully!");
                    this.owner.loadWords();
                } else {
                    Log.d("Add Lesson", "Failed to save the lesson.");
                }
                this.callback.invoke(Boolean.valueOf(saved));
                return Unit.INSTANCE;
        }
    }
}
