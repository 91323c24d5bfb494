/*
 * Anything that supplies its elements through an Iterator.
 */
package sequences;

import java.util.Iterator;

public interface Traversable {

    Iterator iterator();
}
