/*
 * Holds one document record from an HTTP response: its id, title, URL, size, share name, bound
 * video and local paths, plus a selection flag for the client. getOptionList builds the menu of
 * actions for the record from share_name alone. getDocumentMp3 looks for a matching mp3 under the
 * current customer's audio folder, which getAudioDocumentIdPath builds from AppStorage and Config.
 * isAlreadyBind and emptyVideoId both treat a video_id of "0" as the unbound state, so the two
 * must keep the same marker. The class is Serializable, but mLocalMp3Path is transient and is not
 * kept.
 */
package com.raltevia.weixue_rn.model.httpmodel.course.document;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.OptionEnum;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HttpDocument implements Serializable {
    private String document_id;
    private String title;
    private String url;
    private String document_size;
    private String created_at;
    private String video_id;
    private String status;
    private HttpVideoInfo video_info;
    private boolean isChecked;
    private String share_name;
    private String video_path;
    /**
     * Transient, so Java serialization skips it and it reads back as null. It stays null until
     * setmLocalMp3Path runs again, unlike local_path, which is serialized.
     */
    private transient String mLocalMp3Path;
    private String local_path;

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getShare_name() {
        return share_name;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    /**
     * Builds a new list on each call, so callers may change it freely. The order is fixed: look,
     * invite, make course, release, delete. The invite and release entries are added only when
     * Pub.isStringEmpty reports share_name empty. For example, share_name "abc" gives three
     * entries (look, make course, delete), while an empty share_name gives all five.
     */
    public List<OptionEnum> getOptionList() {
        List<OptionEnum> list = new ArrayList<>();
        list.add(OptionEnum.OPTION_LOOK_DOCU);
        if (Pub.isStringEmpty(share_name)) {
            list.add(OptionEnum.OPTION_INVITE_TEA);
        }
        list.add(OptionEnum.OPTION_MAKE_COURSE);
        if (Pub.isStringEmpty(share_name)) {
            list.add(OptionEnum.OPTION_RELEASE);
        }
        list.add(OptionEnum.OPTION_DELETE);
        return list;
    }

    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDocument_size() {
        return document_size;
    }

    public void setDocument_size(String document_size) {
        this.document_size = document_size;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public HttpVideoInfo getVideo_info() {
        return video_info;
    }

    public void setVideo_info(HttpVideoInfo video_info) {
        this.video_info = video_info;
    }

    /**
     * Joins the AppStorage audio root, the customer id read from Config at call time, and a
     * trailing slash. The folder therefore changes if the customer id changes, and getDocumentMp3
     * depends on that slash when it scans.
     */
    public String getAudioDocumentIdPath() {
        return AppStorage.getAudioDocumentPath() + Config.getCustomer_id() + "/";
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }


    public String getmLocalMp3Path() {
        return mLocalMp3Path;
    }

    public void setmLocalMp3Path(String mLocalMp3Path) {
        this.mLocalMp3Path = mLocalMp3Path;
    }

    /**
     * The title and id come from the httpDocument argument, not from this object, while the folder
     * comes from getAudioDocumentIdPath. The expected name is the title up to its last dot, then
     * the document id, then ".mp3". It is matched with List.indexOf, which is exact String
     * equality, against what FileTool.listAllFiles returned, and the matching entry is returned as
     * listed. The result is "" when the folder is absent, the title is empty, the title has no
     * dot, the list is reported absent, or nothing matches.
     */
    public String getDocumentMp3(HttpDocument httpDocument) {
        // 在本地音频目录中查找以“标题(去扩展名)+文档ID.mp3”命名的文件
        String audioIdPath = getAudioDocumentIdPath();
        File scanFile = new File(audioIdPath);
        if (scanFile.exists()) {
            List<String> files = FileTool.listAllFiles(scanFile.getAbsolutePath(), ".mp3");
            if (!TextUtils.isEmpty(httpDocument.getTitle())) {
                // lastIndexOf strips only the final extension: title "a.b.pdf" with id "42" gives
                // "a.b42.mp3". A title with no dot (index -1) skips the lookup and yields "".
                int idIndex = httpDocument.getTitle().lastIndexOf(".");
                if (idIndex != -1) {
                    String id = httpDocument.getTitle().substring(0, idIndex) + httpDocument.getDocument_id() + ".mp3";
                    if (Pub.isListExists(files)) {
                        int index = files.indexOf(id);
                        if (index != -1) {
                            return files.get(index);
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * True only when video_id has text and is not "0". A null, "" or "0" video_id all count as not
     * bound.
     */
    public boolean isAlreadyBind() {
        return !TextUtils.isEmpty(getVideo_id()) && !TextUtils.equals(getVideo_id(), "0");
    }

    /**
     * Stores "0" rather than null, which isAlreadyBind treats as unbound.
     */
    public void emptyVideoId() {
        setVideo_id("0");
    }

    @Override
    public String toString() {
        return "HttpDocument{" +
                "document_id='" + document_id + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", document_size='" + document_size + '\'' +
                ", created_at='" + created_at + '\'' +
                ", video_id='" + video_id + '\'' +
                ", status='" + status + '\'' +
                ", video_info=" + video_info +
                ", isChecked=" + isChecked +
                ", share_name='" + share_name + '\'' +
                ", video_path='" + video_path + '\'' +
                ", mLocalMp3Path='" + mLocalMp3Path + '\'' +
                '}';
    }
}
