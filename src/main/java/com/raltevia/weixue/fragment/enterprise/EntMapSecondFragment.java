/*
 * Fragment whose layout holds a MeTagCatLayout, injected into the layout field; it adds no
 * behaviour beyond that binding.
 */
package com.raltevia.weixue.fragment.enterprise;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.personal.MeTagCatLayout;

@InjectedActivity
@ContentLayout(layoutId = R.layout.ent_map_second_view)
public class EntMapSecondFragment extends BaseEnterpriseFragment {
    @ViewInject(id = R.id.metagcatlayout)
    MeTagCatLayout layout;


}
