package com.raltevia.weixue_rn.vp.common.live;

/**
 * 直播间左右滑动收起/展开浮层的控制器（讲师推流界面只声明了它）
 */
public class SwipeAnimationController {
}
