/*
 * A Glide RequestManager subclass that hands out AppRequestBuilder instances and keeps its stored
 * options as AppRequestOptions. as creates the builders, j starts from as(Bitmap.class), and load
 * calls M on the builder returned by k. p converts any incoming options before storing them.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import j7.h_2;
import j7.m_2;

import m7.g_2;

public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide,
                             h_2 lifecycle,
                             m_2 treeNode,
                             Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public RequestBuilder j() {
        // RequestManager.k is applied through E_2, and the result is cast back to
        // AppRequestBuilder.
        return (AppRequestBuilder) as(Bitmap.class).E_2(RequestManager.k);
    }

    @Override
    public RequestBuilder k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public RequestBuilder load(Object model) {
        // M on AppRequestBuilder routes to N, so load(Object) follows the same path as
        // AppRequestBuilder.load(Uri).
        return (AppRequestBuilder) k().M(model);
    }

    @Override
    public void p(g_2 requestOptions) {
        // wrap foreign options so that the stored options are always AppRequestOptions
        if (requestOptions instanceof AppRequestOptions) {
            // For example, an AppRequestOptions passes through unchanged, while a plain g_2 is
            // first copied onto a fresh AppRequestOptions by applyOptionsFrom.
            super.p(requestOptions);
        } else {
            super.p(new AppRequestOptions().applyOptionsFrom(requestOptions));
        }
    }
}
