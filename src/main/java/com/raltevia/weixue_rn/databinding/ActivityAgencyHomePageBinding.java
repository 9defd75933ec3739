/*
 * Inflates the agency home page layout and binds seven of its views, among them two MagicIndicator
 * instances and two pagers, to public final fields in one pass. The two inflate overloads differ
 * only in whether a parent takes the new root, and both hand the root to bind. bind checks each ID
 * in turn and stops at the first one absent from the tree, so a returned instance always has every
 * field set. getRoot gives back the FrameLayout at the top of the layout.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.AutoPlayViewPager;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAgencyHomePageBinding implements ViewBinding {

    /**
     * The root view of your layout file.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * xml layout id = agency_name
     */
    @NonNull
    public final WxTextView agencyName;
    /**
     * xml layout id = banner_ll
     */
    @NonNull
    public final RelativeLayout bannerLl;
    /**
     * xml layout id = indicator_banner
     */
    @NonNull
    public final MagicIndicator indicatorBanner;
    /**
     * xml layout id = logo
     */
    @NonNull
    public final WxUserHeadView logo;
    /**
     * xml layout id = magic_indicator
     */
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * xml layout id = view_pager
     */
    @NonNull
    public final ViewPager viewPager;
    /**
     * xml layout id = vp_banner
     */
    @NonNull
    public final AutoPlayViewPager vpBanner;

    /**
     * Called only from bind, after all seven lookups have succeeded.
     */
    private ActivityAgencyHomePageBinding(@NonNull FrameLayout rootView, @NonNull WxTextView agencyName,
            @NonNull RelativeLayout bannerLl, @NonNull MagicIndicator indicatorBanner, @NonNull WxUserHeadView logo,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager,
            @NonNull AutoPlayViewPager vpBanner) {
        this.rootView = rootView;
        this.agencyName = agencyName;
        this.bannerLl = bannerLl;
        this.indicatorBanner = indicatorBanner;
        this.logo = logo;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.vpBanner = vpBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgencyHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgencyHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, lets its layout params be applied to the root even though false
        // keeps the inflater from attaching it.
        View root = inflater.inflate(R.layout.activity_agency_home_page, parent, false);
        // Attaching happens here instead of in the inflater, so root is always the layout's own
        // top view; a null parent with true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgencyHomePageBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any missing view jump straight to the error code with id still
        // set to the ID that failed.
        missingId: {
            id = R.id.agency_name;
            WxTextView agencyName = rootView.findViewById(id);
            if (agencyName == null) {
                break missingId;
            }

            id = R.id.banner_ll;
            RelativeLayout bannerLl = rootView.findViewById(id);
            if (bannerLl == null) {
                break missingId;
            }

            id = R.id.indicator_banner;
            // The result is assigned as a MagicIndicator, so a view with this ID of an unrelated
            // type makes the assignment throw ClassCastException rather than break out.
            MagicIndicator indicatorBanner = rootView.findViewById(id);
            if (indicatorBanner == null) {
                break missingId;
            }

            id = R.id.logo;
            WxUserHeadView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The last check: if all six earlier IDs resolve but vp_banner does not, the error
            // names vp_banner.
            id = R.id.vp_banner;
            AutoPlayViewPager vpBanner = rootView.findViewById(id);
            if (vpBanner == null) {
                break missingId;
            }

            // Needs the layout's root to be a FrameLayout; the cast fails for any other root type.
            return new ActivityAgencyHomePageBinding((FrameLayout) rootView, agencyName, bannerLl, indicatorBanner,
                    logo, magicIndicator, viewPager, vpBanner);
        }
        // getResourceName produces the full resource name of the ID that failed, which is joined
        // onto the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
