/*
 * View contract for function management: it receives HttpFunction data and a boolean status for
 * each index from the presenter.
 */
package com.raltevia.weixue_rn.vp.company.functionmanagement;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpFunction;

public interface FunctionManagementView extends BaseView<HttpFunction>{
    void setFunctionStatus(boolean status, String index);
}
