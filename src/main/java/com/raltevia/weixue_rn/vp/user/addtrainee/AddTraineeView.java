/*
 * Callbacks the presenter uses on the trainee screen to show a loaded contact or finish an add,
 * delete or update.
 */
package com.raltevia.weixue_rn.vp.user.addtrainee;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface AddTraineeView extends BaseView<Object>{

	void addTraineeSuccess(HttpContacts trainee,boolean save);
	void setTraineeInfo(HttpContacts contacts);
	void updateTraineeSuccess(HttpContacts trainee,boolean save);
}
