// Stand-in for the outside meitu A/B test library's fetch callback.
package com.meitu.library.abtest;

public interface AbTestCallback {
    void onFetched(boolean changed, String abCodes);

    void onFetchFailed(String message);
}
