/*
 * Holds one slice: a label and a share given as a fraction, which PieView turns into 360 × share
 * degrees and 100 × share percent.
 */
package com.app.longguan.property.base.view;

/**
 * 饼图的一块：名称和所占比例（各块比例之和为 1）
 */
public class PieData {

    private final String label;
    private final float share;

    public PieData(String label, float share) {
        this.label = label;
        this.share = share;
    }

    public String getLabel() {
        return label;
    }

    public float getShare() {
        return share;
    }
}
