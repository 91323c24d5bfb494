/*
 * Builds a per-property animation description from an animator resource or a list of
 * ObjectAnimators. loadSpec inflates the resource and flattens a top-level AnimatorSet into its
 * direct children before passing them to fromAnimators. fromAnimators records each animator's
 * value holders and a timing entry under its property name. Equality, hashing and the string form
 * look only at the timings map.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class MotionSpec {
    /**
     * Maps a property name to its AnimationTiming; a later animator for the same property replaces
     * the earlier entry.
     */
    public final SimpleArrayMap timings = new SimpleArrayMap();
    /**
     * Maps a property name to that animator's PropertyValuesHolder array, filled in step with
     * timings.
     */
    public final SimpleArrayMap propertyValues = new SimpleArrayMap();

    /**
     * Any failure while inflating or converting, such as a missing resource or a nested set, is
     * logged and turned into a null result.
     */
    public static MotionSpec loadSpec(Context context, int animatorResId) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, animatorResId);
            if (animator instanceof AnimatorSet) {
                // Only the set's immediate children are used; a child that is itself an
                // AnimatorSet makes fromAnimators throw, which the catch below turns into null.
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                ArrayList animators = new ArrayList();
                animators.add(animator);
                return fromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(animatorResId), e);
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException at the first animator that is not an ObjectAnimator, so a
     * mixed list yields no spec at all; an empty list yields a spec with both maps empty.
     */
    public static MotionSpec fromAnimators(ArrayList animators) {
        TimeInterpolator timingInterpolator;
        MotionSpec motionSpec = new MotionSpec();
        int size = animators.size();
        int i = 0;
        while (i < size) {
            Animator animator = (Animator) animators.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                motionSpec.propertyValues.put(propertyName, values);
                String propertyName2 = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Platform interpolators are swapped for their lookup-table counterparts.
                if ((interpolator instanceof AccelerateDecelerateInterpolator) || interpolator == null) {
                    // A missing interpolator is treated the same as
                    // AccelerateDecelerateInterpolator.
                    timingInterpolator = InterpolatorUtils.fastOutSlowInInterpolator;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    timingInterpolator = InterpolatorUtils.fastOutLinearInInterpolator;
                } else {
                    if (interpolator instanceof DecelerateInterpolator) {
                        timingInterpolator = InterpolatorUtils.linearOutSlowInInterpolator;
                    } else {
                        timingInterpolator = interpolator;
                    }
                }
                AnimationTiming timing = new AnimationTiming();
                // These placeholder repeat values are replaced below by the animator's own count
                // and mode.
                timing.repeatCount = 0;
                timing.repeatMode = 1;
                timing.delay = startDelay;
                timing.duration = duration;
                timing.interpolator = timingInterpolator;
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName2, timing);
                i++;
            } else {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two specs with equal timings are equal even when their property values differ.
        return (obj instanceof MotionSpec) && this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
