// Stand-in for the outside meitu APM (performance monitoring) SDK; this stand-in measures and uploads nothing.
package com.meitu.library.optimus.apm;

import android.app.Application;

public class Apm {
    private Apm() {
    }

    public static class Builder {
        public Builder(Application application) {
        }

        /** The credentials; not kept, as nothing is uploaded. */
        public Builder a(ApmConfig config) {
            return this;
        }

        /** Makes the monitor. */
        public Apm a() {
            return new Apm();
        }
    }
}
