/*
 * Shows a book's details as a header fragment above a pager of four tab fragments, with a
 * radio-button tab strip kept in step with the pager in both directions. The int book id from the
 * intent builds a BookDetailPresenter, which loads the book. When a non-null book arrives, every
 * attached fragment implementing OnEntityDataChangedListener is told to refresh. Fragments reach
 * the data through this activity as Producer<Book> and PresenterProvider, and both forward to the
 * presenter. Broadcasts and activity results are also passed on to the presenter when it exists.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.TabFragmentPagerAdapter;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.presenter.BookDetailPresenter;
import com.raltevia.weixue.entity.presenter.OnEntityDataChangedListener;
import com.raltevia.weixue.entity.presenter.PresenterProvider;
import com.raltevia.weixue.entity.presenter.Producer;
import com.raltevia.weixue.fragment.BaseEntityFragment;
import com.raltevia.weixue.fragment.ClubFragment;
import com.raltevia.weixue.fragment.NoteFragment;
import com.raltevia.weixue.fragment.learn.BookExcerptFragment;
import com.raltevia.weixue.fragment.learn.BookHeaderFragment;
import com.raltevia.weixue.fragment.learn.RelatedBookListFragment;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 书籍详情界面
 */
@InjectedActivity
@Deprecated
public class BookDetailActivity extends BaseFragmentActivity implements
        PresenterProvider, Producer<Book> {

    /**
     * Intent extra holding the book id as an int; when it is absent, the id reads as -1 and no
     * presenter is created.
     */
    public static final String KEY_BOOK_ID = "book_id";

    private RadioGroup mPagerTileRadioGroup;
    private ViewPager mPager;
    private BookDetailPresenter mBookDetailDelegate;

    private TabFragmentPagerAdapter mPagerAdapter;

    /**
     * Maps the checked tab to a pager page through the Integer index tag set in addTabs. The
     * getCount check ignores tabs whose index has no fragment, for example a fifth title with only
     * four pages.
     */
    private final RadioGroup.OnCheckedChangeListener mTabCheckedChangeListener
            = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            View checkedRadioButton = group.findViewById(group.getCheckedRadioButtonId());
            if(checkedRadioButton != null && checkedRadioButton.getTag() != null){
                int position = (Integer) checkedRadioButton.getTag();
                if (mPager != null && mPagerAdapter != null && position < mPagerAdapter.getCount()) {
                    mPager.setCurrentItem(position, true);
                    View child = mPagerTileRadioGroup.findViewWithTag(position);
                    if(child != null && child instanceof RadioButton){
                        ((RadioButton) child).setChecked(true);

                    }
                }
            }
        }
    };

    /**
     * The split callback hands the result over on the UI thread; a null result triggers no
     * refresh.
     */
    private final SimpleServiceCallback<Book> mLoadBookCallback = new SplitSimpleServiceCallback<Book>(){

        @Override
        public void callOnUiThread(Book result) {
            if(result != null){
                onBookChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_detail_activity);
        TitleBarUtils.setBackEnabled(this, true);
        TitleBarUtils.setTitle(this, "书籍详情");

        mPager = ((ViewPager) findViewById(R.id.book_detail_view_pager));
        mPagerTileRadioGroup = (RadioGroup) findViewById(R.id.book_detail_tabs);

        //添加头部
        getSupportFragmentManager().beginTransaction().add(R.id.book_detail_header_container,
                new BookHeaderFragment()).commitAllowingStateLoss();

        // A fragment's index in this list is its page position, so the order must match the titles
        // in R.array.book_detail_titles, which are tagged by index.
        List<BaseEntityFragment> fragmentEntities = Arrays.asList(
                new NoteFragment(),
                new BookExcerptFragment(),
                new RelatedBookListFragment(),
                new ClubFragment()
        );

        //ViewPager
        mPager.setOffscreenPageLimit(fragmentEntities.size());
        mPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentEntities);
        mPager.setAdapter(mPagerAdapter);

        //标签
        addTabs(R.array.book_detail_titles);

        int bookId = getIntent().getIntExtra(KEY_BOOK_ID, -1);
        // Without a valid id, produce and getPresenter return null and the page-change listener is
        // never installed, so swiping then does not move the tab highlight.
        if(bookId != -1) {
            mBookDetailDelegate = new BookDetailPresenter(this, bookId);
            mBookDetailDelegate.loadBook(mLoadBookCallback);
            mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // findViewWithTag compares with equals, so the boxed position matches the
                    // Integer tag set in addTabs.
                    View child = mPagerTileRadioGroup.findViewWithTag(position);
                    if(child != null && child instanceof RadioButton){
                        ((RadioButton) child).setChecked(true);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /**
     * The base class handles the broadcast first; the presenter then sees it only if a book id was
     * supplied.
     */
    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        super.handlerBoradCastReceiver(intent);
        if(mBookDetailDelegate != null){
            mBookDetailDelegate.handleReceiver(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mBookDetailDelegate != null){
            mBookDetailDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Walks every fragment in the support manager, including the header and all pager pages; the
     * pager keeps all pages because the offscreen limit equals their count. Only fragments
     * implementing the listener are notified.
     */
    private void onBookChanged(){
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if(fragmentList != null){
            for(Fragment fragment : fragmentList){
                if(fragment instanceof OnEntityDataChangedListener){
                    ((OnEntityDataChangedListener)fragment).onEntityDataChanged();
                }
            }
        }
    }

    /**
     * Rebuilds the tab strip, with one inflated RadioButton per title tagged with its index and
     * the first one checked. A null or empty title array leaves the existing tabs untouched. The
     * change listener is attached after the loop, so checking tab 0 here does not call it.
     */
    private void  addTabs(RadioGroup radioGroup, String ... titles){
        if(titles == null || titles.length <= 0){
            return;
        }
        radioGroup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);

        for(int i = 0; i < titles.length; i ++){
            String title = titles[i];
            RadioButton radioButton = (RadioButton) inflater.inflate(
                    R.layout.lesson_detail_tab_radio_button, radioGroup, false);
            radioButton.setText(title);
            radioButton.setTag(i);
            radioGroup.addView(radioButton);
            if(i == 0){
                radioButton.setChecked(true);
            }
        }
        radioGroup.setOnCheckedChangeListener(mTabCheckedChangeListener);
    }

    private void addTabs(int arrayResourceId){
        String[] strings = getResources().getStringArray(arrayResourceId);
        addTabs(mPagerTileRadioGroup, strings);
    }

    @Override
    public Book produce() {
        // Returns null until a presenter exists; otherwise the presenter supplies the book.
        return mBookDetailDelegate == null ? null : mBookDetailDelegate.produce();
    }

    @Override
    public <T> T getPresenter(Class<T> presenterClass) {
        // isInstance is false for null, so a missing presenter or a non-matching class both yield
        // null; for example, getPresenter(BookDetailPresenter.class) returns the presenter only
        // when an id was given.
        if(presenterClass.isInstance(mBookDetailDelegate)){
            return (T) mBookDetailDelegate;
        }else {
            return null;
        }
    }
}
