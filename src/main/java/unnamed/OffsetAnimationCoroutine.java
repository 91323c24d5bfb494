package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Runs when a drag gesture ends and settles the offset to one of two resting points.
 */
public final class OffsetAnimationCoroutine extends suspending.SuspendLambda implements functions.ComposableFunction3 {
    public final float $maxOffset;
    public final MutableState $state;
    public final concurrency.CoroutineScope $scope;

    public OffsetAnimationCoroutine(float maxOffset, MutableState mutableState, concurrency.CoroutineScope coroutineScope, coroutines.Continuation continuation) {
        super(3, continuation);
        this.$maxOffset = maxOffset;
        this.$state = mutableState;
        this.$scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object scopeArg, Object offsetArg, Object continuationArg) {
        concurrency.CoroutineScope coroutineScope = (concurrency.CoroutineScope) scopeArg;
        ((Number) offsetArg).floatValue();
        coroutines.Continuation continuation = (coroutines.Continuation) continuationArg;
        OffsetAnimationCoroutine offsetAnimationCoroutine = new OffsetAnimationCoroutine(this.$maxOffset, this.$state, this.$scope, continuation);
        core.UnitResult unit = core.UnitResult.INSTANCE;
        offsetAnimationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.play_billing.D_2.B(result);
        // The open position is negative, so the row opens by moving toward lower values.
        float targetOffset = -this.$maxOffset;
        MutableState mutableState = this.$state;
        // Animate to the full negative offset once past its midpoint, otherwise back to zero.
        if (((Number) mutableState.getValue()).floatValue() < targetOffset / 2) {
            // Animation runs in the captured outer scope, so it is not tied to this coroutine's
            // lifetime.
            concurrency.CoroutineLauncher.launch(this.$scope, null, null, new FloatAnimationCoroutine(mutableState, targetOffset, null), 3);
        } else {
            concurrency.CoroutineLauncher.launch(this.$scope, null, null, new FloatAnimationCoroutine(mutableState, 0.0f, null), 3);
        }
        return core.UnitResult.INSTANCE;
    }
}
