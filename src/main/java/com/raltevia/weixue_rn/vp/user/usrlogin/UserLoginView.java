package com.raltevia.weixue_rn.vp.user.usrlogin;

import com.raltevia.common.base.BaseView;

/**
 * 登入view
 *   1003：登录完跳转选择擅长分类
 *   1004：登录完跳转
 */
public interface UserLoginView extends BaseView<Object> {


}
