// Stand-in for the outside meitu template library's slider setting: value, zero point, whether the
// slider runs both ways, and whether it is enabled.
package com.meitu.template.bean;

public class SliderParam {
    private final int value;
    private final int zero;
    private final boolean bidirectional;
    private final boolean enabled;

    public SliderParam(int value, int zero, boolean bidirectional, boolean enabled) {
        this.value = value;
        this.zero = zero;
        this.bidirectional = bidirectional;
        this.enabled = enabled;
    }

    public int getValue() {
        return value;
    }
}
