/*
 * Bottom sheet dialog offering Baidu or Gaode navigation. getInstance stores the coordinates and
 * place name in the arguments, and onCreateDialog reads them back, so the fragment has to be
 * created through getInstance. Each button builds that app's URI scheme and goes through openMap.
 * openMap checks that the package is installed, launches the intent aimed at that package and then
 * closes the sheet.
 */
package com.raltevia.weixue_rn.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.databinding.FragmentMapGuideBinding;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;

/**
 * 导航方式选择：用百度地图或高德地图导航到给定地点，没装对应App时提示
 */
public class MapGuideFragment extends BaseDialogFragment {

    /**
     * These package names are used both to check installation and to pin the intent to that app.
     */
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static MapGuideFragment getInstance(double lat, double lng, String address) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putString("address", address);
        MapGuideFragment fragment = new MapGuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        FragmentMapGuideBinding binding = FragmentMapGuideBinding.inflate(LayoutInflater.from(getContext()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Bottom gravity and full width make the dialog a sheet across the foot of the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);

        final double lat = getArguments().getDouble("lat");
        final double lng = getArguments().getDouble("lng");
        final String address = getArguments().getString("address");
        binding.baiduLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // %s on a double uses Double.toString, so 39.9 stays "39.9". The place name is
                // URI-encoded so characters such as '|' or '&' can't break the query.
                openMap(BAIDU_PACKAGE, "百度地图", String.format("baidumap://map/direction?destination=latlng:%s,%s|name:%s&coord_type=gcj02&mode=driving",
                        lat, lng, Uri.encode(address)));
            }
        });
        binding.gaodeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gaode takes latitude and longitude as separate lat and lon parameters, with the
                // encoded name first.
                openMap(GAODE_PACKAGE, "高德地图", String.format("androidamap://navi?sourceApplication=weixue&poiname=%s&lat=%s&lon=%s&dev=0",
                        Uri.encode(address), lat, lng));
            }
        });
        binding.cancelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    private void openMap(String packageName, String appName, String uri) {
        try {
            // The lookup alone tests whether the app is installed; a missing app shows a toast and
            // keeps the sheet open.
            getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ToastTool.showShortToast(getContext(), "请先安装" + appName);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        startActivity(intent);
        // The sheet is closed only after a successful launch.
        dismiss();
    }
}
