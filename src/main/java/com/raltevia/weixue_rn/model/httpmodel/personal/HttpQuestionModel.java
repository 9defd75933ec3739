package com.raltevia.weixue_rn.model.httpmodel.personal;

import java.io.Serializable;

public class HttpQuestionModel implements Serializable {
    private boolean check;
    private String text;
    private String id;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}
