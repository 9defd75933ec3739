package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds a survey popup's background, time, title, survey id and is_popup flag. The flag is a
 * string, so whether to show the popup rests on comparing its text.
 */
public class HttpQuestionnairePopup implements Serializable {
    private String background;
    private String time;
    private String title;
    private String survey_id;
    private String is_popup;

    public String getBackground() {
        return background;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getSurvey_id() {
        return survey_id;
    }

    public String getIs_popup() {
        return is_popup;
    }
}
