/*
 * Serves either as a one-field text editor or as a province and city picker, set up by the extras
 * "title_name", "content_length", "content_min_length", "content", "param" and "update_type". When
 * the title equals the region title string, it shows an expandable province list. Choosing a city
 * sends province_id, city_id and update_type through updateMyInfo and returns the province and
 * city on success. Otherwise it shows the text field with a length counter that a TextWatcher
 * keeps current. The save button checks the length, then either returns the text directly when
 * update_type is "C", or sends it under the key given by "param" and returns it once the server
 * reports success.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.net.http.params.RequestParams;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.DistrictAdapter;
import com.raltevia.weixue.entity.District;
import com.raltevia.weixue.entity.PersonalHomePage;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.HomeService;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.me_editing)
public class MeEditingActiviy extends BaseActivity{
    @ViewInject(value = R.id.district_expandableLV)
    private ExpandableListView districtExp;
    @ViewInject(value = R.id.rootview)
    private ScrollView rootView;
    @ViewInject(value = R.id.edit_text_et)
    private EditText editTextET;
    @ViewInject(value = R.id.text_content_length_tv)
    private TextView textLengthTV;
    /**
     * Counter format "current/limit", for example "3/20".
     */
    private String contentLengthFormat = "%s/%s";
    private DistrictAdapter districtAdapter;
    private District district;
    private String title = "";
    private String content = "";
    /**
     * The request parameter name under which the edited text is sent.
     */
    private String param = "";
    /**
     * "N" makes the field single-line, and "C" returns the text to the caller without calling the
     * service.
     */
    private String updateType = "";
    private HomeService mHomeService;
    private PersonalHomePage mPersonalHomePage;

    /**
     * 输入内容长度
     */
    private int contentLength;
    /**
     * Zero, the default when the extra is absent, means no upper limit: the counter is hidden and
     * the upper bound check is skipped.
     */
    private int contentLimitLength;
    private int contentMinLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        title = getIntent().getStringExtra("title_name");
        contentLimitLength = getIntent().getIntExtra("content_length", 0);
        contentMinLength = getIntent().getIntExtra("content_min_length", 0);
        content = getIntent().getStringExtra("content");
        param = getIntent().getStringExtra("param");
        updateType = getIntent().getStringExtra("update_type");
        // 初始化头布局
        TitleBarUtils.setFullScreen(this, true);
        TitleBarUtils.setTitle(this, title);
        if (contentLimitLength == 0) {
            textLengthTV.setVisibility(View.GONE);
        } else {
            textLengthTV.setText(String.format(contentLengthFormat, 0, contentLimitLength));
        }

        if (StringUtils.isEqual(updateType, "N")) {
            editTextET.setSingleLine(true);
        } else {
            editTextET.setSingleLine(false);
        }
        // The text watcher is added before the initial content is set, so prefilled text goes
        // through afterTextChanged and sets contentLength; if it were added afterwards,
        // contentLength would stay 0 and a prefilled value could fail the minimum check.
        initListener();

        if (!StringUtils.isEmpty(content)) {
            editTextET.setText(content);
        }

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mHomeService = new HomeService(this);
        // The title alone decides the mode, and the save button is only added in text mode.
        if ("选择地区".equals(title)) {
            initDistrict();
        } else {
            TitleBarUtils.setRightButton("保存", this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (valideInput()) {
                        if (StringUtils.isEqual(updateType, "C")) {
                            Intent intent = new Intent();
                            // For type "C", the untrimmed text is returned, while the server path
                            // below sends the trimmed text.
                            intent.putExtra("edit_text", editTextET.getText().toString());
                            setResult(RESULT_OK, intent);
                            onBackLa();
                        } else {
                            RequestParams requestParams = new RequestParams();
                            requestParams.put(param, editTextET.getText().toString().trim());
                            requestParams.put("update_type", updateType);
                            mHomeService.updateMyInfo(MeEditingActiviy.this, requestParams, new AbsService.ServiceCallback() {
                                @Override
                                public void callback(Object... params) {
                                    // The first callback parameter is a Boolean success flag; on
                                    // false the screen stays open so the user can retry.
                                    if ((Boolean)params[0]) {
                                        hideInput(editTextET);
                                        Intent intent = new Intent();
                                        intent.putExtra("edit_text", editTextET.getText().toString());
                                        setResult(RESULT_OK, intent);
                                        onBackLa();
                                    }
                                }
                            });
                        }
                    }
                }
            });
            rootView.setVisibility(View.VISIBLE);
            districtExp.setVisibility(View.GONE);
        }
    }

    private boolean valideInput() {
        boolean isSave = true;
        // Example with minimum 2 and limit 20: a length of 1 or 21 is rejected and 2 to 20 passes;
        // with limit 0, only the minimum is checked, although the message still shows 0 as the
        // upper bound.
        if (contentLength < contentMinLength || (contentLimitLength > 0 && contentLength > contentLimitLength)) {
            showMessage(String.format("输入内容长度要在%s-%s之间", contentMinLength, contentLimitLength));
            isSave = false;
        }

        return isSave;
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        districtExp.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Works as an accordion: expanding one province collapses all the others;
                // districtAdapter only exists in region mode, which is the only mode that shows
                // this list.
                for (int i = 0; i < districtAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        districtExp.collapseGroup(i);
                    }
                }
            }
        });

        districtExp.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                final District.Province prov = districtAdapter.getProvince(groupPosition);
                final District.City city = districtAdapter.getCity(groupPosition, childPosition);

                RequestParams requestParams = new RequestParams();
                requestParams.put("province_id", prov.getProvince_id());
                requestParams.put("city_id", city.getCity_id());
                requestParams.put("update_type", updateType);
                mHomeService.updateMyInfo(MeEditingActiviy.this, requestParams, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... params) {
                        if ((Boolean)params[0]) {
                            Intent intent = new Intent();
                            intent.putExtra("province", prov);
                            intent.putExtra("city", city);
                            setResult(RESULT_OK, intent);
                            onBackLa();
                        }
                    }
                });
                // Returning true marks the child click as handled, even before the update request
                // finishes.
                return true;
            }
        });

        editTextET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts length with StringUtils.getCharLength rather than String.length, and
                // valideInput compares against this same value.
                contentLength = StringUtils.getCharLength(s.toString());
                textLengthTV.setText(String.format(contentLengthFormat, contentLength, contentLimitLength));
            }
        });
    }

    /**
     * 初始化地区
     */
        private void initDistrict() {
        districtExp.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
        // The province and city data is built from a fixed constant, not fetched, so the list
        // shows as soon as the screen opens.
        district = new District(ShareTypeConstants.DISTRICT_DATA);
        districtAdapter = new DistrictAdapter(this, district);
        districtExp.setAdapter(districtAdapter);
    }
}
