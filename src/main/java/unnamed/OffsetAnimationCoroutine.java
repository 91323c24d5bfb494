/*
 * Settles a shared offset state by launching an animation, either to the full negative offset or
 * back to zero. Each call to invoke builds a fresh instance and runs invokeSuspend on it directly.
 * That method never suspends, so the decision and the launch happen synchronously, and only the
 * animation itself runs later in the captured scope.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class OffsetAnimationCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final float maxOffset;
    public final MutableState offset;
    public final CoroutineScope scope;

    public OffsetAnimationCoroutine(float maxOffset, MutableState offset, CoroutineScope scope, Continuation continuation) {
        super(3, continuation);
        this.maxOffset = maxOffset;
        this.offset = offset;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object scopeArg, Object offsetArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        ((Number) offsetArg).floatValue();
        // The float argument is unboxed but unused, and the incoming scope is ignored; both
        // launches go to the captured scope.
        Continuation continuation = (Continuation) continuationArg;
        OffsetAnimationCoroutine coroutine = new OffsetAnimationCoroutine(this.maxOffset, this.offset, this.scope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // With maxOffset 100, targetOffset is -100 and the midpoint is -50. An offset of -60
        // animates to -100, while -30 or exactly -50 animates back to 0.
        float targetOffset = -this.maxOffset;
        MutableState offset = this.offset;
        // Animate to the full negative offset once past its midpoint, otherwise back to zero.
        if (((Number) offset.getValue()).floatValue() < targetOffset / 2) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> FloatAnimationCoroutineKt.animateFloat(offset, targetOffset, (Continuation) c));
        } else {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> FloatAnimationCoroutineKt.animateFloat(offset, 0.0f, (Continuation) c));
        }
        return Unit.INSTANCE;
    }
}
