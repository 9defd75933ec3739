/*
 * Holds the enterprise state shared across screens: the fixed enterprise id, the admin flag, the
 * contact list and the home-screen data. It implements the state accessors of EnterpriseDelegate
 * and leaves every show method to concrete subclasses.
 */
package com.raltevia.weixue.entity.enterprise;

import java.util.ArrayList;
import java.util.List;

public abstract class EnterprisePresenter implements EnterpriseDelegate {


    private final String mEnterpriseId;
    private boolean mIsAdmin;

    private final List<User> mContacts;
    private EntHome mEntHome;

    public EnterprisePresenter(String entId) {
        mEnterpriseId = entId;
        // The list is created once and never reassigned, so a reference from getContacts stays
        // valid across later setContacts calls.
        mContacts = new ArrayList<User>();
    }

    @Override
    public String getEnterpriseId() {
        return mEnterpriseId;
    }

    @Override
    public boolean isAdmin() {
        return mIsAdmin;
    }

    @Override
    public void setAdmin(boolean mIsAdmin) {
        this.mIsAdmin = mIsAdmin;
    }

    @Override
    public void setContacts(List<User> contacts) {
        // Null or empty input is ignored and the previous contacts remain, so an empty list cannot
        // clear them. Otherwise the existing list is cleared and refilled in place.
        if (contacts != null && !contacts.isEmpty()) {
            mContacts.clear();
            mContacts.addAll(contacts);
        }
    }

    @Override
    public List<User> getContacts() {
        return mContacts;
    }

    @Override
    public EntHome getEntHome() {
        return mEntHome;
    }

    @Override
    public void setEntHome(EntHome entHome) {
        mEntHome = entHome;
    }
}
