// Stand-in for the outside meitu GL effect core's face-reshape parameters: the index of each
// parameter within its part's array (face, eyes, nose, mouth).
package com.meitu.core.openglEffect;

public class MTTuneEffectParam {
    public static final int FaceChin = 0;
    public static final int FaceWidth = 1;

    public static final int EyeSize = 0;
    public static final int EyeHeight = 1;
    public static final int EyeDistance = 2;
    public static final int EyeTilt = 3;

    public static final int NoseSize = 0;
    public static final int NoseUpDown = 1;
    public static final int NoseWingWidth = 2;
    public static final int NoseBridgeWidth = 3;
    public static final int NoseHeadSize = 4;

    public static final int MouthSize = 0;
    public static final int MouthHeight = 1;
    public static final int MouthThick = 2;

    private MTTuneEffectParam() {
    }
}
