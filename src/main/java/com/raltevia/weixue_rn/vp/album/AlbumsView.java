/*
 * Callbacks through which album data reaches a view: picture lists grouped under string keys, and
 * the flat list of all pictures.
 */
package com.raltevia.weixue_rn.vp.album;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.common.Picture;

import java.util.List;
import java.util.Map;

public interface AlbumsView extends BaseView {
    void setFolders(Map<String, List<Picture>> folderMap);
    void setAllPictures(List<Picture> allPictures);
}
