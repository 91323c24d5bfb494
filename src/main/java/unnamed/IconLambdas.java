/*
 * Holds four ComposableLambda instances, created once when the class initializes. Each wraps a
 * shared instance object under its own fixed key, with tracked set to false.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconLambdas {

    /**
     * Callers read these static fields, so every use refers to the same lambda object.
     */
    public static final ComposableLambda bodyLambda =
            ComposableLambdaKt.composableLambdaInstance(-662838198, false, TopBarSpacer.instance);

    public static final ComposableLambda emptyLambda =
            ComposableLambdaKt.composableLambdaInstance(-92200546, false, EmptyComposable.instance);

    public static final ComposableLambda footerLambda =
            ComposableLambdaKt.composableLambdaInstance(1525782761, false, FooterComposable.instance);

    public static final ComposableLambda headerLambda =
            ComposableLambdaKt.composableLambdaInstance(2089283837, false, HeaderComposable.instance);
}
