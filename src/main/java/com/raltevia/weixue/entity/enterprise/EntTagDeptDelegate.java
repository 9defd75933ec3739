package com.raltevia.weixue.entity.enterprise;

import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.ShareTag;

import java.util.List;

/**
 * 标签部门的代理
 */
public interface EntTagDeptDelegate {

    /**
     * 显示选择标签的界面
     *
     * @param type    选择标签的类型
     * @param entId   企业id
     * @param service service
     */
    void showTagFragment(String type, String entId, String service);

    /**
     * 分享到指定标签的某些人
     *
     * @param on   服务器标签id
     * @param tags 标签列表
     */
    void addTagShare(String on, List<ShareTag> tags);

    /**
     * 分享
     *
     * @return 获取分享
     */
    Share getShare();

    /**
     * 是否来自于分享
     *
     * @return 来自于分享
     */
    boolean isFromShare();

    /**
     * 获取企业id
     *
     * @return 企业id
     */
    String getEntId();

    /**
     * 获取service
     *
     * @return service
     */
    Object getService();
}
