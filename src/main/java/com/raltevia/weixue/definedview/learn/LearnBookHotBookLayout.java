/*
 * Splits a list of books into pages of up to nine and shows each page as a grid inside a
 * ViewPager. setData inflates one page view per chunk into viewItems and installs a new
 * HotBookAdapter. The adapter hands those stored views to the pager by position.
 */
package com.raltevia.weixue.definedview.learn;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.learn.BookListAdapter;
import com.raltevia.weixue.definedview.IndexIndicatorLayout;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.entity.Book;

import java.util.ArrayList;
import java.util.List;

public class LearnBookHotBookLayout extends LinearLayout{

  private Context mContext;

  private LayoutInflater inflaer;

  private ViewPager hotBookVP;// 热门推荐书
  private IndexIndicatorLayout hotBookIndicator;// 热门推荐页卡导航头

  private HotBookAdapter viewPagerAdater;// VIewPager控件的页面适配
  private List<View> viewItems;// ViewPager控件的页卡荐表

  public LearnBookHotBookLayout(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public LearnBookHotBookLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init();
  }

  public LearnBookHotBookLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    init();
  }

  /**
   * 初始化控件
   */
  private void init() {
    inflaer=LayoutInflater.from(mContext);
    // viewItems is created only here; setData clears it before adding the pages of a new list.
    viewItems=new ArrayList<>();
    inflaer.inflate(R.layout.learn_book_hot_book_layout, this);
    hotBookVP= (ViewPager) findViewById(R.id.content_ViewPager);
    hotBookIndicator=(IndexIndicatorLayout)findViewById(R.id.hot_book_index_indicator);
  }

  /**
   * 数据绑定
   * @param books
   */
  public void setData(ArrayList<Book> books){
    // 布局轮播图内容
    if(books!= null && books.size()>0) {
      // Detaching the old adapter first lets the pager destroy its pages through destroyItem,
      // which looks them up in viewItems, before the list is cleared.
      hotBookVP.setAdapter(null);
      viewItems.clear();
      // Twenty books give chunks starting at 0, 9 and 18, which makes three pages of 9, 9 and 2
      // books. A null or empty list skips all of this and keeps the current pages.
      for (int i = 0; i < books.size(); i += 9) {

        ArrayList<Book> at9Items=getAtMost9Items(i, books);
        View view = inflaer.inflate( R.layout.learn_book_index_child_item_hotbook, null );
        BookListAdapter bookAdapter=new BookListAdapter(mContext,at9Items);
        MyGridView current = (MyGridView)view.findViewById( R.id.book_list_gv );
        current.setAdapter(bookAdapter);
        viewItems.add( view );
      }
      viewPagerAdater = new HotBookAdapter();
      hotBookVP.setAdapter( viewPagerAdater );
    }
  }
  private ArrayList<Book> getAtMost9Items(int start , List<Book>items){
    ArrayList<Book>at9items=new ArrayList<>();

    // Stops at nine items or at the end of the list, whichever comes first.
    for(int i=start;i<items.size() && at9items.size()<9;i++){
      at9items.add( items.get( i ) );
    }
    return at9items;
  }

  class HotBookAdapter extends PagerAdapter{

    @Override
    public int getCount() {
      return viewItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // Pages are the views built in setData; nothing is inflated here.
      View view=viewItems.get(position);
      container.addView(view);
      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the stored view from the container only; it stays in viewItems for later reuse.
      container.removeView(viewItems.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
      // Matches the PagerAdapter default, which reports every page as unchanged; setData installs
      // a new adapter and does not notify this one.
      return super.getItemPosition(object);
    }
  }
}
