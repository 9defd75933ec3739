/*
 * Empty marker interface, visible only inside this package.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

interface OutOnlineSearchView {

}
