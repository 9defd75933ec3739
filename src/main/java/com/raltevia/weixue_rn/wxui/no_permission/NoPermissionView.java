/*
 * Shows a no-permission screen with two message lines and a settings button that opens the system
 * app-details page for the app's package. The button starts that page for a result with request
 * code 16061. The host must call setActivity before the button can be tapped, because the click
 * handler reads that activity both for the package name and to start the screen. setTvString fills
 * the two messages after inflation.
 */
package com.raltevia.weixue_rn.wxui.no_permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class NoPermissionView extends LinearLayout {
    private WxTextView wxTVFirst, wxTVSecond;
    private Activity activity;

    public NoPermissionView(Context context) {
        this(context, null);
    }

    public NoPermissionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the inflated children and the click listener exist
        // before any setter runs.
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NoPermissionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_no_permission, this);
        wxTVFirst = findViewById(R.id.empty_text);
        wxTVSecond = findViewById(R.id.second_empty_text);
        WxButton wxBSetting = findViewById(R.id.w_btn_setting);
        wxBSetting.setBackType(BackType.INSIDE_MAIN);
        wxBSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" scheme URI with this app's package name makes the details-settings
                // action open this app's own page rather than the general app list.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                startAppSettingsScreen(activity, intent);
            }
        });
    }

    /**
     * Picks the startActivityForResult overload by runtime type; any object that is not an
     * Activity or either kind of Fragment starts nothing.
     */
    private static void startAppSettingsScreen(Object object, Intent intent) {
        if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, 16061);
        } else if (object instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) object).startActivityForResult(intent, 16061);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).startActivityForResult(intent, 16061);
        }
    }

    /**
     * Relies on initView having found both text views, which the constructors ensure.
     */
    public void setTvString(String tvFirst, String tvSecond) {
        wxTVFirst.setText(tvFirst);
        wxTVSecond.setText(tvSecond);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
