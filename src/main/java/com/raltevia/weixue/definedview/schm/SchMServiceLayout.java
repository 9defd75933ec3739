/*
 * A white list row for a service search result. It inflates sch_m_ent_item into itself. setData
 * then fills in the logo and the name, hides the add button, and makes a tap open
 * ServiceInfoActivity for that service. The name is highlighted with the keyword held when setData
 * runs, so setKeyword has to be called first.
 */
package com.raltevia.weixue.definedview.schm;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.ServiceInfoActivity;
import com.raltevia.weixue.image.ImageLoadHelper;
import com.raltevia.weixue.entity.ServiceInfo;
import com.raltevia.weixue.utils.ShareTypeConstants;

public class SchMServiceLayout extends LinearLayout {

	private Context mContext;
	private String keyword;
	ImageView		iv_user_face;
	TextView 	tv_user_name,iv_add_user;
	public SchMServiceLayout(
			Context context ) {
		super( context );

		this.mContext = context;

		init();
	}

	public SchMServiceLayout(
			Context context,
			AttributeSet attrs,
			int defStyleAttr ) {
		super( context, attrs, defStyleAttr );

		this.mContext = context;

		init();
	}

	public SchMServiceLayout(
			Context context,
			AttributeSet attrs ) {
		super( context, attrs );

		this.mContext = context;

		init();
	}

	private void init() {

		initView();
	}

	private void initView() {

		// Inflating with this view as root attaches the row's children directly to it, which is
		// why the findViewById calls below find them.
		LayoutInflater.from( mContext ).inflate( R.layout.sch_m_ent_item, this );
		setBackgroundColor( mContext.getResources().getColor( R.color.white ) );
		iv_user_face = (ImageView) findViewById( R.id.iv_user_face );
		tv_user_name = (TextView) findViewById( R.id.tv_user_name );
		iv_add_user = (TextView) findViewById( R.id.iv_add_user );
	}

	public void setKeyword(
			String keyword ) {
		this.keyword = keyword;
	}

	public void setData(
			final ServiceInfo data ) {

		ImageLoadHelper.displayImage( data.getLogo(), iv_user_face );
		tv_user_name.setText( ShareTypeConstants.highlightKeyword( data.getServ_name(), keyword ) );
		iv_add_user.setVisibility( View.GONE );

		setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(
					View v ) {
				Intent intent = new Intent(mContext, ServiceInfoActivity.class);
				// The id is turned into text before it goes into the intent, so the receiving
				// screen reads it as a string.
				intent.putExtra("SERVICE_ID", "" + data.getServ_id());
				mContext.startActivity(intent);
			}
		} );
	}

}
