// Stand-in for the outside meitu SNS library's Facebook share platform; there is no Facebook SDK, so
// nothing is shared.
package com.meitu.libmtsns.Facebook;

import android.app.Activity;

import com.meitu.libmtsns.framwork.SnsPlatform;

public class PlatformFacebookSSOShare extends SnsPlatform {
    public PlatformFacebookSSOShare(Activity activity) {
        super(activity);
    }

    /** What to share: a link, its text and (field c) an image url. */
    public static class Params extends SnsPlatform.ShareParams {
        public String c;
        private final String url;
        private String content;

        Params(String url) {
            this.url = url;
        }

        public static class Builder {
            private final Params params;

            public Builder(String url) {
                params = new Params(url);
            }

            public Builder b(String content) {
                params.content = content;
                return this;
            }

            public Params a() {
                return params;
            }
        }
    }
}
