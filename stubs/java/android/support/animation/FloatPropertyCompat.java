/*
 * Stand-in for support-dynamic-animation's FloatPropertyCompat, which no registry serves here.
 */
package android.support.animation;

public abstract class FloatPropertyCompat<T> {
    final String mPropertyName;

    public FloatPropertyCompat(String name) {
        mPropertyName = name;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);
}
