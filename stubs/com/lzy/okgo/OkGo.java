/*
 * Stand-in for the OkGo HTTP library, which no registry here serves: only what this app calls,
 * written from its callers.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

public class OkGo {

    public static <T> Request<T, ?> post(String url) {
        return new Request<>(url);
    }
}
