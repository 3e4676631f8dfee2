/*
 * Helpers LoggingInterceptor uses to decide whether a body is printable text, and to read a
 * request body as a string without sending it.
 */
package com.online.store.mystore.util;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okio.Buffer;

/**
 * 请求工具类
 */
public class RequestUtils {
    /**
     * 是否为文本类型: text/*, json, xml, html and form-urlencoded bodies are text.
     */
    public static boolean isText(MediaType mediaType) {
        if ("text".equals(mediaType.type())) {
            return true;
        }
        String subtype = mediaType.subtype();
        // The subtype is matched with contains, so a type such as application/vnd.api+json also
        // counts as text.
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.equals("x-www-form-urlencoded");
    }

    /**
     * 请求体的文本: the body is written into a Buffer and read back in its charset (UTF-8 when none is given),
     * so a form body a=1 gives "a=1". The request must have a body.
     */
    public static String getBodyString(Request request) {
        Buffer buffer = new Buffer();
        try {
            request.body().writeTo(buffer);
        } catch (IOException e) {
            // An IOException while writing into memory is rethrown unchecked, so callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
        MediaType contentType = request.body().contentType();
        Charset charset = contentType == null ? null : contentType.charset();
        return buffer.readString(charset == null ? Charset.forName("UTF-8") : charset);
    }
}
