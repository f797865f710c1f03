// Stand-in for the outside meitu APM SDK's credentials (app key, password, public key). The stand-in
// SDK uploads nothing, so they are taken and not kept.
package com.meitu.library.optimus.apm;

public class ApmConfig {
    public ApmConfig(String appKey, String password, String publicKey) {
    }

    /** The upload mode. */
    public void b(int mode) {
    }
}
