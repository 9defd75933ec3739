/*
 * Holds typed, final references to the root and 93 views of the create_course_activity layout,
 * each found once by its ID. Callers use one of the two inflate overloads or pass an already
 * inflated view to bind. Both inflate overloads end in bind, which looks up every ID in a fixed
 * order and only then passes all results to the private constructor, which stores them. If an ID
 * is absent, binding stops at once with a NullPointerException that names that resource, so a
 * returned instance never holds a null view. The instance keeps no other state and sets no
 * listeners, adapters or text.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * A view binding for a layout resource
 * See {@code create_course_activity.xml}
 */
public final class CreateCourseActivityBinding implements ViewBinding {
    /**
     * Layout root as handed to bind, where it is cast to FrameLayout. It is not looked up by ID,
     * so the layout root needs no ID. A root of any other class makes bind throw
     * ClassCastException, but only after all 93 lookups have succeeded, because the cast sits in
     * the final constructor call.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * First ID that bind tries. If R.id.add_company_tag is absent, the exception names it and no
     * later view is looked up. The field is typed WxTextView, so a view of another class under
     * this ID makes bind fail with ClassCastException when the lookup result is assigned.
     */
    @NonNull
    public final WxTextView addCompanyTag;

    /**
     * One of five WxCheckBox fields (checkboxLive, checkboxShipin, checkboxWorld, checkboxYinpin,
     * checkboxYuyin). Each has a same-stemmed WxTextView hint field further down
     * (tvCheckboxLiveHint and so on). The binding stores the pairs separately and links no state
     * between them, so any coupling between a box and its hint has to be kept by the caller.
     */
    @NonNull
    public final WxCheckBox checkboxLive;

    @NonNull
    public final WxCheckBox checkboxShipin;

    @NonNull
    public final WxCheckBox checkboxWorld;

    @NonNull
    public final WxCheckBox checkboxYinpin;

    @NonNull
    public final WxCheckBox checkboxYuyin;

    /**
     * Declared as a plain TextView rather than a WxTextView, so any TextView subclass placed under
     * R.id.course_brand_name binds without error. Changing the type to WxTextView would narrow
     * what the layout may put there.
     */
    @NonNull
    public final TextView courseBrandName;

    /**
     * WxTextView bound under create_course_activity_add_file. It sits beside the plain TextView
     * title field below, and the two are looked up in that order.
     */
    @NonNull
    public final WxTextView createCourseActivityAddFile;

    @NonNull
    public final TextView createCourseActivityAddFileTitle;

    /**
     * Address text and its LinearLayout row are separate required IDs. Hiding the row must
     * therefore be done through visibility; removing either view from the layout makes bind throw.
     */
    @NonNull
    public final WxTextView createCourseActivityAddress;

    @NonNull
    public final LinearLayout createCourseActivityAddressLayout;

    /**
     * The binding only stores this WxButton. Click handling and enabled state are left entirely to
     * the code that holds the binding.
     */
    @NonNull
    public final WxButton createCourseActivityButton;

    /**
     * The first of three WxEditText inputs (course fee, org price, price), each followed by a
     * LinearLayout field of the same stem plus Layout. All six IDs are required, so leaving any of
     * them out of the layout breaks bind for every caller.
     */
    @NonNull
    public final WxEditText createCourseActivityCourseFee;

    @NonNull
    public final LinearLayout createCourseActivityCourseFeeLayout;

    @NonNull
    public final WxEditText createCourseActivityCourseOrgPrice;

    @NonNull
    public final LinearLayout createCourseActivityCourseOrgPriceLayout;

    @NonNull
    public final WxEditText createCourseActivityCoursePrice;

    @NonNull
    public final LinearLayout createCourseActivityCoursePriceLayout;

    /**
     * Four plain TextView tips, bound in numeric order 1 to 4. As TextView-typed fields they
     * accept any TextView subclass in the layout.
     */
    @NonNull
    public final TextView createCourseActivityCourseTip1;

    @NonNull
    public final TextView createCourseActivityCourseTip2;

    @NonNull
    public final TextView createCourseActivityCourseTip3;

    @NonNull
    public final TextView createCourseActivityCourseTip4;

    @NonNull
    public final WxTextView createCourseActivityEndTime;

    /**
     * The only view type taken from the external com.kyleduo.switchbutton library. A different
     * switch class under this ID makes bind throw ClassCastException rather than
     * NullPointerException.
     */
    @NonNull
    public final SwitchButton createCourseActivityEnrollIsOpen;

    /**
     * The row holding the SwitchButton, plus a wider enroll row, are looked up before the two
     * enroll check/text pairs that follow.
     */
    @NonNull
    public final LinearLayout createCourseActivityEnrollIsOpenLayout;

    @NonNull
    public final LinearLayout createCourseActivityEnrollLayout;

    /**
     * First of two enroll WxCheckBox fields, each followed by a WxTextView with the same stem plus
     * Tv. Nothing here makes the two boxes exclusive; any such rule lives with the caller.
     */
    @NonNull
    public final WxCheckBox createCourseActivityEnrollType1;

    @NonNull
    public final WxTextView createCourseActivityEnrollType1Tv;

    @NonNull
    public final WxCheckBox createCourseActivityEnrollType2;

    @NonNull
    public final WxTextView createCourseActivityEnrollType2Tv;

    /**
     * Row for three free-type WxCheckBox/WxTextView pairs, numbered 1 to 3. All seven IDs must
     * exist in the layout.
     */
    @NonNull
    public final LinearLayout createCourseActivityFreeLayout;

    @NonNull
    public final WxCheckBox createCourseActivityFreeType1;

    @NonNull
    public final WxTextView createCourseActivityFreeType1Tv;

    @NonNull
    public final WxCheckBox createCourseActivityFreeType2;

    @NonNull
    public final WxTextView createCourseActivityFreeType2Tv;

    @NonNull
    public final WxCheckBox createCourseActivityFreeType3;

    @NonNull
    public final WxTextView createCourseActivityFreeType3Tv;

    @NonNull
    public final WxTextView createCourseActivityFullAddress;

    @NonNull
    public final LinearLayout createCourseActivityInlineTypeLayout;

    /**
     * WxImageView comes from the com.raltevia.old package, unlike the Wx widgets from wxui. Logo
     * and thumb fields share this type, and each also has a LinearLayout field with the layout
     * prefix.
     */
    @NonNull
    public final WxImageView createCourseActivityLogo;

    @NonNull
    public final WxEditText createCourseActivityName;

    /**
     * Stored as a plain WxEditText like the name field. The binding applies no input type or
     * masking, so whatever the layout or caller sets is what the view has.
     */
    @NonNull
    public final WxEditText createCourseActivityPassword;

    /**
     * Two LinearLayouts and a TextView whose IDs all share the please_add_user stem. They are
     * distinct required views; the numeric suffixes are part of the IDs as written.
     */
    @NonNull
    public final LinearLayout createCourseActivityPleaseAddUser;

    @NonNull
    public final TextView createCourseActivityPleaseAddUser2;

    @NonNull
    public final LinearLayout createCourseActivityPleaseAddUser3;

    /**
     * The binding attaches no adapter or layout manager to this RecyclerView. The caller has to
     * supply both before it can show any items.
     */
    @NonNull
    public final RecyclerView createCourseActivityPleaseUserList;

    @NonNull
    public final LinearLayout createCourseActivityScopeLayout;

    @NonNull
    public final WxCheckBox createCourseActivityScopeType1;

    @NonNull
    public final WxTextView createCourseActivityScopeType1Tv;

    @NonNull
    public final WxCheckBox createCourseActivityScopeType2;

    /**
     * Lower-case tv, unlike ScopeType1Tv, because the field name follows the ID
     * create_course_activity_scope_type_2tv. Renaming that ID changes this field name and every
     * caller that uses it.
     */
    @NonNull
    public final WxTextView createCourseActivityScopeType2tv;

    /**
     * The only FrameLayout among the child fields. It is distinct from rootView, which is also a
     * FrameLayout but is never found by ID.
     */
    @NonNull
    public final FrameLayout createCourseActivitySetUserLayout;

    @NonNull
    public final WxTextView createCourseActivityStartTime;

    @NonNull
    public final WxTextView createCourseActivityTag;

    @NonNull
    public final LinearLayout createCourseActivityTagLayout;

    @NonNull
    public final WxImageView createCourseActivityThumb;

    @NonNull
    public final TextView createCourseActivityUserCount;

    /**
     * First of four WxTextView user tags, each followed by its own LinearLayout. Tags 1 and 4 also
     * have separate TextView fields with a tv prefix near the end, which are different views under
     * different IDs.
     */
    @NonNull
    public final WxTextView createCourseActivityUserTag1;

    @NonNull
    public final LinearLayout createCourseActivityUserTag1Layout;

    @NonNull
    public final WxTextView createCourseActivityUserTag2;

    @NonNull
    public final LinearLayout createCourseActivityUserTag2Layout;

    @NonNull
    public final WxTextView createCourseActivityUserTag3;

    @NonNull
    public final LinearLayout createCourseActivityUserTag3Layout;

    @NonNull
    public final WxTextView createCourseActivityUserTag4;

    @NonNull
    public final LinearLayout createCourseActivityUserTag4Layout;

    @NonNull
    public final LinearLayout createCourseCompanyTagLayout;

    /**
     * Courseware and voice each get an add-file WxTextView and a LinearLayout. They are looked up
     * in that order, after the company tag layout.
     */
    @NonNull
    public final WxTextView documentCoursewareAddFile;

    @NonNull
    public final LinearLayout documentCoursewareLayout;

    @NonNull
    public final WxTextView documentVoiceAddFile;

    @NonNull
    public final LinearLayout documentVoiceLayout;

    /**
     * Plain ImageView, not WxImageView, so any ImageView subclass under R.id.iv_live_alert binds.
     */
    @NonNull
    public final ImageView ivLiveAlert;

    @NonNull
    public final LinearLayout layoutCreateCourseActivityLogo;

    @NonNull
    public final LinearLayout layoutCreateCourseActivityThumb;

    /**
     * The ll-prefixed LinearLayouts wrap the add-file, end-time, start-time and live-type rows.
     * The time text fields themselves are the WxTextView fields with create_course_activity in
     * their names.
     */
    @NonNull
    public final LinearLayout llAddFileLayout;

    @NonNull
    public final LinearLayout llEndTimeLayout;

    @NonNull
    public final LinearLayout llStartTimeLayout;

    @NonNull
    public final LinearLayout llTypeLive;

    /**
     * Typed only as View, like scopeViewHint, timeHintView and viewHint. Any view class under
     * these IDs binds, so no ClassCastException can come from them, but callers must cast if they
     * need a subtype.
     */
    @NonNull
    public final View marginView;

    /**
     * scopeLayout is a different ID from createCourseActivityScopeLayout. Both are required, and
     * the names alone do not show which row contains which.
     */
    @NonNull
    public final LinearLayout scopeLayout;

    @NonNull
    public final TextView scopeName;

    @NonNull
    public final TextView scopeView;

    @NonNull
    public final View scopeViewHint;

    @NonNull
    public final TextView thumbTip;

    @NonNull
    public final View timeHintView;

    @NonNull
    public final WxTextView tvCheckboxLiveHint;

    @NonNull
    public final WxTextView tvCheckboxShipinHint;

    @NonNull
    public final WxTextView tvCheckboxWorldHint;

    @NonNull
    public final WxTextView tvCheckboxYinpinHint;

    @NonNull
    public final WxTextView tvCheckboxYuyinHint;

    /**
     * Bound from tv_create_course_activity_user_tag1, a separate ID from
     * create_course_activity_user_tag1. This field is a plain TextView, while the other is a
     * WxTextView.
     */
    @NonNull
    public final TextView tvCreateCourseActivityUserTag1;

    @NonNull
    public final TextView tvCreateCourseActivityUserTag4;

    @NonNull
    public final View viewHint;

    /**
     * Last field and last ID looked up in bind. Only once it is found does bind build the
     * instance.
     */
    @NonNull
    public final LinearLayout worldHintLayout;

    /**
     * Private, so bind is the only way to get an instance. Arguments are positional and many share
     * a type, so swapping two same-typed arguments here or in the call in bind still compiles but
     * wires a field to the wrong view. The parameter list and the call must stay in the same
     * order.
     */
    private CreateCourseActivityBinding(@NonNull FrameLayout rootView,
            @NonNull WxTextView addCompanyTag, @NonNull WxCheckBox checkboxLive,
            @NonNull WxCheckBox checkboxShipin, @NonNull WxCheckBox checkboxWorld,
            @NonNull WxCheckBox checkboxYinpin, @NonNull WxCheckBox checkboxYuyin,
            @NonNull TextView courseBrandName, @NonNull WxTextView createCourseActivityAddFile,
            @NonNull TextView createCourseActivityAddFileTitle,
            @NonNull WxTextView createCourseActivityAddress,
            @NonNull LinearLayout createCourseActivityAddressLayout,
            @NonNull WxButton createCourseActivityButton, @NonNull WxEditText createCourseActivityCourseFee,
            @NonNull LinearLayout createCourseActivityCourseFeeLayout,
            @NonNull WxEditText createCourseActivityCourseOrgPrice,
            @NonNull LinearLayout createCourseActivityCourseOrgPriceLayout,
            @NonNull WxEditText createCourseActivityCoursePrice,
            @NonNull LinearLayout createCourseActivityCoursePriceLayout,
            @NonNull TextView createCourseActivityCourseTip1,
            @NonNull TextView createCourseActivityCourseTip2,
            @NonNull TextView createCourseActivityCourseTip3,
            @NonNull TextView createCourseActivityCourseTip4,
            @NonNull WxTextView createCourseActivityEndTime,
            @NonNull SwitchButton createCourseActivityEnrollIsOpen,
            @NonNull LinearLayout createCourseActivityEnrollIsOpenLayout,
            @NonNull LinearLayout createCourseActivityEnrollLayout,
            @NonNull WxCheckBox createCourseActivityEnrollType1,
            @NonNull WxTextView createCourseActivityEnrollType1Tv,
            @NonNull WxCheckBox createCourseActivityEnrollType2,
            @NonNull WxTextView createCourseActivityEnrollType2Tv,
            @NonNull LinearLayout createCourseActivityFreeLayout,
            @NonNull WxCheckBox createCourseActivityFreeType1,
            @NonNull WxTextView createCourseActivityFreeType1Tv,
            @NonNull WxCheckBox createCourseActivityFreeType2,
            @NonNull WxTextView createCourseActivityFreeType2Tv,
            @NonNull WxCheckBox createCourseActivityFreeType3,
            @NonNull WxTextView createCourseActivityFreeType3Tv,
            @NonNull WxTextView createCourseActivityFullAddress,
            @NonNull LinearLayout createCourseActivityInlineTypeLayout,
            @NonNull WxImageView createCourseActivityLogo, @NonNull WxEditText createCourseActivityName,
            @NonNull WxEditText createCourseActivityPassword,
            @NonNull LinearLayout createCourseActivityPleaseAddUser,
            @NonNull TextView createCourseActivityPleaseAddUser2,
            @NonNull LinearLayout createCourseActivityPleaseAddUser3,
            @NonNull RecyclerView createCourseActivityPleaseUserList,
            @NonNull LinearLayout createCourseActivityScopeLayout,
            @NonNull WxCheckBox createCourseActivityScopeType1,
            @NonNull WxTextView createCourseActivityScopeType1Tv,
            @NonNull WxCheckBox createCourseActivityScopeType2,
            @NonNull WxTextView createCourseActivityScopeType2tv,
            @NonNull FrameLayout createCourseActivitySetUserLayout,
            @NonNull WxTextView createCourseActivityStartTime,
            @NonNull WxTextView createCourseActivityTag,
            @NonNull LinearLayout createCourseActivityTagLayout,
            @NonNull WxImageView createCourseActivityThumb, @NonNull TextView createCourseActivityUserCount,
            @NonNull WxTextView createCourseActivityUserTag1,
            @NonNull LinearLayout createCourseActivityUserTag1Layout,
            @NonNull WxTextView createCourseActivityUserTag2,
            @NonNull LinearLayout createCourseActivityUserTag2Layout,
            @NonNull WxTextView createCourseActivityUserTag3,
            @NonNull LinearLayout createCourseActivityUserTag3Layout,
            @NonNull WxTextView createCourseActivityUserTag4,
            @NonNull LinearLayout createCourseActivityUserTag4Layout,
            @NonNull LinearLayout createCourseCompanyTagLayout,
            @NonNull WxTextView documentCoursewareAddFile,
            @NonNull LinearLayout documentCoursewareLayout,
            @NonNull WxTextView documentVoiceAddFile, @NonNull LinearLayout documentVoiceLayout,
            @NonNull ImageView ivLiveAlert, @NonNull LinearLayout layoutCreateCourseActivityLogo,
            @NonNull LinearLayout layoutCreateCourseActivityThumb, @NonNull LinearLayout llAddFileLayout,
            @NonNull LinearLayout llEndTimeLayout, @NonNull LinearLayout llStartTimeLayout,
            @NonNull LinearLayout llTypeLive, @NonNull View marginView,
            @NonNull LinearLayout scopeLayout, @NonNull TextView scopeName, @NonNull TextView scopeView,
            @NonNull View scopeViewHint, @NonNull TextView thumbTip, @NonNull View timeHintView,
            @NonNull WxTextView tvCheckboxLiveHint, @NonNull WxTextView tvCheckboxShipinHint,
            @NonNull WxTextView tvCheckboxWorldHint, @NonNull WxTextView tvCheckboxYinpinHint,
            @NonNull WxTextView tvCheckboxYuyinHint, @NonNull TextView tvCreateCourseActivityUserTag1,
            @NonNull TextView tvCreateCourseActivityUserTag4, @NonNull View viewHint,
            @NonNull LinearLayout worldHintLayout) {
        // No null checks here. Every argument has already been checked in bind, which is the only
        // caller, so the @NonNull fields hold by construction.
        this.rootView = rootView;
        this.addCompanyTag = addCompanyTag;
        this.checkboxLive = checkboxLive;
        this.checkboxShipin = checkboxShipin;
        this.checkboxWorld = checkboxWorld;
        this.checkboxYinpin = checkboxYinpin;
        this.checkboxYuyin = checkboxYuyin;
        this.courseBrandName = courseBrandName;
        this.createCourseActivityAddFile = createCourseActivityAddFile;
        this.createCourseActivityAddFileTitle = createCourseActivityAddFileTitle;
        this.createCourseActivityAddress = createCourseActivityAddress;
        this.createCourseActivityAddressLayout = createCourseActivityAddressLayout;
        this.createCourseActivityButton = createCourseActivityButton;
        this.createCourseActivityCourseFee = createCourseActivityCourseFee;
        this.createCourseActivityCourseFeeLayout = createCourseActivityCourseFeeLayout;
        this.createCourseActivityCourseOrgPrice = createCourseActivityCourseOrgPrice;
        this.createCourseActivityCourseOrgPriceLayout = createCourseActivityCourseOrgPriceLayout;
        this.createCourseActivityCoursePrice = createCourseActivityCoursePrice;
        this.createCourseActivityCoursePriceLayout = createCourseActivityCoursePriceLayout;
        this.createCourseActivityCourseTip1 = createCourseActivityCourseTip1;
        this.createCourseActivityCourseTip2 = createCourseActivityCourseTip2;
        this.createCourseActivityCourseTip3 = createCourseActivityCourseTip3;
        this.createCourseActivityCourseTip4 = createCourseActivityCourseTip4;
        this.createCourseActivityEndTime = createCourseActivityEndTime;
        this.createCourseActivityEnrollIsOpen = createCourseActivityEnrollIsOpen;
        this.createCourseActivityEnrollIsOpenLayout = createCourseActivityEnrollIsOpenLayout;
        this.createCourseActivityEnrollLayout = createCourseActivityEnrollLayout;
        this.createCourseActivityEnrollType1 = createCourseActivityEnrollType1;
        this.createCourseActivityEnrollType1Tv = createCourseActivityEnrollType1Tv;
        this.createCourseActivityEnrollType2 = createCourseActivityEnrollType2;
        this.createCourseActivityEnrollType2Tv = createCourseActivityEnrollType2Tv;
        this.createCourseActivityFreeLayout = createCourseActivityFreeLayout;
        this.createCourseActivityFreeType1 = createCourseActivityFreeType1;
        this.createCourseActivityFreeType1Tv = createCourseActivityFreeType1Tv;
        this.createCourseActivityFreeType2 = createCourseActivityFreeType2;
        this.createCourseActivityFreeType2Tv = createCourseActivityFreeType2Tv;
        this.createCourseActivityFreeType3 = createCourseActivityFreeType3;
        this.createCourseActivityFreeType3Tv = createCourseActivityFreeType3Tv;
        this.createCourseActivityFullAddress = createCourseActivityFullAddress;
        this.createCourseActivityInlineTypeLayout = createCourseActivityInlineTypeLayout;
        this.createCourseActivityLogo = createCourseActivityLogo;
        this.createCourseActivityName = createCourseActivityName;
        this.createCourseActivityPassword = createCourseActivityPassword;
        this.createCourseActivityPleaseAddUser = createCourseActivityPleaseAddUser;
        this.createCourseActivityPleaseAddUser2 = createCourseActivityPleaseAddUser2;
        this.createCourseActivityPleaseAddUser3 = createCourseActivityPleaseAddUser3;
        this.createCourseActivityPleaseUserList = createCourseActivityPleaseUserList;
        this.createCourseActivityScopeLayout = createCourseActivityScopeLayout;
        this.createCourseActivityScopeType1 = createCourseActivityScopeType1;
        this.createCourseActivityScopeType1Tv = createCourseActivityScopeType1Tv;
        this.createCourseActivityScopeType2 = createCourseActivityScopeType2;
        this.createCourseActivityScopeType2tv = createCourseActivityScopeType2tv;
        this.createCourseActivitySetUserLayout = createCourseActivitySetUserLayout;
        this.createCourseActivityStartTime = createCourseActivityStartTime;
        this.createCourseActivityTag = createCourseActivityTag;
        this.createCourseActivityTagLayout = createCourseActivityTagLayout;
        this.createCourseActivityThumb = createCourseActivityThumb;
        this.createCourseActivityUserCount = createCourseActivityUserCount;
        this.createCourseActivityUserTag1 = createCourseActivityUserTag1;
        this.createCourseActivityUserTag1Layout = createCourseActivityUserTag1Layout;
        this.createCourseActivityUserTag2 = createCourseActivityUserTag2;
        this.createCourseActivityUserTag2Layout = createCourseActivityUserTag2Layout;
        this.createCourseActivityUserTag3 = createCourseActivityUserTag3;
        this.createCourseActivityUserTag3Layout = createCourseActivityUserTag3Layout;
        this.createCourseActivityUserTag4 = createCourseActivityUserTag4;
        this.createCourseActivityUserTag4Layout = createCourseActivityUserTag4Layout;
        this.createCourseCompanyTagLayout = createCourseCompanyTagLayout;
        this.documentCoursewareAddFile = documentCoursewareAddFile;
        this.documentCoursewareLayout = documentCoursewareLayout;
        this.documentVoiceAddFile = documentVoiceAddFile;
        this.documentVoiceLayout = documentVoiceLayout;
        this.ivLiveAlert = ivLiveAlert;
        this.layoutCreateCourseActivityLogo = layoutCreateCourseActivityLogo;
        this.layoutCreateCourseActivityThumb = layoutCreateCourseActivityThumb;
        this.llAddFileLayout = llAddFileLayout;
        this.llEndTimeLayout = llEndTimeLayout;
        this.llStartTimeLayout = llStartTimeLayout;
        this.llTypeLive = llTypeLive;
        this.marginView = marginView;
        this.scopeLayout = scopeLayout;
        this.scopeName = scopeName;
        this.scopeView = scopeView;
        this.scopeViewHint = scopeViewHint;
        this.thumbTip = thumbTip;
        this.timeHintView = timeHintView;
        this.tvCheckboxLiveHint = tvCheckboxLiveHint;
        this.tvCheckboxShipinHint = tvCheckboxShipinHint;
        this.tvCheckboxWorldHint = tvCheckboxWorldHint;
        this.tvCheckboxYinpinHint = tvCheckboxYinpinHint;
        this.tvCheckboxYuyinHint = tvCheckboxYuyinHint;
        this.tvCreateCourseActivityUserTag1 = tvCreateCourseActivityUserTag1;
        this.tvCreateCourseActivityUserTag4 = tvCreateCourseActivityUserTag4;
        this.viewHint = viewHint;
        this.worldHintLayout = worldHintLayout;
    }

    /**
     * Narrows the View return of ViewBinding.getRoot to FrameLayout, so callers get the root with
     * its concrete type and need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateCourseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. With no parent, LayoutInflater cannot turn the root's
        // layout attributes into layout params, so the root comes back without them until
        // something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateCourseActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach, because
        // LayoutInflater returns the parent rather than the layout root when it attaches. Passing
        // the parent still lets layout params be built from it.
        View root = inflater.inflate(R.layout.create_course_activity, parent, false);
        // Attaching by hand here keeps root as the layout's own top view for bind. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so if bind throws, the view has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static CreateCourseActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the last ID
        // tried. The error message is built from it.
        int id;
        // Each break jumps past the block to the error path. The block itself ends with a return,
        // so control reaches the lines after it only through a break. For example, if only
        // R.id.checkbox_world is absent, the first three lookups succeed, id holds checkbox_world,
        // the break fires, and the later 89 IDs are never searched.
        missingId: {
            id = R.id.add_company_tag;
            // findViewById checks the root itself and then its descendants and returns the first
            // match, so a repeated ID binds only its first occurrence. Its generic result is cast
            // on assignment, so a view of the wrong class throws ClassCastException here instead
            // of giving null.
            WxTextView addCompanyTag = rootView.findViewById(id);
            // A null result means no view in the tree has this ID. That is the only case that
            // leads to the labelled break; a wrong class fails one line earlier.
            if (addCompanyTag == null) {
                break missingId;
            }

            id = R.id.checkbox_live;
            WxCheckBox checkboxLive = rootView.findViewById(id);
            if (checkboxLive == null) {
                break missingId;
            }

            id = R.id.checkbox_shipin;
            WxCheckBox checkboxShipin = rootView.findViewById(id);
            if (checkboxShipin == null) {
                break missingId;
            }

            id = R.id.checkbox_world;
            WxCheckBox checkboxWorld = rootView.findViewById(id);
            if (checkboxWorld == null) {
                break missingId;
            }

            id = R.id.checkbox_yinpin;
            WxCheckBox checkboxYinpin = rootView.findViewById(id);
            if (checkboxYinpin == null) {
                break missingId;
            }

            id = R.id.checkbox_yuyin;
            WxCheckBox checkboxYuyin = rootView.findViewById(id);
            if (checkboxYuyin == null) {
                break missingId;
            }

            id = R.id.course_brand_name;
            TextView courseBrandName = rootView.findViewById(id);
            if (courseBrandName == null) {
                break missingId;
            }

            id = R.id.create_course_activity_add_file;
            WxTextView createCourseActivityAddFile = rootView.findViewById(id);
            if (createCourseActivityAddFile == null) {
                break missingId;
            }

            id = R.id.create_course_activity_add_file_title;
            TextView createCourseActivityAddFileTitle = rootView.findViewById(id);
            if (createCourseActivityAddFileTitle == null) {
                break missingId;
            }

            id = R.id.create_course_activity_address;
            WxTextView createCourseActivityAddress = rootView.findViewById(id);
            if (createCourseActivityAddress == null) {
                break missingId;
            }

            id = R.id.create_course_activity_address_layout;
            LinearLayout createCourseActivityAddressLayout = rootView.findViewById(id);
            if (createCourseActivityAddressLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_button;
            WxButton createCourseActivityButton = rootView.findViewById(id);
            if (createCourseActivityButton == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_fee;
            WxEditText createCourseActivityCourseFee = rootView.findViewById(id);
            if (createCourseActivityCourseFee == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_fee_layout;
            LinearLayout createCourseActivityCourseFeeLayout = rootView.findViewById(id);
            if (createCourseActivityCourseFeeLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_org_price;
            WxEditText createCourseActivityCourseOrgPrice = rootView.findViewById(id);
            if (createCourseActivityCourseOrgPrice == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_org_price_layout;
            LinearLayout createCourseActivityCourseOrgPriceLayout = rootView.findViewById(id);
            if (createCourseActivityCourseOrgPriceLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_price;
            WxEditText createCourseActivityCoursePrice = rootView.findViewById(id);
            if (createCourseActivityCoursePrice == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_price_layout;
            LinearLayout createCourseActivityCoursePriceLayout = rootView.findViewById(id);
            if (createCourseActivityCoursePriceLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_tip1;
            TextView createCourseActivityCourseTip1 = rootView.findViewById(id);
            if (createCourseActivityCourseTip1 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_tip2;
            TextView createCourseActivityCourseTip2 = rootView.findViewById(id);
            if (createCourseActivityCourseTip2 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_tip3;
            TextView createCourseActivityCourseTip3 = rootView.findViewById(id);
            if (createCourseActivityCourseTip3 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_course_tip4;
            TextView createCourseActivityCourseTip4 = rootView.findViewById(id);
            if (createCourseActivityCourseTip4 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_end_time;
            WxTextView createCourseActivityEndTime = rootView.findViewById(id);
            if (createCourseActivityEndTime == null) {
                break missingId;
            }

            id = R.id.create_course_activity_enroll_is_open;
            // Assigning to SwitchButton requires the view under this ID to be that library class
            // or a subclass of it.
            SwitchButton createCourseActivityEnrollIsOpen = rootView.findViewById(id);
            if (createCourseActivityEnrollIsOpen == null) {
                break missingId;
            }

            id = R.id.create_course_activity_enroll_is_open_layout;
            LinearLayout createCourseActivityEnrollIsOpenLayout = rootView.findViewById(id);
            if (createCourseActivityEnrollIsOpenLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_enroll_layout;
            LinearLayout createCourseActivityEnrollLayout = rootView.findViewById(id);
            if (createCourseActivityEnrollLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_enroll_type_1;
            WxCheckBox createCourseActivityEnrollType1 = rootView.findViewById(id);
            if (createCourseActivityEnrollType1 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_enroll_type_1_tv;
            WxTextView createCourseActivityEnrollType1Tv = rootView.findViewById(id);
            if (createCourseActivityEnrollType1Tv == null) {
                break missingId;
            }

            id = R.id.create_course_activity_enroll_type_2;
            WxCheckBox createCourseActivityEnrollType2 = rootView.findViewById(id);
            if (createCourseActivityEnrollType2 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_enroll_type_2_tv;
            WxTextView createCourseActivityEnrollType2Tv = rootView.findViewById(id);
            if (createCourseActivityEnrollType2Tv == null) {
                break missingId;
            }

            id = R.id.create_course_activity_free_layout;
            LinearLayout createCourseActivityFreeLayout = rootView.findViewById(id);
            if (createCourseActivityFreeLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_free_type_1;
            WxCheckBox createCourseActivityFreeType1 = rootView.findViewById(id);
            if (createCourseActivityFreeType1 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_free_type_1_tv;
            WxTextView createCourseActivityFreeType1Tv = rootView.findViewById(id);
            if (createCourseActivityFreeType1Tv == null) {
                break missingId;
            }

            id = R.id.create_course_activity_free_type_2;
            WxCheckBox createCourseActivityFreeType2 = rootView.findViewById(id);
            if (createCourseActivityFreeType2 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_free_type_2_tv;
            WxTextView createCourseActivityFreeType2Tv = rootView.findViewById(id);
            if (createCourseActivityFreeType2Tv == null) {
                break missingId;
            }

            id = R.id.create_course_activity_free_type_3;
            WxCheckBox createCourseActivityFreeType3 = rootView.findViewById(id);
            if (createCourseActivityFreeType3 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_free_type_3_tv;
            WxTextView createCourseActivityFreeType3Tv = rootView.findViewById(id);
            if (createCourseActivityFreeType3Tv == null) {
                break missingId;
            }

            id = R.id.create_course_activity_full_address;
            WxTextView createCourseActivityFullAddress = rootView.findViewById(id);
            if (createCourseActivityFullAddress == null) {
                break missingId;
            }

            id = R.id.create_course_activity_inline_type_layout;
            LinearLayout createCourseActivityInlineTypeLayout = rootView.findViewById(id);
            if (createCourseActivityInlineTypeLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_logo;
            WxImageView createCourseActivityLogo = rootView.findViewById(id);
            if (createCourseActivityLogo == null) {
                break missingId;
            }

            id = R.id.create_course_activity_name;
            WxEditText createCourseActivityName = rootView.findViewById(id);
            if (createCourseActivityName == null) {
                break missingId;
            }

            id = R.id.create_course_activity_password;
            WxEditText createCourseActivityPassword = rootView.findViewById(id);
            if (createCourseActivityPassword == null) {
                break missingId;
            }

            id = R.id.create_course_activity_please_add_user;
            LinearLayout createCourseActivityPleaseAddUser = rootView.findViewById(id);
            if (createCourseActivityPleaseAddUser == null) {
                break missingId;
            }

            id = R.id.create_course_activity_please_add_user2;
            TextView createCourseActivityPleaseAddUser2 = rootView.findViewById(id);
            if (createCourseActivityPleaseAddUser2 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_please_add_user3;
            LinearLayout createCourseActivityPleaseAddUser3 = rootView.findViewById(id);
            if (createCourseActivityPleaseAddUser3 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_please_user_list;
            // A RecyclerView cast like the others. An absent ID still only breaks out with the
            // resource name, the same as for plain views.
            RecyclerView createCourseActivityPleaseUserList = rootView.findViewById(id);
            if (createCourseActivityPleaseUserList == null) {
                break missingId;
            }

            id = R.id.create_course_activity_scope_layout;
            LinearLayout createCourseActivityScopeLayout = rootView.findViewById(id);
            if (createCourseActivityScopeLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_scope_type_1;
            WxCheckBox createCourseActivityScopeType1 = rootView.findViewById(id);
            if (createCourseActivityScopeType1 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_scope_type_1_tv;
            WxTextView createCourseActivityScopeType1Tv = rootView.findViewById(id);
            if (createCourseActivityScopeType1Tv == null) {
                break missingId;
            }

            id = R.id.create_course_activity_scope_type_2;
            WxCheckBox createCourseActivityScopeType2 = rootView.findViewById(id);
            if (createCourseActivityScopeType2 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_scope_type_2tv;
            WxTextView createCourseActivityScopeType2tv = rootView.findViewById(id);
            if (createCourseActivityScopeType2tv == null) {
                break missingId;
            }

            id = R.id.create_course_activity_set_user_layout;
            FrameLayout createCourseActivitySetUserLayout = rootView.findViewById(id);
            if (createCourseActivitySetUserLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_start_time;
            WxTextView createCourseActivityStartTime = rootView.findViewById(id);
            if (createCourseActivityStartTime == null) {
                break missingId;
            }

            id = R.id.create_course_activity_tag;
            WxTextView createCourseActivityTag = rootView.findViewById(id);
            if (createCourseActivityTag == null) {
                break missingId;
            }

            id = R.id.create_course_activity_tag_layout;
            LinearLayout createCourseActivityTagLayout = rootView.findViewById(id);
            if (createCourseActivityTagLayout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_thumb;
            WxImageView createCourseActivityThumb = rootView.findViewById(id);
            if (createCourseActivityThumb == null) {
                break missingId;
            }

            id = R.id.create_course_activity_user_count;
            TextView createCourseActivityUserCount = rootView.findViewById(id);
            if (createCourseActivityUserCount == null) {
                break missingId;
            }

            id = R.id.create_course_activity_user_tag1;
            WxTextView createCourseActivityUserTag1 = rootView.findViewById(id);
            if (createCourseActivityUserTag1 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_user_tag1_layout;
            LinearLayout createCourseActivityUserTag1Layout = rootView.findViewById(id);
            if (createCourseActivityUserTag1Layout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_user_tag2;
            WxTextView createCourseActivityUserTag2 = rootView.findViewById(id);
            if (createCourseActivityUserTag2 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_user_tag2_layout;
            LinearLayout createCourseActivityUserTag2Layout = rootView.findViewById(id);
            if (createCourseActivityUserTag2Layout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_user_tag3;
            WxTextView createCourseActivityUserTag3 = rootView.findViewById(id);
            if (createCourseActivityUserTag3 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_user_tag3_layout;
            LinearLayout createCourseActivityUserTag3Layout = rootView.findViewById(id);
            if (createCourseActivityUserTag3Layout == null) {
                break missingId;
            }

            id = R.id.create_course_activity_user_tag4;
            WxTextView createCourseActivityUserTag4 = rootView.findViewById(id);
            if (createCourseActivityUserTag4 == null) {
                break missingId;
            }

            id = R.id.create_course_activity_user_tag4_layout;
            LinearLayout createCourseActivityUserTag4Layout = rootView.findViewById(id);
            if (createCourseActivityUserTag4Layout == null) {
                break missingId;
            }

            id = R.id.create_course_company_tag_layout;
            LinearLayout createCourseCompanyTagLayout = rootView.findViewById(id);
            if (createCourseCompanyTagLayout == null) {
                break missingId;
            }

            id = R.id.document_courseware_add_file;
            WxTextView documentCoursewareAddFile = rootView.findViewById(id);
            if (documentCoursewareAddFile == null) {
                break missingId;
            }

            id = R.id.document_courseware_layout;
            LinearLayout documentCoursewareLayout = rootView.findViewById(id);
            if (documentCoursewareLayout == null) {
                break missingId;
            }

            id = R.id.document_voice_add_file;
            WxTextView documentVoiceAddFile = rootView.findViewById(id);
            if (documentVoiceAddFile == null) {
                break missingId;
            }

            id = R.id.document_voice_layout;
            LinearLayout documentVoiceLayout = rootView.findViewById(id);
            if (documentVoiceLayout == null) {
                break missingId;
            }

            id = R.id.iv_live_alert;
            ImageView ivLiveAlert = rootView.findViewById(id);
            if (ivLiveAlert == null) {
                break missingId;
            }

            id = R.id.layout_create_course_activity_logo;
            LinearLayout layoutCreateCourseActivityLogo = rootView.findViewById(id);
            if (layoutCreateCourseActivityLogo == null) {
                break missingId;
            }

            id = R.id.layout_create_course_activity_thumb;
            LinearLayout layoutCreateCourseActivityThumb = rootView.findViewById(id);
            if (layoutCreateCourseActivityThumb == null) {
                break missingId;
            }

            id = R.id.ll_add_file_layout;
            LinearLayout llAddFileLayout = rootView.findViewById(id);
            if (llAddFileLayout == null) {
                break missingId;
            }

            id = R.id.ll_end_time_layout;
            LinearLayout llEndTimeLayout = rootView.findViewById(id);
            if (llEndTimeLayout == null) {
                break missingId;
            }

            id = R.id.ll_start_time_layout;
            LinearLayout llStartTimeLayout = rootView.findViewById(id);
            if (llStartTimeLayout == null) {
                break missingId;
            }

            id = R.id.ll_type_live;
            LinearLayout llTypeLive = rootView.findViewById(id);
            if (llTypeLive == null) {
                break missingId;
            }

            id = R.id.margin_view;
            // Typed as View, so this lookup can only fail through absence, never through class.
            View marginView = rootView.findViewById(id);
            if (marginView == null) {
                break missingId;
            }

            id = R.id.scope_layout;
            LinearLayout scopeLayout = rootView.findViewById(id);
            if (scopeLayout == null) {
                break missingId;
            }

            id = R.id.scope_name;
            TextView scopeName = rootView.findViewById(id);
            if (scopeName == null) {
                break missingId;
            }

            id = R.id.scope_view;
            TextView scopeView = rootView.findViewById(id);
            if (scopeView == null) {
                break missingId;
            }

            id = R.id.scope_view_hint;
            View scopeViewHint = rootView.findViewById(id);
            if (scopeViewHint == null) {
                break missingId;
            }

            id = R.id.thumb_tip;
            TextView thumbTip = rootView.findViewById(id);
            if (thumbTip == null) {
                break missingId;
            }

            id = R.id.time_hint_view;
            View timeHintView = rootView.findViewById(id);
            if (timeHintView == null) {
                break missingId;
            }

            id = R.id.tv_checkbox_live_hint;
            WxTextView tvCheckboxLiveHint = rootView.findViewById(id);
            if (tvCheckboxLiveHint == null) {
                break missingId;
            }

            id = R.id.tv_checkbox_shipin_hint;
            WxTextView tvCheckboxShipinHint = rootView.findViewById(id);
            if (tvCheckboxShipinHint == null) {
                break missingId;
            }

            id = R.id.tv_checkbox_world_hint;
            WxTextView tvCheckboxWorldHint = rootView.findViewById(id);
            if (tvCheckboxWorldHint == null) {
                break missingId;
            }

            id = R.id.tv_checkbox_yinpin_hint;
            WxTextView tvCheckboxYinpinHint = rootView.findViewById(id);
            if (tvCheckboxYinpinHint == null) {
                break missingId;
            }

            id = R.id.tv_checkbox_yuyin_hint;
            WxTextView tvCheckboxYuyinHint = rootView.findViewById(id);
            if (tvCheckboxYuyinHint == null) {
                break missingId;
            }

            id = R.id.tv_create_course_activity_user_tag1;
            TextView tvCreateCourseActivityUserTag1 = rootView.findViewById(id);
            if (tvCreateCourseActivityUserTag1 == null) {
                break missingId;
            }

            id = R.id.tv_create_course_activity_user_tag4;
            TextView tvCreateCourseActivityUserTag4 = rootView.findViewById(id);
            if (tvCreateCourseActivityUserTag4 == null) {
                break missingId;
            }

            id = R.id.view_hint;
            View viewHint = rootView.findViewById(id);
            if (viewHint == null) {
                break missingId;
            }

            id = R.id.world_hint_layout;
            // The 93rd and last lookup. Reaching the return after it means every required view was
            // found.
            LinearLayout worldHintLayout = rootView.findViewById(id);
            if (worldHintLayout == null) {
                break missingId;
            }

            // The cast of rootView happens here, after all lookups. The argument order must match
            // the constructor parameters exactly.
            return new CreateCourseActivityBinding((FrameLayout) rootView, addCompanyTag,
                    checkboxLive, checkboxShipin, checkboxWorld, checkboxYinpin, checkboxYuyin,
                    courseBrandName, createCourseActivityAddFile, createCourseActivityAddFileTitle,
                    createCourseActivityAddress, createCourseActivityAddressLayout,
                    createCourseActivityButton, createCourseActivityCourseFee,
                    createCourseActivityCourseFeeLayout, createCourseActivityCourseOrgPrice,
                    createCourseActivityCourseOrgPriceLayout, createCourseActivityCoursePrice,
                    createCourseActivityCoursePriceLayout, createCourseActivityCourseTip1,
                    createCourseActivityCourseTip2, createCourseActivityCourseTip3,
                    createCourseActivityCourseTip4, createCourseActivityEndTime,
                    createCourseActivityEnrollIsOpen, createCourseActivityEnrollIsOpenLayout,
                    createCourseActivityEnrollLayout, createCourseActivityEnrollType1,
                    createCourseActivityEnrollType1Tv, createCourseActivityEnrollType2,
                    createCourseActivityEnrollType2Tv, createCourseActivityFreeLayout,
                    createCourseActivityFreeType1, createCourseActivityFreeType1Tv,
                    createCourseActivityFreeType2, createCourseActivityFreeType2Tv,
                    createCourseActivityFreeType3, createCourseActivityFreeType3Tv,
                    createCourseActivityFullAddress, createCourseActivityInlineTypeLayout,
                    createCourseActivityLogo, createCourseActivityName, createCourseActivityPassword,
                    createCourseActivityPleaseAddUser, createCourseActivityPleaseAddUser2,
                    createCourseActivityPleaseAddUser3, createCourseActivityPleaseUserList,
                    createCourseActivityScopeLayout, createCourseActivityScopeType1,
                    createCourseActivityScopeType1Tv, createCourseActivityScopeType2,
                    createCourseActivityScopeType2tv, createCourseActivitySetUserLayout,
                    createCourseActivityStartTime, createCourseActivityTag, createCourseActivityTagLayout,
                    createCourseActivityThumb, createCourseActivityUserCount,
                    createCourseActivityUserTag1, createCourseActivityUserTag1Layout,
                    createCourseActivityUserTag2, createCourseActivityUserTag2Layout,
                    createCourseActivityUserTag3, createCourseActivityUserTag3Layout,
                    createCourseActivityUserTag4, createCourseActivityUserTag4Layout,
                    createCourseCompanyTagLayout, documentCoursewareAddFile, documentCoursewareLayout,
                    documentVoiceAddFile, documentVoiceLayout, ivLiveAlert, layoutCreateCourseActivityLogo,
                    layoutCreateCourseActivityThumb, llAddFileLayout, llEndTimeLayout, llStartTimeLayout,
                    llTypeLive, marginView, scopeLayout, scopeName, scopeView, scopeViewHint, thumbTip,
                    timeHintView, tvCheckboxLiveHint, tvCheckboxShipinHint, tvCheckboxWorldHint,
                    tvCheckboxYinpinHint, tvCheckboxYuyinHint, tvCreateCourseActivityUserTag1,
                    tvCreateCourseActivityUserTag4, viewHint, worldHintLayout);
        }
        // getResourceName gives the full name in package:type/entry form, for example for the ID
        // that caused the break. If the ID is unknown to these resources, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view as a NullPointerException whose message carries that full
        // resource name, so the caller sees which ID the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
