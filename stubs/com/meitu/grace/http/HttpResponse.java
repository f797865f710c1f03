// Stand-in for the outside meitu grace HTTP library's response: the body text.
package com.meitu.grace.http;

public class HttpResponse {
    private final String body;

    HttpResponse(String body) {
        this.body = body;
    }

    /** The body as text. */
    public String e() {
        return body;
    }
}
