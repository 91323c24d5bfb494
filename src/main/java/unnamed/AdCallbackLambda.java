package unnamed;

public final class AdCallbackLambda implements m3.a_2 {
    public final int kind;
    public final m3.a_2 delegate;

    public AdCallbackLambda(int kind, m3.a_2 delegate) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Every kind runs the delegate the same way and discards its result; the kind value has no
        // effect on behaviour.
        switch (this.kind) {
            case 0:
                this.delegate.invoke();
                return Z2.p_2.a;
            case 1:
                this.delegate.invoke();
                return Z2.p_2.a;
            case 2:
                this.delegate.invoke();
                return Z2.p_2.a;
            default:
                this.delegate.invoke();
                return Z2.p_2.a;
        }
    }
}
