/*
 * Function0 wrapper that runs its delegate once per invoke and returns Unit; every kind runs these
 * same steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdCallbackLambda implements Function0 {
    public final int kind;
    public final Function0 delegate;

    public AdCallbackLambda(int kind, Function0 delegate) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The delegate's own return value is discarded.
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 1:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 2:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
