/*
 * Thin wrapper over PhoneUserAdapter that forwards search mode and search key to its setSearching
 * and setSearchContent.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;

import com.raltevia.weixue.adapter.contact.PhoneUserAdapter;
import com.raltevia.weixue.entity.PhoneUser;

import java.util.List;

/**
 * 企业号里按手机通讯录找人：行的样子与手机联系人相同
 */
public class PhoneUserListAdapter extends PhoneUserAdapter {

    public PhoneUserListAdapter(Context context, List<PhoneUser> users) {
        super(context, users);
    }

    public void setSearchMode(boolean searchMode) {
        setSearching(searchMode);
    }

    public void setSearchKey(String key) {
        setSearchContent(key);
    }
}
