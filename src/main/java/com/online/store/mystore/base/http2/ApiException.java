/*
 * Checked exception that carries an integer code with an optional message; the one-argument
 * constructor leaves the message null.
 */
package com.online.store.mystore.base.http2;

public class ApiException extends Exception {

    private int code;

    public ApiException(int code) {
        this.code = code;
    }

    public ApiException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
