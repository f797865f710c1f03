// Stand-in for the outside meitu face detection's face features. The stand-in detector estimates no
// features, so age and gender keep their "unknown" values.
package com.meitu.face.bean;

public class MTFaceFeature {
    /** Estimated age in years; -1 when unknown. */
    public int age = -1;
    /** Estimated gender: 0 female, 1 male, -1 unknown. */
    public int gender = -1;
}
