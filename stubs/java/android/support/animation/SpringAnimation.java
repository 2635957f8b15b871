/*
 * Stand-in for support-dynamic-animation's SpringAnimation, which no registry serves here: a small
 * working replacement that moves the property from its value to the spring's final position along
 * a damped spring curve.
 */
package android.support.animation;

import android.animation.ValueAnimator;

/**
 * Unlike the library, which steps the spring frame by frame, start() plays a ValueAnimator of
 * fixed length 4.6/(zeta*omega) seconds, about 0.24 s at the default stiffness 1500 and ratio 0.5,
 * and caps the damping ratio at 0.999.
 */
public final class SpringAnimation {
    private final Object mTarget;
    private final FloatPropertyCompat<Object> mProperty;
    private SpringForce mSpring;

    @SuppressWarnings("unchecked")
    public <K> SpringAnimation(K object, FloatPropertyCompat<K> property) {
        mTarget = object;
        mProperty = (FloatPropertyCompat<Object>) property;
    }

    public SpringAnimation setSpring(SpringForce force) {
        mSpring = force;
        return this;
    }

    public void start() {
        final float start = mProperty.getValue(mTarget);
        final float end = mSpring.mFinalPosition;
        final double omega = Math.sqrt(mSpring.mStiffness);
        final double zeta = Math.min(mSpring.mDampingRatio, 0.999);
        final double omegaD = omega * Math.sqrt(1 - zeta * zeta);
        final float seconds = (float) (4.6 / (zeta * omega));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, seconds);
        animator.setDuration((long) (seconds * 1000));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                double decay = Math.exp(-zeta * omega * t)
                        * (Math.cos(omegaD * t) + zeta * omega / omegaD * Math.sin(omegaD * t));
                float value = animation.getAnimatedFraction() >= 1f ? end
                        : (float) (end + (start - end) * decay);
                mProperty.setValue(mTarget, value);
            }
        });
        animator.start();
    }
}
