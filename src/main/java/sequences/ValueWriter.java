package sequences;

import kotlin.coroutines.Continuation;

public abstract class ValueWriter {

    /**
     * Subclasses receive each value alongside a Continuation completion object.
     */
    public abstract void write(Continuation completion, Object value);
}
