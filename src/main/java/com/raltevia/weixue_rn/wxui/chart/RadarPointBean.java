package com.raltevia.weixue_rn.wxui.chart;

import java.io.Serializable;

public class RadarPointBean implements Serializable {
    private boolean in;

    public boolean isIn() {
        return in;
    }
}
