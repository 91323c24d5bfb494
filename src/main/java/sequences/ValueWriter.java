package sequences;

public abstract class ValueWriter {

    /**
     * Subclasses receive each value alongside a d3.d_2 completion object.
     */
    public abstract void write(d3.d_2 completion, Object value);
}
