/*
 * Holds one record from a server response: text content, start and end times kept as strings, and
 * a nested Supervisor with a name and position. There are no setters, so values only arrive
 * through deserialization.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import java.io.Serializable;

public class HttpLandList implements Serializable {
    private String content;
    private String start_time;
    private String end_time;
    private HttpLandList.Supervisor supervisor;

    public String getContent() {
        return content;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public HttpLandList.Supervisor getSupervisor() {
        return supervisor;
    }

    public static class Supervisor implements Serializable {
        private String name;
        private String position;

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }
    }
}
