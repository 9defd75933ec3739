/*
 * Wraps any fragment in a screen with a title bar and a back button. Callers build the argument
 * Bundle with createArguments or create, storing the title, the content fragment's class name and
 * optional nested arguments. onAttach reads these back and creates the content class by
 * reflection. onViewCreated then sets the title, sends the back button to the activity's back
 * handling and adds the content fragment as a child into the container view. onAttach must run
 * before onViewCreated so that the title and content fragment are ready, which the fragment
 * lifecycle provides.
 */
package com.raltevia.weixue.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.TitleBarUtils;

public class ContentWithTitleFragment extends BaseFragment {
    /**
     * Argument keys shared by createArguments and onAttach, so both sides must use the same names
     * for the round trip to work.
     */
    static final String ARGS_TITLE = "TITLE";
    static final String ARGS_BUNDLE = "BUNDLE";
    static final String ARGS_FRAGMENT_CLASS = "FRAGMENT_CLASS";

    private String mTitle;

    /**
     * Created in onAttach from the class name in the arguments. It stays null if the class cannot
     * be loaded or instantiated, and then nothing is added to the container.
     */
    private Fragment mContentFragment;

    /**
     * Stores the class by its fully qualified name because a Bundle cannot hold a Class. A null
     * args bundle is left out, so onAttach then leaves the content fragment's own arguments unset.
     */
    public static Bundle createArguments(String title, Class<? extends Fragment> fragmentClass, Bundle args) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TITLE, title);
        bundle.putString(ARGS_FRAGMENT_CLASS, fragmentClass.getName());
        if (args != null) {
            bundle.putBundle(ARGS_BUNDLE, args);
        }
        return bundle;
    }

    public static Bundle createArguments(String title, Class<? extends Fragment> fragmentClass) {
        return createArguments(title, fragmentClass, null);
    }

    public static ContentWithTitleFragment create(String title, Class<? extends Fragment> fragmentClass) {
        return create(title, fragmentClass, null);
    }

    public static ContentWithTitleFragment create(String title, Class<? extends Fragment> fragmentClass, Bundle args) {
        ContentWithTitleFragment fragment = new ContentWithTitleFragment();
        fragment.setArguments(createArguments(title, fragmentClass, args));
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle args = getArguments();
        mTitle = args.getString(ARGS_TITLE);
        try {
            // Reflective creation needs a public no-argument constructor. Any failure, such as an
            // unknown class, no usable constructor or a wrong type in the cast, lands in the catch
            // below.
            mContentFragment = (Fragment) Class.forName(args.getString(ARGS_FRAGMENT_CLASS)).newInstance();
            if (args.containsKey(ARGS_BUNDLE)) {
                mContentFragment.setArguments(args.getBundle(ARGS_BUNDLE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_with_title_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleBarUtils.setTitle(this, mTitle);
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Checking the container first stops a second copy being added when the view is built
        // again and a child is already there. commitAllowingStateLoss lets the add go through even
        // after state has been saved.
        if (mContentFragment != null && getChildFragmentManager().findFragmentById(R.id.container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.container, mContentFragment).commitAllowingStateLoss();
        }
    }
}
