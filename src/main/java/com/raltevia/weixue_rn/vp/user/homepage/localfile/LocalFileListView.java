/*
 * View contract for a list whose rows are FileInfoBean items.
 */
package com.raltevia.weixue_rn.vp.user.homepage.localfile;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface LocalFileListView extends WxListQuickView<FileInfoBean> {

}
