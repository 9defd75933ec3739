package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds the answer to an update check: whether to update, whether the update is forced, the
 * version code, the notes and the download url. The flags and the version are strings, so callers
 * compare text, not booleans or numbers.
 */
public class HttpAppUpdate implements Serializable {
    private String is_update;
    private String version_code;
    private String content;
    private String is_force_update;
    private String download_url;

    public String getIs_update() {
        return is_update;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getContent() {
        return content;
    }

    public String getIs_force_update() {
        return is_force_update;
    }

    public String getDownload_url() {
        return download_url;
    }
}
