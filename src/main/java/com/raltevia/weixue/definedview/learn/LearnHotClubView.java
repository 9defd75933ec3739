/*
 * Fills four fixed club tiles from the first four entries of a club list and opens a club screen
 * when a tile is tapped. setClubs stores the list and writes each club's logo, name, member count
 * and introduction into the tile with the same index. Each tile's click listener calls goToClub
 * with its fixed index. goToClub picks the detail screen for a joined club and the info screen
 * otherwise.
 */
package com.raltevia.weixue.definedview.learn;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     com.raltevia.weixue.definedview.learn
 *     (∩_∩)
 *     热门圈子布局
 * </pre>
 */

public class LearnHotClubView extends LinearLayout {

  /**
   * Used both to inflate the layout and to start the club screens.
   */
  Context mContext;

  /**
   * Tile clicks read this list at fixed indexes 0 to 3; clicking before setClubs, or a tile with no
   * club at its index, does nothing.
   */
  List<Club> mClubList=new ArrayList<>();

  RelativeLayout parentView1;
  RelativeLayout parentView2;
  RelativeLayout parentView3;
  RelativeLayout parentView4;

  ImageView logoIV1;
  TextView nameTV1;
  TextView userNumTV1;
  TextView introTV1;

  ImageView logoIV2;
  TextView nameTV2;
  TextView userNumTV2;
  TextView introTV2;

  ImageView logoIV3;
  TextView nameTV3;
  TextView userNumTV3;
  TextView introTV3;

  ImageView logoIV4;
  TextView nameTV4;
  TextView userNumTV4;
  TextView introTV4;
  /**
   * All three constructors keep the context and run init, so every inflation path gets the same
   * tiles and listeners.
   */
  public LearnHotClubView(Context context) {
    super(context);
    this.mContext=context;
    init();
  }

  public LearnHotClubView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext=context;
    init();
  }

  public LearnHotClubView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext=context;
    init();
  }

  private void init(){
    // The layout must contain the four tile ids and the sixteen child views looked up below.
    LayoutInflater.from(mContext).inflate(R.layout.learn_hot_club_layout_grid,this);

    parentView1 = (RelativeLayout)findViewById( R.id.hot_club_ll1 );
    parentView2 = (RelativeLayout)findViewById( R.id.hot_club_ll2 );
    parentView3 = (RelativeLayout)findViewById( R.id.hot_club_ll3 );
    parentView4 = (RelativeLayout)findViewById( R.id.hot_club_ll4 );

    logoIV1=(ImageView)findViewById(R.id.hot_club_iv_1);
    nameTV1=(TextView)findViewById(R.id.hot_club_tv_1);
    userNumTV1=(TextView)findViewById(R.id.hot_club_num_tv_1);
    introTV1=(TextView)findViewById(R.id.hot_club_intro_tv_1);

    logoIV2=(ImageView)findViewById(R.id.hot_club_iv_2);
    nameTV2=(TextView)findViewById(R.id.hot_club_tv_2);
    userNumTV2=(TextView)findViewById(R.id.hot_club_num_tv_2);
    introTV2=(TextView)findViewById(R.id.hot_club_intro_tv_2);

    logoIV3=(ImageView)findViewById(R.id.hot_club_iv_3);
    nameTV3=(TextView)findViewById(R.id.hot_club_tv_3);
    userNumTV3=(TextView)findViewById(R.id.hot_club_num_tv_3);
    introTV3=(TextView)findViewById(R.id.hot_club_intro_tv_3);

    logoIV4=(ImageView)findViewById(R.id.hot_club_iv_4);
    nameTV4=(TextView)findViewById(R.id.hot_club_tv_4);
    userNumTV4=(TextView)findViewById(R.id.hot_club_num_tv_4);
    introTV4=(TextView)findViewById(R.id.hot_club_intro_tv_4);

    parentView1.setOnClickListener( new OnClickListener() {
      @Override
      public void onClick(View v) {
        goToClub( 0 );
      }
    } );

    parentView2.setOnClickListener( new OnClickListener() {
      @Override
      public void onClick(View v) {
        goToClub( 1 );

      }
    } );

    parentView3.setOnClickListener( new OnClickListener() {
      @Override
      public void onClick(View v) {
        goToClub( 2 );

      }
    } );

    parentView4.setOnClickListener( new OnClickListener() {
      @Override
      public void onClick(View v) {
        goToClub( 3 );

      }
    } );
  }
  private void goToClub(int position){
    // The null check is needed because setClubs stores whatever it receives, including null.
    if (mClubList == null || position >= mClubList.size()) {
      return;
    }
    Intent intent;
    // Only the string "1" counts as joined; null or any other value opens the info screen.
    if("1".equals(mClubList.get( position ).getIs_join() ))
    {
      intent = new Intent( mContext, SchoolMateRingDetailActivity.class );
    }else
      {
        intent = new Intent( mContext, SchoolMateRingInfoActivity.class );
      }
          // Only the tile index and a list tag are sent, not the club itself.
          intent.putExtra("position",position);
          intent.putExtra("tag", "LEARN_HOT_CLUB_LIST");
      mContext.startActivity(intent);
  }

  public void setClubs(List<Club> clubList){
    // The list is kept by reference. Later changes by the caller affect the next tap, but the
    // tiles do not change until setClubs runs again.
    this.mClubList = clubList;
    setClubData();
  }

  private void setClubData(){
    if(!ListUtils.isEmpty( mClubList )) {
      // A list shorter than four leaves the remaining tiles with their earlier content, and
      // entries past index 3 fall to the default case and are ignored.
      for ( int i=0 ;i<mClubList.size();i++) {
        Club item=mClubList.get( i );
        switch (i){
          case 0:
            ImageLoader2.displayImage(item.getLogo(),logoIV1);
            nameTV1.setText(item.getName());
            // Appending "" turns the count into text; if the count is an int, passing it to
            // setText directly would make it be read as a string resource id.
            userNumTV1.setText(item.getUser_num()+"");
            introTV1.setText(item.getIntroduce());
            break;
          case 1:
            ImageLoader2.displayImage(item.getLogo(),logoIV2);
            nameTV2.setText(item.getName());
            userNumTV2.setText(item.getUser_num()+"");
            introTV2.setText(item.getIntroduce());
            break;
          case 2:
            ImageLoader2.displayImage(item.getLogo(),logoIV3);
            nameTV3.setText(item.getName());
            userNumTV3.setText(item.getUser_num()+"");
            introTV3.setText(item.getIntroduce());
            break;
          case 3:
            ImageLoader2.displayImage(item.getLogo(),logoIV4);
            nameTV4.setText(item.getName());
            userNumTV4.setText(item.getUser_num()+"");
            introTV4.setText(item.getIntroduce());
            break;
          default:
            break;
        }
      }
    }
  }
}
