package app.core.beauty.callback;

import com.drarerix.came.beautymain.data.AdjustItemBean;

/**
 * Hears the value of an adjust item change: the signed value, and whether the change is final
 * (to be reported) rather than a step of a drag.
 */
public interface ValueChangeListener {
    void onValueChanged(AdjustItemBean.AdjustTypeEnum type, int value, boolean report);
}
