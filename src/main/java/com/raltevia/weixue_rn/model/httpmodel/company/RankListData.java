/*
 * Empty holders: neither the outer class nor RankItemData declares any field.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class RankListData implements Serializable {
    public static class RankItemData implements Serializable {

    }
}
