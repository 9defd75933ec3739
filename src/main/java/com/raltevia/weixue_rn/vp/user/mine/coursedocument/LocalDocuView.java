/*
 * View contract for the local documents list, holding FileInfoBean items and adding no methods.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.vp.user.homepage.localfile.FileInfoBean;

public interface LocalDocuView extends WxListQuickView<FileInfoBean> {
}
