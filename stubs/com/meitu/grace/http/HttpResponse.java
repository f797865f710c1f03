// Stand-in for the outside meitu grace HTTP library's response: the status code and the body text.
package com.meitu.grace.http;

public class HttpResponse {
    private final int code;
    private final String body;

    HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    /** The HTTP status code. */
    public int a() {
        return code;
    }

    /** The body as text. */
    public String e() {
        return body;
    }
}
