/*
 * Wraps a list of Image records, counts them with a null check, and can stamp the same is_old
 * value onto every image.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageList extends DbEntity implements Serializable {
    private List<Image> imgList = new ArrayList<Image>();

    public List<Image> getImgList() {
        return imgList;
    }

    public void setImgList(List<Image> imgList) {
        this.imgList = imgList;
    }

    public int getsize() {
        return imgList == null ? 0 : imgList.size();
    }

    /**
     * Requires imgList to be non-null; an empty list leaves nothing to change.
     */
    public void setIs_old(boolean is_old) {
        for (int i = 0; i < imgList.size(); i++) {
            imgList.get(i).setIs_old(is_old);
        }
    }
}
