/*
 * An options subclass of g_2 whose overrides keep chained calls typed as AppRequestOptions. Most
 * overrides call the superclass and cast the result. k sets t and returns this, and z calls A with
 * true. applyOptionsFrom is what AppRequestManager.p uses to copy options of another class into a
 * new instance before storing them.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import m7.a_2;
import m7.g_2;

import w6.l_2;

public final class AppRequestOptions extends g_2 {

    @Override
    public a_2 C(boolean value) {
        // Each override calls the superclass and casts the result to AppRequestOptions, and a
        // result of another type would throw ClassCastException.
        return (AppRequestOptions) super.C(value);
    }

    public AppRequestOptions applyOptionsFrom(a_2<?> o) {
        // Forwards to super.a exactly as the a override does, but accepts any a_2<?> and returns
        // the concrete AppRequestOptions type for the caller.
        return (AppRequestOptions) super.a(o);
    }

    @Override
    public a_2 a(a_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns the same cast super.c_5() result as c_5(), so clone and c_5 agree.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public a_2 d(Class value) {
        return (AppRequestOptions) super.d(value);
    }

    @Override
    public a_2 e(l_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public a_2 f(d7.l_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public a_2 g(int id) {
        return (AppRequestOptions) super.g(id);
    }

    @Override
    public a_2 h(Drawable drawable) {
        return (AppRequestOptions) super.h(drawable);
    }

    @Override
    public a_2 k() {
        // sets the locked flag on this instance and returns it
        t = true;
        // Unlike the other overrides, this does not call super.k(); it only sets t on this
        // instance and returns it.
        return this;
    }

    @Override
    public a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public a_2 p(int width, int height) {
        return (AppRequestOptions) super.p(width, height);
    }

    @Override
    public a_2 q(int id) {
        return (AppRequestOptions) super.q(id);
    }

    @Override
    public a_2 r(Drawable drawable) {
        return (AppRequestOptions) super.r(drawable);
    }

    @Override
    public a_2 s(Priority priority) {
        return (AppRequestOptions) super.s(priority);
    }

    @Override
    public a_2 u(u6.g_2 option, Object value) {
        return (AppRequestOptions) super.u(option, value);
    }

    @Override
    public a_2 v(u6.e_2 key) {
        return (AppRequestOptions) super.v(key);
    }

    @Override
    public a_2 w(boolean value) {
        return (AppRequestOptions) super.w(value);
    }

    @Override
    public a_2 z(u6.l_2 transformation) {
        // z calls A with true instead of super.z, matching AppRequestBuilder.z.
        return (AppRequestOptions) A(transformation, true);
    }
}
