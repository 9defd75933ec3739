/*
 * A BaseView typed to Object, for views needing no specific data type.
 */
package com.raltevia.weixue_rn.common;

import com.raltevia.common.base.BaseView;

public interface NullView extends BaseView<Object>{
}
