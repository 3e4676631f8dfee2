/*
 * Carries the parser's code to onError when a response is not 2xx; the no-argument constructor
 * leaves the code at 0.
 */
package com.online.store.mystore.base.http.exception;

public class HttpStatusException extends Exception {

    private int statusCode;

    public HttpStatusException() {
    }

    public HttpStatusException(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
