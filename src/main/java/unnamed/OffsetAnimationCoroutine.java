package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs when a drag gesture ends and settles the offset to one of two resting points.
 */
public final class OffsetAnimationCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final float $maxOffset;
    public final MutableState $state;
    public final CoroutineScope $scope;

    public OffsetAnimationCoroutine(float maxOffset, MutableState mutableState, CoroutineScope coroutineScope, Continuation continuation) {
        super(3, continuation);
        this.$maxOffset = maxOffset;
        this.$state = mutableState;
        this.$scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object scopeArg, Object offsetArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        ((Number) offsetArg).floatValue();
        Continuation continuation = (Continuation) continuationArg;
        OffsetAnimationCoroutine offsetAnimationCoroutine = new OffsetAnimationCoroutine(this.$maxOffset, this.$state, this.$scope, continuation);
        Unit unit = Unit.INSTANCE;
        offsetAnimationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The open position is negative, so the row opens by moving toward lower values.
        float targetOffset = -this.$maxOffset;
        MutableState mutableState = this.$state;
        // Animate to the full negative offset once past its midpoint, otherwise back to zero.
        if (((Number) mutableState.getValue()).floatValue() < targetOffset / 2) {
            // Animation runs in the captured outer scope, so it is not tied to this coroutine's
            // lifetime.
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> FloatAnimationCoroutineKt.animateFloat(mutableState, targetOffset, (Continuation) c));
        } else {
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> FloatAnimationCoroutineKt.animateFloat(mutableState, 0.0f, (Continuation) c));
        }
        return Unit.INSTANCE;
    }
}
