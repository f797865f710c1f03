// Stand-in for the outside meitu MTMV video engine's Android render backend. There is no video engine
// here, so no surface is made and the listener is never called.
package com.meitu.mtmvcore.backend.android;

public class RenderBackend {
    private RenderBackend() {
    }

    /** Hears the life of the engine's render surface. */
    public interface LifecycleListener {
        void onSurfaceCreated();

        void onSurfaceDestroyed();

        void onRenderResume();

        void onRenderPause();
    }
}
