/*
 * Stand-in for OkGo's text callback (the library is not served here). Every call comes on the
 * main thread: onStart before the request, then onSuccess, or onError for a failed connection or
 * an error status.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {

    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
