// Stand-in for the outside GL beauty engine's adjust effect (brightness, contrast, sharpness ...):
// nothing is drawn; it keeps the signed value it last heard for each adjustment.
package beauty.effect.gl.controller;

import com.drarerix.came.beautymain.data.AdjustItemBean;

import java.util.EnumMap;
import java.util.Map;

import app.core.beauty.callback.ValueChangeListener;
import framework.core.opengl.controller.AbsOpenGLController;

public class AdjustController extends AbsOpenGLController implements ValueChangeListener {

    private final Map<AdjustItemBean.AdjustTypeEnum, Integer> values = new EnumMap<>(AdjustItemBean.AdjustTypeEnum.class);

    @Override
    public void onValueChanged(AdjustItemBean.AdjustTypeEnum type, int value, boolean report) {
        values.put(type, value);
    }

    /** The signed value of the adjustment, 0 before any was heard. */
    public int getValue(AdjustItemBean.AdjustTypeEnum type) {
        Integer value = values.get(type);
        return value == null ? 0 : value;
    }
}
