/*
 * Ten int scores that Gson writes under the keys "1" to "10" through @SerializedName. A score that
 * was never set is written as 0, because Java ints default to 0.
 */
package com.raltevia.weixue_rn.vp.course_assessment;

import com.google.gson.annotations.SerializedName;

/**
 * 课程评估的十项评分，Gson 按题号 "1".."10" 写成 score_json。
 */
public class Assessment {

    @SerializedName("1")
    int _$1;
    @SerializedName("2")
    int _$2;
    @SerializedName("3")
    int _$3;
    @SerializedName("4")
    int _$4;
    @SerializedName("5")
    int _$5;
    @SerializedName("6")
    int _$6;
    @SerializedName("7")
    int _$7;
    @SerializedName("8")
    int _$8;
    @SerializedName("9")
    int _$9;
    @SerializedName("10")
    int _$10;
}
