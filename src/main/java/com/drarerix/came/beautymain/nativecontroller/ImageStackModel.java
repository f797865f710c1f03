/*
 * Holds one edit step as plain fields with getters and setters. The constructor fixes only the
 * name, and every other field starts at Java's default of 0 or null until it is set. Steps are
 * Serializable so they can be written out along with the stack that holds them.
 */
package com.drarerix.came.beautymain.nativecontroller;

import com.meitu.template.bean.Filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One applied edit step of the image: which tool made it (the edit type), its parameters and
 * the details the save-time analytics read.
 */
public class ImageStackModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private int editType;
    private ArrayList<Float> parameters;
    /**
     * Being transient, the filter entity is skipped when the step is serialized and reads back as
     * null.
     */
    private transient Filter filterEntity;
    private String itemName;
    private int progress;
    private HashMap<String, String> makeupEffects;
    private int operaMode;
    private String mosaicName;
    private String frameId;
    private String frameColor;

    public ImageStackModel(String name) {
        this.name = name;
    }

    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public List<Float> getParameters() {
        return parameters;
    }

    /**
     * The stored list is this object's own ArrayList copy, so later changes to the caller's list
     * do not reach the step. Null clears the parameters, and getParameters hands out the stored
     * list itself, not a copy.
     */
    public void setParameters(List<Float> parameters) {
        this.parameters = parameters == null ? null : new ArrayList<>(parameters);
    }

    public Filter getFilterEntity() {
        return filterEntity;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public HashMap<String, String> getMakeupEffects() {
        return makeupEffects;
    }

    public int getOperaMode() {
        return operaMode;
    }

    public void setOperaMode(int operaMode) {
        this.operaMode = operaMode;
    }

    public String getMosaicName() {
        return mosaicName;
    }

    public void setMosaicName(String mosaicName) {
        this.mosaicName = mosaicName;
    }

    public String getFrameId() {
        return frameId;
    }

    public String getFrameColor() {
        return frameColor;
    }
}
