/*
 * Read access to read and share counts and two share lists.
 */
package com.raltevia.weixue.entity;

import java.util.List;

public interface ShareGetter {
    int getRead_num();
    int getShare_num();
    List<Share> getShare();
    List<Share> getMy_share();
}
