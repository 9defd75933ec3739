/*
 * List view contract with untyped rows and no methods of its own.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import com.raltevia.common.base.BaseListView;

interface OffTheShelfView extends BaseListView<Object> {
}
