package app.glide;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import f.d.a.f_2;
import f.d.a.g_2;
import f.d.a.l.h_2;
import f.d.a.l.n.i;
import f.d.a.p.a_2;
import f.d.a.p.c_2;

/**
 * The type parameter appears only in c_5's return type; nothing else in the class refers to it.
 */
public class TypedRequestBuilder<TranscodeType> extends f_2 implements Cloneable{

    public TypedRequestBuilder(@NonNull f.d.a.c_2 glide, @NonNull g_2 requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public f_2 F(@Nullable c_2 requestListener) {
        I = null;
        super.y(requestListener);
        return this;
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 G(@Nullable Uri uri) {
        // Each model setter overwrites H, so after G(uri) then J("a") the model is the string "a";
        // L is set true on every call.
        H = uri;
        L = true;
        return this;
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 H(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (TypedRequestBuilder) super.H(resourceId);
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 I(@Nullable Object model) {
        H = model;
        L = true;
        return this;
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 J(@Nullable String string) {
        H = string;
        L = true;
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public f_2 L(float sizeMultiplier) {
        // The inherited L's return value is discarded and this instance is returned instead.
        super.L(sizeMultiplier);
        return this;
    }
    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> c_5() {
        return (TypedRequestBuilder) super.c_5();
    }
    @Override
    @CheckResult
    @NonNull
    public a_2 a(@NonNull a_2 options) {
        // a calls the inherited z_2 directly, the same call the z_2 override below makes, so a(x)
        // and z_2(x) behave alike.
        return (TypedRequestBuilder) super.z_2(options);
    }
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Calls this class's c_5, so the clone is a TypedRequestBuilder.
        return c_5();
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 d(@NonNull Class resourceClass) {
        return (TypedRequestBuilder) super.d(resourceClass);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 e(@NonNull i diskCacheStrategy) {
        return (TypedRequestBuilder) super.e(diskCacheStrategy);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 f(@NonNull DownsampleStrategy strategy) {
        return (TypedRequestBuilder) super.f(strategy);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 g(@DrawableRes int resourceId) {
        return (TypedRequestBuilder) super.g(resourceId);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 j() {
        return (TypedRequestBuilder) super.j();
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 k() {
        return (TypedRequestBuilder) super.k();
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 l() {
        return (TypedRequestBuilder) super.l();
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 n(int width, int height) {
        return (TypedRequestBuilder) super.n(width, height);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 o(@DrawableRes int resourceId) {
        return (TypedRequestBuilder) super.o(resourceId);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 p(@NonNull Priority priority) {
        return (TypedRequestBuilder) super.p(priority);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 r(@NonNull h_2 option, @NonNull Object value) {
        return (TypedRequestBuilder) super.r(option, value);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 s(@NonNull f.d.a.l.g_2 transformation) {
        return (TypedRequestBuilder) super.s(transformation);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 t(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (TypedRequestBuilder) super.t(sizeMultiplier);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 u(boolean value) {
        return (TypedRequestBuilder) super.u(value);
    }
    @CheckResult
    @NonNull
    @Override
    public a_2 x(boolean value) {
        return (TypedRequestBuilder) super.x(value);
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 y(@Nullable c_2 requestListener) {
        // Returns this rather than super's result, matching F, which also ends in the inherited y.
        super.y(requestListener);
        return this;
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 z_2(@NonNull a_2 options) {
        return (TypedRequestBuilder) super.z_2(options);
    }
}
