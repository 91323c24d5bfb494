/*
 * Holds two ComposableLambda instances made once at class initialization, each wrapping a shared
 * instance object under a fixed key and untracked.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecondaryLambdaHolder {
    public static final ComposableLambda firstLambda =
            ComposableLambdaKt.composableLambdaInstance(1803041715, false, PrimaryComposable.instance);
    public static final ComposableLambda secondLambda =
            ComposableLambdaKt.composableLambdaInstance(-728379064, false, SecondaryComposable.instance);
}
