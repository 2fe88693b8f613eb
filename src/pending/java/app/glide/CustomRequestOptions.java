/*
 * Subclass of d_2 whose chainable setters call the inherited version and cast the result back to
 * CustomRequestOptions, so chains keep this type. Each cast throws ClassCastException if an
 * inherited call returns another type. i differs: it sets the inherited flag t and returns this
 * without calling super. applyOptions gives CustomRequestManager.s a typed way to copy any other
 * options into a new instance.
 */
package app.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import f.d.a.l.g_2;
import f.d.a.l.h_2;
import f.d.a.l.n.i;
import f.d.a.p.a_2;
import f.d.a.p.d_2;

public final class CustomRequestOptions extends d_2 implements Cloneable{

    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull a_2 other) {
        return (CustomRequestOptions) super.a(other);
    }

    @Override
    @NonNull
    public a_2 b() {
        return (CustomRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public a_2 c_5() {
        return (CustomRequestOptions) super.c_5();
    }

    /**
     * clone does not call Object.clone; it returns what c_5 returns, so cloning by either route
     * yields a CustomRequestOptions.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return (CustomRequestOptions) super.c_5();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 d(@NonNull Class resourceClass) {
        return (CustomRequestOptions) super.d(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 e(@NonNull i diskCacheStrategy) {
        return (CustomRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 f(@NonNull DownsampleStrategy strategy) {
        return (CustomRequestOptions) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 g(@DrawableRes int resourceId) {
        return (CustomRequestOptions) super.g(resourceId);
    }

    @Override
    @NonNull
    public a_2 i() {
        // Unlike the other overrides, no inherited method runs and no cast is needed; the flag is
        // set on this same instance.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 j() {
        return (CustomRequestOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 k() {
        return (CustomRequestOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 l() {
        return (CustomRequestOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 n(int width, int height) {
        return (CustomRequestOptions) super.n(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 o(@DrawableRes int resourceId) {
        return (CustomRequestOptions) super.o(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 p(@NonNull Priority priority) {
        return (CustomRequestOptions) super.p(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 r(@NonNull h_2 option, @NonNull Object value) {
        return (CustomRequestOptions) super.r(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 s(@NonNull g_2 transformation) {
        return (CustomRequestOptions) super.s(transformation);
    }

    /**
     * The 0.0 to 1.0 range is only an annotation for lint; nothing in this body checks the value
     * before passing it on.
     */
    @Override
    @CheckResult
    @NonNull
    public a_2 t(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (CustomRequestOptions) super.t(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 u(boolean value) {
        return (CustomRequestOptions) super.u(value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 x(boolean value) {
        return (CustomRequestOptions) super.x(value);
    }

    /**
     * Runs the same inherited call as a, but it also accepts a wildcard-typed argument and
     * declares CustomRequestOptions as its return type, so the caller in CustomRequestManager.s
     * needs no cast.
     */
    @CheckResult
    @NonNull
    public CustomRequestOptions applyOptions(@NonNull a_2<?> other) {
        return (CustomRequestOptions) super.a(other);
    }
}
