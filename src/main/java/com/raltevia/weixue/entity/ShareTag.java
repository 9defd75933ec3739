package com.raltevia.weixue.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

/**
 * 分享与标签的关联（按分享的本地 id）
 */
@DatabaseTable(tableName = "share_tag")
public class ShareTag extends DbEntity implements Serializable {

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    /**
     * foreign = true stores only the Share's id in column share_local_id. Without
     * foreignAutoRefresh, a loaded ShareTag gets a Share with just its id set, unlike tag below.
     */
    @DatabaseField(columnName = "share_local_id", foreign = true)
    private Share share;
    /**
     * foreignAutoRefresh makes ORMLite load the full Tag row whenever a ShareTag is read.
     */
    @DatabaseField(columnName = "tag", foreign = true, foreignAutoRefresh = true)
    private Tag tag;

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

}
