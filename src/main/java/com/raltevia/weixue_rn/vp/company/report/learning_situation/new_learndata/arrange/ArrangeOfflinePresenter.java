/*
 * Keeps the EmployeeLearnStatusModel read from the arguments under "employee_learn_status_model",
 * for a view whose data type is Object, and starts no requests of its own.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import android.os.Bundle;

import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

class ArrangeOfflinePresenter extends AppPresenter<ArrangeOfflineView> {
    protected EmployeeLearnStatusModel mModel;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

}
