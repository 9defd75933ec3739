/*
 * Shows an author card with photo, name, introduction, a grid of the author's books and a follow
 * button. setData fills the views, stores the author and copies its user id into authorUser. The
 * click listeners read those values later, so taps before setData find no author or adapter. The
 * photo opens the author's personal home page and a book opens its detail screen. The follow
 * button shows a shared popup for authorUser, whose OK listener redraws the button through
 * setFollowImg.
 */
package com.raltevia.weixue.definedview.learn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.learn.BookListAdapter;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.schm.SchoolMateNewPopView;
import com.raltevia.weixue.entity.Author;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.utils.StringUtils;

public class LearnBookHotAuthorLayout extends LinearLayout {

  private Context mContext;

  private LayoutInflater inflaer;

  private Author author;

  private ImageView userPhotoIV;//作者照片
  private TextView userNameTV;//作者昵称
  private TextView userIntroTV;//作者简介
  private GridView bookGV;//作者的书列表

  View followIV;
  ImageView followIma;
  TextView follwoTv;
  private BookListAdapter bookAdapter;
  private SchoolMateNewPopView newPopView;
  /**
   * Created once in init and reused across setData calls. Only its user id is set here;
   * setFollowImg reads its friend and focus flags.
   */
  private User authorUser;// 作者对应的用户

  public LearnBookHotAuthorLayout(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public LearnBookHotAuthorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init();
  }

  public LearnBookHotAuthorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    init();
  }

  private void init(){
    inflaer=LayoutInflater.from(mContext);
    inflaer.inflate(R.layout.learn_book_hot_author_layout,this);
    userPhotoIV=(ImageView)findViewById(R.id.user_photo_iv);
    userNameTV=(TextView) findViewById(R.id.user_name_tv);
    userIntroTV=(TextView) findViewById(R.id.user_introduce_tv);
    followIma = (ImageView)findViewById( R.id.follow_rl_iv );
    follwoTv = (TextView) findViewById( R.id.follow_rl_tv );
    bookGV=(MyGridView)findViewById(R.id.book_list_gv);
    followIV=findViewById( R.id.follow_rl );
    // getInstance supplies a popup object that each follow click sets up with this layout's
    // listener and user before showing it.
    newPopView = SchoolMateNewPopView.getInstance( mContext );
    authorUser = new User();
    userPhotoIV.setOnClickListener( new OnClickListener() {
      @Override
      public void onClick(View v) {
        ((Activity)mContext).startActivity( new Intent((Activity)mContext,PersonalHomePageActivity.class)
                .putExtra( "user_id",author.getUser_id() ) );
      }
    } );
    bookGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        /**
         * 跳转到图书详情
         */
        StudyNavigation.gotoBookDetail(mContext,bookAdapter.getBook(position).getBook_id()+"");
      }
    } );

    followIV.setOnClickListener( new OnClickListener() {
      @Override
      public void onClick(View v) {
         // The OK listener is set on each click, just before the popup is shown, so the popup acts
         // on this layout even if another view used it before.
         newPopView.setOnOkListener( new OnClickListener() {
           @Override
           public void onClick(View v) {
             setFollowImg();
           }
         } );
         newPopView.setUser( authorUser ).showAtLocation( LearnBookHotAuthorLayout.this, Gravity.CENTER,0,0 );
      }
    } );
  }

  /**
   * 数据绑定
   * @param author
   */
  public void setData(Author author){

    this.author=author;
    authorUser.setUser_id( this.author.getUser_id() );
    if(this.author==null)return;
    // An empty photo URL leaves the image view unchanged and an empty name keeps the previous
    // text, while an empty introduction clears its text.
    if(StringUtils.isEmpty(this.author.getPhoto()))
    {;}else {
      ImageLoader2.displayImage(this.author.getPhoto(),userPhotoIV);
    }
    if(!StringUtils.isEmpty(this.author.getName())){
        userNameTV.setText(this.author.getName());
    }

    if(!StringUtils.isEmpty(this.author.getIntroduce())){
      userIntroTV.setText(this.author.getIntroduce());
    }else {
      userIntroTV.setText("");
    }

    // A new adapter is created on every call, so the grid always shows the latest author's books.
    bookAdapter=new BookListAdapter(mContext,this.author.getBook());
    bookGV.setAdapter(bookAdapter);
  }
  /**
  setFollowImg() 设置关注按钮
   */
  private void setFollowImg(){
    // Either flag counts as followed. The button is then disabled so the popup cannot be opened
    // again; the other branch enables it.
    if(authorUser.is_friend()||authorUser.is_focus()){
      followIV.setBackgroundResource(R.drawable.follow_button_orange);
      followIma.setImageResource(R.drawable.followed_left);
      follwoTv.setText("已关注");
      follwoTv.setTextColor( mContext.getResources().getColor( R.color.orange ) );
      followIV.setClickable(false);
      followIV.setEnabled(false);
    }else {
      followIV.setBackgroundResource(R.drawable.add_focus_bg);
      followIma.setImageResource(R.drawable.add_focus_img);
      follwoTv.setText("关注");
      follwoTv.setTextColor( mContext.getResources().getColor( R.drawable.add_focus_text ) );
      followIV.setClickable(true);
      followIV.setEnabled(true);
    }
  }
}
