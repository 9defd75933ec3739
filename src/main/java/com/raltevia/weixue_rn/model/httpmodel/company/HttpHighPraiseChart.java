/*
 * One chart bar: a title and its score, with the score kept as a string.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpHighPraiseChart implements Serializable {
    private String title;
    private String score;

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }
}
