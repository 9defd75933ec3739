/*
 * Contract for supplying a pager's fragments and its tab labels.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface IWXViewPager {

    List<? extends Fragment> getFragments();

    List<String> getLabels();
}
