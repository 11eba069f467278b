/*
 * A Glide RequestBuilder subclass whose overrides keep a fluent chain typed as AppRequestBuilder.
 * Almost every override calls the superclass and casts the result. load(Uri) and M route to N, a
 * routes to E_2, z calls A with true, and k sets t and returns this. AppRequestManager.as creates
 * the instances, so builders obtained from that manager pass through these overrides.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import m7.a_2;

import u6.l_2;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder {

    public AppRequestBuilder(Glide glide,
                             RequestManager requestManager,
                             Class transcodeClass,
                             Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public a_2 B(l_2[] transformations) {
        // Like most overrides here, this casts the superclass result to AppRequestBuilder, and a
        // result of any other type would throw ClassCastException.
        return (AppRequestBuilder) super.B(transformations);
    }

    @Override
    public a_2 C(boolean status) {
        return (AppRequestBuilder) super.C(status);
    }

    @Override
    public RequestBuilder D(m7.f_2 requestListener) {
        return (AppRequestBuilder) super.D(requestListener);
    }

    @Override
    public RequestBuilder E_2(a_2 options) {
        return (AppRequestBuilder) super.E_2(options);
    }

    @Override
    public RequestBuilder load(Uri uri) {
        // load(Uri) goes straight to N instead of super.load, the same path M takes for any
        // Object.
        return (AppRequestBuilder) N(uri);
    }

    @Override
    public RequestBuilder load(Integer id) {
        return (AppRequestBuilder) super.load(id);
    }

    @Override
    public RequestBuilder M(Object object) {
        return (AppRequestBuilder) N(object);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder) super.c_5();
    }

    @Override
    public a_2 a(a_2 o) {
        // a forwards to super.E_2, not super.a, so a and E_2 reach the same superclass method on
        // this builder.
        return (AppRequestBuilder) super.E_2(o);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone returns the result of c_5(), so both calls produce the same AppRequestBuilder
        // copy.
        return c_5();
    }

    @Override
    public a_2 d(Class value) {
        return (AppRequestBuilder) super.d(value);
    }

    @Override
    public a_2 e(w6.l_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public a_2 f(d7.l_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public a_2 g(int id) {
        return (AppRequestBuilder) super.g(id);
    }

    @Override
    public a_2 h(Drawable drawable) {
        return (AppRequestBuilder) super.h(drawable);
    }

    @Override
    public a_2 k() {
        // sets the locked flag on this instance and returns it
        t = true;
        // Unlike the other overrides, this does not call super.k(); it only sets t on this
        // instance.
        return this;
    }

    @Override
    public a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public a_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public a_2 p(int width, int height) {
        return (AppRequestBuilder) super.p(width, height);
    }

    @Override
    public a_2 q(int id) {
        return (AppRequestBuilder) super.q(id);
    }

    @Override
    public a_2 r(Drawable drawable) {
        return (AppRequestBuilder) super.r(drawable);
    }

    @Override
    public a_2 s(Priority priority) {
        return (AppRequestBuilder) super.s(priority);
    }

    @Override
    public a_2 u(u6.g_2 option, Object value) {
        return (AppRequestBuilder) super.u(option, value);
    }

    @Override
    public a_2 v(u6.e_2 key) {
        return (AppRequestBuilder) super.v(key);
    }

    @Override
    public a_2 w(boolean value) {
        return (AppRequestBuilder) super.w(value);
    }

    @Override
    public a_2 z(l_2 transformation) {
        // z calls A with true instead of super.z, the same routing that AppRequestOptions.z uses.
        return (AppRequestBuilder) A(transformation, true);
    }
}
