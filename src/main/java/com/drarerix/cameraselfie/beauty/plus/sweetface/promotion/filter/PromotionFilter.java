/*
 * Forms a singly linked chain of nodes, each with a matcher type and a value. apply visits every
 * node from this one onward, marking a node matched when its type fits the models and
 * PromotionManager.showItemById returns its value; process then returns the value of the first
 * matched node, or 0.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.filter;

import android.content.Context;

import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.PromotionManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.matcher.ImageStackMatcher;

import java.util.List;

/**
 * 一个调用链模式的判断。
 */
public class PromotionFilter {

    private int type = 0;

    /**
     * 是否匹配
     */
    private boolean matched = false;

    private PromotionFilter next;

    private int value = 0;

    public PromotionFilter(int type, int value) {
        this.type = type;
        this.value = value;
    }

    /**
     * E.g. a head with value 5 unmatched and next value 7 matched returns 7; with none matched the
     * end of the chain gives 0.
     */
    private int resolveValue() {
        if (matched) {
            return value;
        } else if (next != null) {
            return next.resolveValue();
        }
        return 0;
    }

    public int process(Context context, List<ImageStackModel> models) {
        // apply must run first, or resolveValue would read flags from the previous call.
        apply(context, models);
        return resolveValue();
    }

    public void apply(Context context, List<ImageStackModel> models) {

        matched = false;
        if (matches(models)) {

            // Matched only when showItemById returns this node's own value. matched is cleared
            // first, so each call reflects only the current models.
            matched = PromotionManager.getInstance().showItemById(context, value, true) == value;
        }

        if (next != null) {
            next.apply(context, models);
        }
    }

    public void setNext(PromotionFilter next) {
        this.next = next;
    }

    public boolean matches(List<ImageStackModel> models) {
        // Type 0 never matches and skips ImageStackMatcher.
        return type != 0 && ImageStackMatcher.matches(models, type);
    }
}
