/*
 * Builds a GET carrying the url, query parameters and tag shared with the other request builders.
 */
package com.online.store.mystore.base.http.request;

import okhttp3.Request;

/**
 * A GET request; the parameters go into the URL's query.
 */
public class GetRequest extends HttpRequest<GetRequest> {

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(urlWithParams()).tag(tag).build();
    }
}
