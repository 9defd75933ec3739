/*
 * Presenter typed to RecordVoiceView, inheriting all behaviour from AppPresenter unchanged.
 */
package com.raltevia.weixue_rn.vp.user.homepage.record;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class RecordVoicePresenter extends AppPresenter<RecordVoiceView> {
}
