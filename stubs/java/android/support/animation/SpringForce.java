/*
 * Stand-in for support-dynamic-animation's SpringForce, which no registry serves here: it holds
 * the spring's final position, stiffness and damping ratio.
 */
package android.support.animation;

public final class SpringForce {
    float mFinalPosition;
    float mStiffness = 1500f;
    float mDampingRatio = 0.5f;

    public SpringForce(float finalPosition) {
        mFinalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        mStiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        mDampingRatio = dampingRatio;
        return this;
    }
}
