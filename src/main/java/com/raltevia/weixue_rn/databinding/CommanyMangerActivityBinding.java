/*
 * Inflates or binds the commany_manger_activity layout and holds its FrameLayout root plus fifteen
 * typed child views. Among them are an AppBarLayout, a CollapsingFadeToolbarLayout, a
 * CoordinatorLayout, a SideIndexBar, a WxRecyclerView and several ImageView, LinearLayout and text
 * views. Both inflate overloads inflate the layout, attach it only on request, and call bind. bind
 * looks up each of the fifteen ids in alphabetical order of their names, stopping at the first
 * that is absent. It either constructs the holder with every view or throws a NullPointerException
 * whose message carries that id's resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.behavior.CollapsingFadeToolbarLayout;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

public final class CommanyMangerActivityBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, which bind enforces by casting the view it is given.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingFadeToolbarLayout collapsingToolbar;

    /**
     * Four id prefixes each supply an ImageView and a LinearLayout field, and the first also
     * supplies a WxTextView. bind treats each as required, so a layout lacking any one of these
     * ids yields no holder.
     */
    @NonNull
    public final ImageView commanyMangerActivityActiveUserFragmentIv;

    @NonNull
    public final LinearLayout commanyMangerActivityActiveUserFragmentLl;

    @NonNull
    public final WxTextView commanyMangerActivityActiveUserFragmentUser;

    @NonNull
    public final ImageView commanyMangerActivityAdminSettingIv;

    @NonNull
    public final LinearLayout commanyMangerActivityAdminSettingLl;

    @NonNull
    public final ImageView commanyMangerActivityOrganizationalstructureIv;

    @NonNull
    public final LinearLayout commanyMangerActivityOrganizationalstructureLl;

    @NonNull
    public final ImageView commanyMangerActivityOutPeopleIv;

    @NonNull
    public final LinearLayout commanyMangerActivityOutPeopleLl;

    /**
     * The remaining four fields, like those above, are final, non-null once built, and exposed for
     * callers to use directly.
     */
    @NonNull
    public final SideIndexBar indexBar;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final TextView textDialog;

    @NonNull
    public final WxRecyclerView wxrecyclerview;

    /**
     * Private, so the only way to obtain a holder is through bind after all fifteen lookups have
     * succeeded.
     */
    private CommanyMangerActivityBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull CollapsingFadeToolbarLayout collapsingToolbar,
            @NonNull ImageView commanyMangerActivityActiveUserFragmentIv,
            @NonNull LinearLayout commanyMangerActivityActiveUserFragmentLl,
            @NonNull WxTextView commanyMangerActivityActiveUserFragmentUser,
            @NonNull ImageView commanyMangerActivityAdminSettingIv,
            @NonNull LinearLayout commanyMangerActivityAdminSettingLl,
            @NonNull ImageView commanyMangerActivityOrganizationalstructureIv,
            @NonNull LinearLayout commanyMangerActivityOrganizationalstructureLl,
            @NonNull ImageView commanyMangerActivityOutPeopleIv,
            @NonNull LinearLayout commanyMangerActivityOutPeopleLl, @NonNull SideIndexBar indexBar,
            @NonNull CoordinatorLayout mainContent, @NonNull TextView textDialog,
            @NonNull WxRecyclerView wxrecyclerview) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.commanyMangerActivityActiveUserFragmentIv = commanyMangerActivityActiveUserFragmentIv;
        this.commanyMangerActivityActiveUserFragmentLl = commanyMangerActivityActiveUserFragmentLl;
        this.commanyMangerActivityActiveUserFragmentUser = commanyMangerActivityActiveUserFragmentUser;
        this.commanyMangerActivityAdminSettingIv = commanyMangerActivityAdminSettingIv;
        this.commanyMangerActivityAdminSettingLl = commanyMangerActivityAdminSettingLl;
        this.commanyMangerActivityOrganizationalstructureIv = commanyMangerActivityOrganizationalstructureIv;
        this.commanyMangerActivityOrganizationalstructureLl = commanyMangerActivityOrganizationalstructureLl;
        this.commanyMangerActivityOutPeopleIv = commanyMangerActivityOutPeopleIv;
        this.commanyMangerActivityOutPeopleLl = commanyMangerActivityOutPeopleLl;
        this.indexBar = indexBar;
        this.mainContent = mainContent;
        this.textDialog = textDialog;
        this.wxrecyclerview = wxrecyclerview;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommanyMangerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so layout_ attributes on the root element are
        // not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommanyMangerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build layout parameters here, so inflate returns
        // the new root and not the parent.
        View root = inflater.inflate(R.layout.commany_manger_activity, parent, false);
        // This branch calls addView on parent directly, so attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommanyMangerActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // findViewById searches the root and all of its descendants, so each id is found however
        // deeply it is nested; with duplicate ids, the first match found is taken.
        missingId: {
            id = R.id.appbar;
            // The variable's type sets what findViewById returns. A view under this id of another
            // type throws ClassCastException at this assignment rather than being treated as
            // missing.
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            // The custom toolbar layout is found by id exactly like the platform types, since the
            // lookup works for any View subclass.
            CollapsingFadeToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.commany_manger_activity_active_user_fragment_iv;
            ImageView commanyMangerActivityActiveUserFragmentIv = rootView.findViewById(id);
            if (commanyMangerActivityActiveUserFragmentIv == null) {
                break missingId;
            }

            id = R.id.commany_manger_activity_active_user_fragment_ll;
            LinearLayout commanyMangerActivityActiveUserFragmentLl = rootView.findViewById(id);
            if (commanyMangerActivityActiveUserFragmentLl == null) {
                break missingId;
            }

            id = R.id.commany_manger_activity_active_user_fragment_user;
            WxTextView commanyMangerActivityActiveUserFragmentUser = rootView.findViewById(id);
            if (commanyMangerActivityActiveUserFragmentUser == null) {
                break missingId;
            }

            id = R.id.commany_manger_activity_admin_setting_iv;
            ImageView commanyMangerActivityAdminSettingIv = rootView.findViewById(id);
            if (commanyMangerActivityAdminSettingIv == null) {
                break missingId;
            }

            id = R.id.commany_manger_activity_admin_setting_ll;
            LinearLayout commanyMangerActivityAdminSettingLl = rootView.findViewById(id);
            if (commanyMangerActivityAdminSettingLl == null) {
                break missingId;
            }

            id = R.id.commany_manger_activity_organizationalstructure_iv;
            ImageView commanyMangerActivityOrganizationalstructureIv = rootView.findViewById(id);
            if (commanyMangerActivityOrganizationalstructureIv == null) {
                break missingId;
            }

            id = R.id.commany_manger_activity_organizationalstructure_ll;
            LinearLayout commanyMangerActivityOrganizationalstructureLl = rootView.findViewById(id);
            if (commanyMangerActivityOrganizationalstructureLl == null) {
                break missingId;
            }

            id = R.id.commany_manger_activity_out_people_iv;
            ImageView commanyMangerActivityOutPeopleIv = rootView.findViewById(id);
            if (commanyMangerActivityOutPeopleIv == null) {
                break missingId;
            }

            id = R.id.commany_manger_activity_out_people_ll;
            LinearLayout commanyMangerActivityOutPeopleLl = rootView.findViewById(id);
            if (commanyMangerActivityOutPeopleLl == null) {
                break missingId;
            }

            // The SideIndexBar comes after all the commany_manger_activity views, following the
            // alphabetical order of the id names.
            id = R.id.index_bar;
            SideIndexBar indexBar = rootView.findViewById(id);
            if (indexBar == null) {
                break missingId;
            }

            id = R.id.main_content;
            CoordinatorLayout mainContent = rootView.findViewById(id);
            if (mainContent == null) {
                break missingId;
            }

            // Worked case: if text_dialog is absent, the thirteen earlier lookups pass and this
            // check breaks out with id equal to R.id.text_dialog. wxrecyclerview is never looked
            // up, even if it is missing too.
            id = R.id.text_dialog;
            TextView textDialog = rootView.findViewById(id);
            if (textDialog == null) {
                break missingId;
            }

            id = R.id.wxrecyclerview;
            WxRecyclerView wxrecyclerview = rootView.findViewById(id);
            if (wxrecyclerview == null) {
                break missingId;
            }

            // Reaching here means all fifteen locals are non-null; the FrameLayout cast still
            // fails with ClassCastException if the root has another type.
            return new CommanyMangerActivityBinding((FrameLayout) rootView, appbar, collapsingToolbar,
                    commanyMangerActivityActiveUserFragmentIv, commanyMangerActivityActiveUserFragmentLl,
                    commanyMangerActivityActiveUserFragmentUser, commanyMangerActivityAdminSettingIv,
                    commanyMangerActivityAdminSettingLl, commanyMangerActivityOrganizationalstructureIv,
                    commanyMangerActivityOrganizationalstructureLl, commanyMangerActivityOutPeopleIv,
                    commanyMangerActivityOutPeopleLl, indexBar, mainContent, textDialog, wxrecyclerview);
        }
        // id keeps the value assigned just before the failed lookup, and getResourceName expands
        // it to the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
