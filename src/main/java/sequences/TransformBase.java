package sequences;

/**
 * Adds no members; it only gives E1.f_2 a named abstract subtype.
 */
public abstract class TransformBase extends E1.f_2 {
}
