// Stand-in for the outside meitu SNS library's action result.
package com.meitu.libmtsns.framwork;

public class ResultMsg {
    private final int code;

    public ResultMsg(int code) {
        this.code = code;
    }

    /** The result code: 0 for success, negative for cancel or failure. */
    public int a() {
        return code;
    }
}
