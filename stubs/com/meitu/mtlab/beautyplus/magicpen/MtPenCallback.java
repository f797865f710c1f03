// Stand-in for the outside meitu MTlab magic pen's callback: what the pen surface tells its screen.
package com.meitu.mtlab.beautyplus.magicpen;

public interface MtPenCallback {
    /** The surface has its image and is ready for pens. */
    void a();

    /** A stroke has started. */
    void Z();

    /** A stroke has ended; the undo history changed. */
    void ia();

    /** A stroke was committed to the image. */
    void U();

    /** The surface was released. */
    void pa();
}
