/*
 * Subclasses g_2 so that each builder it returns is a TypedRequestBuilder and each options object
 * it stores is a CustomRequestOptions. The Uri, resource and string loaders all start from k() and
 * set their model on the result.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import f.d.a.c_2;
import f.d.a.f_2;
import f.d.a.g_2;
import f.d.a.m.h_2;
import f.d.a.m.m_2;
import f.d.a.p.d_2;

/**
 * des：重写RequestManager的load()方法以及图片加载样式方法，返回自定义的类
 */
public class CustomRequestManager extends g_2 {

    public CustomRequestManager(@NonNull c_2 glide, @NonNull h_2 lifecycle,
                                @NonNull m_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public f_2 i(@NonNull Class clazz) {
        return new TypedRequestBuilder<>(c, this, clazz, d);
    }

    @CheckResult
    @NonNull
    @Override
    public f_2 j() {
        // The cast succeeds only if the inherited j returns a TypedRequestBuilder; otherwise it
        // throws ClassCastException, and the same holds for k and l.
        return (TypedRequestBuilder) super.j();
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 k() {
        return (TypedRequestBuilder) super.k();
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 l() {
        return (TypedRequestBuilder) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public f_2 n(@Nullable Uri uri) {
        f_2 builder = k();
        // G on a TypedRequestBuilder stores the Uri and returns the same builder, so the cast
        // below holds.
        builder.G(uri);
        return (TypedRequestBuilder) builder;
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 o(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (TypedRequestBuilder) k().H(resourceId);
    }
    @CheckResult
    @NonNull
    @Override
    public f_2 p(@Nullable String string) {
        f_2 builder = k();
        builder.J(string);
        return (TypedRequestBuilder) builder;
    }

    // 使用自己实现的RequestOptions加载图片
    @Override
    public void s(@NonNull d_2 toSet) {
        // Foreign options are copied into a fresh CustomRequestOptions, so super.s only ever
        // receives this type.
        if (toSet instanceof CustomRequestOptions) {
            super.s(toSet);
        } else {
            super.s(new CustomRequestOptions().applyOptions(toSet));
        }
    }
}
