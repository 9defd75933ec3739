/*
 * The hosting activity implements this to give out a SelectContainer by its id.
 */
package com.raltevia.weixue_rn.vp.user;

public interface SelectView {
    SelectContainer getConttainer(int type);
}
