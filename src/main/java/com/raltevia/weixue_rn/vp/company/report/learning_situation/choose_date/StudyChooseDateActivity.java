/*
 * Lets the user pick a reporting period, either a week or a calendar month, counting back from a
 * start date passed in the launching intent, and hands the chosen range back to the caller.
 * showResult launches it for a result; init calls initData, which walks the shared calendar
 * backward month by month (week mode) or year by year (month mode), filling one of two
 * LinkedHashMaps until MAX_SEE_COUNT selectable periods exist; setData then flattens that map into
 * header and grid items for ChooseDateAdapter. Each grid item hosts a nested four-column list of
 * WeekBeanSub cells, and tapping a cell whose ok flag is set returns isWeek, startDate, endDate
 * and title with RESULT_OK and finishes. The remaining helpers build yyyy-MM-dd boundaries for
 * months and for Monday-to-Sunday weeks.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.choose_date;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.choose_date.model.WeekBeanSub;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.choose_date.model.WeekModel;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StudyChooseDateActivity extends WxActivtiy {
    /**
     * Read from the "isWeek" extra, defaulting to true; selects which map initData fills and which
     * branch setData renders.
     */
    private boolean isWeek;
    /**
     * Keys are month headers titled like "YYYY年M月", values the weeks of that month; insertion
     * order runs from the start month backward, so the tail entry is the oldest month.
     */
    private LinkedHashMap<WeekModel, List<WeekBeanSub>> weekHashMap;
    /**
     * Keys are year headers titled "YYYY年", values that year's twelve months from December down to
     * January; years are inserted newest first.
     */
    private LinkedHashMap<WeekModel, List<WeekBeanSub>> monthHashMap;
    /**
     * Number of selectable (ok) periods to offer; both loops in initData stop once this many weeks
     * or months have been marked ok.
     */
    private final int MAX_SEE_COUNT=12;
    /**
     * Cursor that initData moves backward one month or one year per loop pass.
     */
    private Calendar calendar;


    /**
     * Does nothing unless both dates are non-empty, so the caller gets no result callback when
     * either is missing.
     */
    public static void showResult(Activity activity,boolean isWeek,String startDate,String endDate,int req){
        Intent intent = new Intent(activity,StudyChooseDateActivity.class);
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            intent.putExtra("isWeek",isWeek);
            intent.putExtra("startDate",startDate);
            intent.putExtra("endDate",endDate);
            activity.startActivityForResult(intent,req);
        }

    }

    /**
     * Reads the LinkedHashMap's private field named "tail" by reflection to get the last inserted
     * entry without iterating.
     */
    @Deprecated
    public <K, V> Map.Entry<K, V> getTailByReflection(LinkedHashMap<K, V> m) throws NoSuchFieldException, IllegalAccessException {
        Field tail = m.getClass().getDeclaredField("tail");
        tail.setAccessible(true);
        return (Map.Entry<K, V>) tail.get(m);
    }

    /**
     * Copies the entry set into an array and takes its last element, i.e. the most recently
     * inserted entry; an empty map makes the index -1 and throws ArrayIndexOutOfBoundsException,
     * which setData's try block catches.
     */
    public <K, V> Map.Entry<K, V> getTailByReflections(LinkedHashMap<K, V> m) {
        Set<Map.Entry<K,V>> sets = m.entrySet();
        Object [] objs = sets.toArray();
        Map.Entry<K, V> obj = (Map.Entry<K, V>) objs[objs.length-1];
        return obj;
    }

    /**
     * initData must run before setData, because setData reads both maps that initData creates.
     */
    @Override
    protected void init() {
        super.init();
        initData(getIntent());
        RecyclerView mRecycleView = findViewById(R.id.recycle_view);
        RecyclerViewUtils.initRecyclerView(mRecycleView, getContext());
        // Starts with no data; setData supplies the flattened list.
        ChooseDateAdapter chooseDateAdapter = new ChooseDateAdapter(null);
        mRecycleView.setAdapter(chooseDateAdapter);
        setData(chooseDateAdapter);
    }

    /**
     * Turns the map chosen by isWeek into an alternating list of header and grid items, oldest
     * period first.
     */
    private void setData(final ChooseDateAdapter chooseDateAdapter){
        final Set<Map.Entry<WeekModel,List<WeekBeanSub>>> sets =  weekHashMap.entrySet();//周
        final Set<Map.Entry<WeekModel,List<WeekBeanSub>>> monthSets = monthHashMap.entrySet();//月
        if (isWeek) {
            try {
                if (weekHashMap != null) {
                    // The tail is the oldest month, since initData inserts months from the start
                    // date backward.
                    Map.Entry<WeekModel,List<WeekBeanSub>> lastEntry = getTailByReflections(weekHashMap);
                    WeekModel lastKey= lastEntry.getKey();
                    List<WeekBeanSub> list = lastEntry.getValue();
                    if (Pub.isListExists(list)) {
                        // Counts ok weeks in that oldest month; there the cut-off at MAX_SEE_COUNT
                        // leaves the earliest weeks ok and the later ones not.
                        int lastCount = 0;//处理最后一个月不满的情况
                        int listSize = list.size();
                        for (int i = 0; i < listSize; i++) {
                            if (list.get(i).isOk()) {
                                lastCount++;
                            }
                        }
                        // Only rewrites flags when the month is partly selectable.
                        if (lastCount!=listSize) {
                            //可选的周移到列表末尾
                            for (int i = 0; i < listSize; i++) {
                                // j counts from the end, so exactly the last lastCount weeks
                                // become ok; with 5 weeks and 2 ok, i = 3 and 4 (j = 2 and 1) are
                                // set true and i = 0..2 false.
                                int j = listSize -i;
                                if (j<=lastCount){
                                    list.get(i).setOk(true);
                                } else {
                                    list.get(i).setOk(false);
                                }
                            }
                            // The list was already changed in place; re-putting an existing key
                            // keeps its position in insertion order.
                            weekHashMap.put(lastKey,list);
                        }
                    }
                }
            }
            catch (Exception e) {
                // Also reached when the map is empty and the tail lookup throws; the lists below
                // are still built.
                e.printStackTrace();
            }
            // Each entry adds a grid wrapper holding the weeks, then its key as a type-1 header.
            List<WeekModel> multipleList1 = new ArrayList<>();
            for (Map.Entry<WeekModel, List<WeekBeanSub>> entry : sets){
                List<WeekBeanSub> weekBeanSubs = entry.getValue();
                WeekModel model = new WeekModel();
                model.setSubList(weekBeanSubs);
                multipleList1.add(model);
                WeekModel weekModel = entry.getKey();
                weekModel.setItemType(1);
                multipleList1.add(weekModel);
            }
            // Reversal puts each header before its grid and the oldest month first: [grid A,
            // header A, grid B, header B] becomes [header B, grid B, header A, grid A].
            Collections.reverse(multipleList1);
            chooseDateAdapter.setNewData(multipleList1);
        } else {
            List<WeekModel> multipleList2 = new ArrayList<>();
            for (Map.Entry<WeekModel, List<WeekBeanSub>> entry : monthSets){
                List<WeekBeanSub> weekBeanSubs = entry.getValue();
                // Months were built December to January; reversing shows them January to December.
                Collections.reverse(weekBeanSubs);
                WeekModel model = new WeekModel();
                model.setSubList(weekBeanSubs);
                multipleList2.add(model);
                WeekModel weekModel = entry.getKey();
                weekModel.setItemType(1);
                multipleList2.add(weekModel);
            }
            // Same reversal as the week branch, giving the oldest year first with its header above
            // its grid.
            Collections.reverse(multipleList2);
            chooseDateAdapter.setNewData(multipleList2);
        }
    }

    /**
     * Renders two row kinds: type 0 holds a nested grid of WeekBeanSub cells, type 1 shows a
     * header string.
     */
    class ChooseDateAdapter extends BaseMultiItemQuickAdapter<WeekModel, BaseViewHolder> {
        /**
         * Layout for each cell inside the nested grid.
         */
        int itemId = R.layout.item_study_choose_date_sub;

        public ChooseDateAdapter(List<WeekModel> data) {
            super(data);
            addItemType(0, R.layout.item_study_choose_date);
            addItemType(1, R.layout.item_study_choose_date_year);
        }

        @Override
        protected void convert(BaseViewHolder helper, WeekModel item) {
            // The view type comes from the WeekModel item type set in setData.
            switch (helper.getItemViewType()) {
                case 0:
                    final RecyclerView mRecycleView = helper.getView(R.id.recycle_view);
                    // A new layout manager and inner adapter are created on every bind, four cells
                    // per row.
                    GridLayoutManager layoutManager = new GridLayoutManager(StudyChooseDateActivity.this.getContext(),4);
                    //设置为垂直布局，这也是默认的
                    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    //设置Recyclerview的布局方式为网格布局
                    mRecycleView.setLayoutManager(layoutManager);
                    BaseQuickAdapter<WeekBeanSub, BaseViewHolder> adapter  = new BaseQuickAdapter<WeekBeanSub, BaseViewHolder>(itemId) {
                        @Override
                        protected void convert(BaseViewHolder helper2, final WeekBeanSub item2) {
                            // isYear marks a month cell; otherwise the cell is a week.
                            if (item2.isYear()){
                                helper2.setText(R.id.text_view,item2.getYearMonthString());
                                // Selectable months are drawn black, others gray; only the color
                                // differs, clicks are filtered separately.
                                if (item2.isOk()){
                                    helper2.setTextColor(R.id.text_view, ContextCompat.getColor(StudyChooseDateActivity.this.getContext(),R.color.black1));
                                } else {
                                    helper2.setTextColor(R.id.text_view,ContextCompat.getColor(StudyChooseDateActivity.this.getContext(),R.color.gray1));
                                }
                            } else {
                                if (item2.isOk()){
                                    // Selectable weeks get explicit #333333 text via HTML, with a
                                    // line break between index and interval.
                                    helper2.setText(R.id.text_view, Html.fromHtml("<font color='#333333'>"+item2.getFormatWeekIndexString()+ "<br>"+item2.getWeekInterval()));
                                } else {
                                    // Unselectable weeks use a plain newline and the layout's own
                                    // text color.
                                    helper2.setText(R.id.text_view,item2.getFormatWeekIndexString()+"\n"+item2.getWeekInterval());
                                }
                            }
                            // A listener is set on every cell, but it acts only when the cell's ok
                            // flag is true.
                            helper2.getView(R.id.text_view).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Month cells return isWeek false, week cells true; both carry
                                    // the cell's own start, end and title.
                                    if (item2.isYear()) {//月
                                        if (item2.isOk()){
                                            Intent intent = new Intent();
                                            intent.putExtra("isWeek",false);
                                            intent.putExtra("startDate",item2.getStart_yyyy_MM_dd());
                                            intent.putExtra("endDate",item2.getEnd_yyyy_MM_dd());
                                            intent.putExtra("title",item2.getTitle());
                                            setResult(RESULT_OK,intent);
                                            finish();
                                        }
                                    }else {
                                        if (item2.isOk()) {//不为true则不可点击
                                            Intent intent = new Intent();
                                            intent.putExtra("isWeek",true);
                                            intent.putExtra("startDate",item2.getStart_yyyy_MM_dd());
                                            intent.putExtra("endDate",item2.getEnd_yyyy_MM_dd());
                                            intent.putExtra("title",item2.getTitle());
                                            setResult(RESULT_OK,intent);
                                            finish();
                                        }
                                    }
                                }
                            });
                        }
                    };
                    mRecycleView.setAdapter(adapter);
                    adapter.setNewData(item.getSubList());
                    break;
                case 1:
                    // Header row shows the title stored by initData in the key's year string.
                    helper.setText(R.id.tv,item.getYearString());
                    break;
            }
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_study_choose_date;
    }

    @Override
    public String setAppTitle() {
        return "选择时间";
    }

    private void initData(Intent intent){
        // Week mode is the default when the extra is absent.
        isWeek = intent.getBooleanExtra("isWeek",true);
        String startDate = intent.getStringExtra("startDate");
        String endDate = intent.getStringExtra("endDate");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Any failure inside, including a null start date reaching Calendar.setTime, leaves the
        // maps empty or partly filled and is only printed.
        try{
            weekHashMap = new LinkedHashMap<>();
            monthHashMap = new LinkedHashMap<>();
            Date startDate1 = null,endDate1 = null;
            // A parse failure is swallowed and leaves the date null.
            try{
                startDate1 = format.parse(startDate);
                endDate1 = format.parse(endDate);
            } catch (Exception e){

            }
            if (isWeek) {
                calendar = Calendar.getInstance();
                calendar.setTime(startDate1);
                // One-based month, decremented with wrap-around in step with the calendar.
                int m = calendar.get(Calendar.MONTH) + 1;//获取到月份
                int count = 0;
                int standIndex = 0;
                boolean isFirst = true;
                // count holds how many ok weeks have been produced so far.
                while (count < MAX_SEE_COUNT){
                    if (isFirst){
                        //第一次
                        calendar.get(Calendar.WEEK_OF_MONTH);
                        // First month: weeks are ok only if they started on or before the start
                        // date's day of month.
                        List<WeekBeanSub> list = getAllWeekInMonth(count, standIndex,true,calendar.getTime());
                        int run=0;
                        String title = (calendar.get(Calendar.YEAR))+"年"+(calendar.get(Calendar.MONTH)+1)+"月";
                        WeekModel model = new WeekModel();
                        model.setYear(true);
                        model.setYearString(title);//用来保存上面这个string
                        weekHashMap.put(model,list);
                        for (int j=0;j<list.size();j++){
                            if (list.get(j).isOk() == true){
                                run ++;
                            }
                        }
                        // Adds this month's ok weeks toward the MAX_SEE_COUNT limit.
                        count += run;//为结束提供判断依据
                        if (m != 1) {
                            m-=1;
                            // Calendar.add rolls the year itself; both branches move back one
                            // month, and the day of month is clamped when the earlier month is
                            // shorter.
                            calendar.add(Calendar.MONTH,-1);
                        }else {
                            calendar.add(Calendar.MONTH,-1);
                            m = 12;
                        }
                        isFirst = false;
                    } else {
                        standIndex += getMaxWeekInMonth(calendar.getTime());
                        // Earlier months: each week is ok while the running count is below
                        // MAX_SEE_COUNT, so the loop ends after this pass once the limit is
                        // reached.
                        List<WeekBeanSub> list = getAllWeekInMonth(count, standIndex, false, calendar.getTime());
                        int run = 0;
                        for (int j=0;j<list.size();j++){
                            if (list.get(j).isOk() == true){
                                run ++;
                            }
                        }
                        count += run;
                        String title = (calendar.get(Calendar.YEAR))+"年"+(calendar.get(Calendar.MONTH)+1)+"月";
                        WeekModel model = new WeekModel();
                        model.setYear(true);
                        model.setYearString(title);//用来保存上面这个string
                        weekHashMap.put(model,list);
                        if (m != 1) {
                            m-=1;
                            calendar.add(Calendar.MONTH,-1);
                        }else{
                            calendar.add(Calendar.MONTH,-1);
                            m = 12;
                        }

                    }
                }
            } else {
                calendar = Calendar.getInstance();
                calendar.setTime(startDate1);
                // Month mode counts months; count reaches exactly MAX_SEE_COUNT because later
                // years add only the shortfall.
                int m= calendar.get(Calendar.MONTH);
                int count = 0,monthCount=0;
                List<WeekBeanSub> list;
                boolean isFirst = true;
                while (count!=MAX_SEE_COUNT){
                    if (isFirst) {
                        String title = (calendar.get(Calendar.YEAR))+"年";
                        WeekModel model = new WeekModel();
                        model.setYear(true);
                        model.setYear(true);
                        model.setYearString(title);//用来保存上面这个string
                        // Start in month 5: months 5, 4, 3, 2, 1 are ok, so count becomes 5.
                        list = getAllMonthInYear(calendar.get(Calendar.YEAR), count,monthCount,true,calendar.getTime());
                        monthCount +=list.size();
                        int run = 0;
                        for (int j=0;j<list.size();j++){
                            if (list.get(j).isOk() == true){
                                run ++;
                            }
                        }
                        count += run;//为结束提供判断依据
                        monthHashMap.put(model,list);
                        isFirst = false;
                    } else {
                        // Move to December of the previous year so the next pass covers that whole
                        // year.
                        calendar.set(Calendar.MONTH,11);
                        calendar.add(Calendar.YEAR,-1);
                        int year  = calendar.get(Calendar.YEAR);
                        String title = (calendar.get(Calendar.YEAR))+"年";
                        WeekModel model = new WeekModel();
                        model.setYear(true);
                        model.setYearString(title);//用来保存上面这个string
                        // Continuing the example, December down to June are ok (running count 5 to
                        // 11), adding 7 and ending the loop at 12.
                        list = getAllMonthInYear(year,count,monthCount,false,calendar.getTime());
                        monthCount +=list.size();
                        int run = 0;
                        for (int j=0;j<list.size();j++){
                            if (list.get(j).isOk() == true){
                                run ++;
                            }
                        }
                        count += run;//为结束提供判断依据
                        monthHashMap.put(model,list);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * @use 获取一年中的月份
     */
    public List<WeekBeanSub> getAllMonthInYear(int year,int maxDate,int monthCount,boolean isFirsrYear,Date nowTime){
        // Month number 1..12 of nowTime, used only for the first year.
        int simpleNowTime = Pub.getInt(new SimpleDateFormat("MM").format(nowTime));
        List<WeekBeanSub> months = new ArrayList<>();
        // Builds December first and January last.
        for (int i=12;i!=0;i--) {
            String str = DateUtil.getMonthByIndex(i);
            //第一年只判断同一年月份,非第一年按已显示数量判断
            if (isFirsrYear){
                WeekBeanSub subModel = new WeekBeanSub();
                subModel.setYear(true);
                // Months after the current one have not started yet.
                if (i > simpleNowTime) {
                    //说明当前月份的数据未得来到
                    subModel.setOk(false);
                }else {
                    subModel.setOk(true);
                }
                subModel.setStart_yyyy_MM_dd(getMonthStart(year,i));
                subModel.setEnd_yyyy_MM_dd(getMonthEnd(year,i));
                months.add(subModel);
            } else {
                WeekBeanSub subModel = new WeekBeanSub();
                subModel.setYear(true);
                // maxDate starts at the ok count so far and rises by one per month, so only the
                // first MAX_SEE_COUNT minus that count months are ok.
                if (maxDate<MAX_SEE_COUNT){
                    subModel.setOk(true);
                } else {
                    subModel.setOk(false);
                }
                subModel.setStart_yyyy_MM_dd(getMonthStart(year,i));
                subModel.setEnd_yyyy_MM_dd(getMonthEnd(year,i));
                months.add(subModel);
            }
            // Incremented in both branches, though only the later-year branch reads it.
            maxDate++;
        }
        return months;
    }


    /**
     * @use 获取月份中有多少周（例：4月有多少周）
     * @return
     */
    private int getMaxWeekInMonth(Date date){
        // Uses the default calendar's first-day-of-week rules, so the count can vary with locale.
        Calendar mCalendar =  Calendar.getInstance();
        mCalendar.setTime(date);
        return  mCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    /**
     * @use 获取月份开始日
     * @param month
     * @return
     */
    private String getMonthStart(int year ,int month) {
        String start_yyyy_MM_dd;
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.YEAR, year); // 年
        cale.set(Calendar.MONTH, month-1); // 月，从0开始
        // The first day is always 1; the date is formatted with Locale.US to keep ASCII digits.
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMinimum(Calendar.DAY_OF_MONTH));// 为1号
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        start_yyyy_MM_dd = sp.format(cale.getTime());
        return start_yyyy_MM_dd;
    }
    /**
     * @use 获得月份最后一天
     * @param month
     * @return
     */
    private String getMonthEnd(int year ,int month) {
        String end_yyyy_MM_dd;

        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.YEAR, year); // 年
        cale.set(Calendar.MONTH, month-1); // 月，从0开始
        // Setting day 1 first keeps the calendar in the target month; otherwise today's day, e.g.
        // 31, applied to a 30-day month would roll into the next month before the maximum is
        // taken.
        cale.set(Calendar.DAY_OF_MONTH, 1);
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        end_yyyy_MM_dd = sp.format(cale.getTime());
        return end_yyyy_MM_dd;
    }


    /**
     * 获取月份起止日期 MM.dd-MM.dd
     * @return
     */
    private String getMonthInterval() {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale = Calendar.getInstance();
        // Builds the current month's range, first day to last day, as "MM.dd-MM.dd".
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String monthInterval = format.format(cale.getTime());

        cale = Calendar.getInstance();
        cale.set(Calendar.DATE, cale.getActualMaximum(Calendar.DATE));
        monthInterval += "-" + format.format(cale.getTime());

        return monthInterval;
    }


    /**
     * 将数字格式化为两位
     *
     * @param mapparams
     * @return
     */
    public String getTwoInt(int mapparams) {
        try {
            // Pads to at least two digits: 7 becomes "07", 123 stays "123"; on error returns the
            // plain number.
            DecimalFormat df = new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.US));// 对位数进行格式化
            String random = df.format(mapparams);// 格式化
            return random;
        } catch (Exception ex) {
            return String.valueOf(mapparams);
        }
    }

    /**
     * 计算两个日期的时间差，返回相差的天数
     *
     * @param startTime
     * @param endTime
     * @return
     * @throws ParseException
     */
    public String getDaysOfTwo(String startTime, String endTime) throws ParseException {
        String daysBetween = "0";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(startTime);
        Date endDate = sdf.parse(endTime);
        long time = endDate.getTime() - date.getTime();//毫秒。
        // Integer division truncates, so the result is whole days; end before start gives a
        // negative count.
        long days = time / (1000 * 60 * 60 * 24);
        daysBetween = String.valueOf(days);

        return daysBetween;
    }

    /**
     * @use 获取一个月中的所有week
     * @return
     */

    private List<WeekBeanSub> getAllWeekInMonth(int count,int dateIndex,boolean isFirstTime,Date nowTime){
        // day holds the "yyyy-MM" prefix used to build each date string; simplNowDay is nowTime's
        // day of month.
        List<WeekBeanSub> weeks =  new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.US);
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        String day = sdf.format(nowTime);
        int simplNowDay = Integer.valueOf(sdfDay.format(nowTime));
        /*获取本月月最大的天数*/
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(nowTime);
        int year = calendar.get(Calendar.YEAR);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        /*循环本月天数并获取第几周*/
        int i=0;
        int m=0;
        // Walks every day of the month, emitting a week at each Sunday and a trailing partial week
        // on the last day.
        for(int j=1;j<=maxDay; j++){
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");//注意这个MM中的M要大写
            Date date = null;
            try {
                date = df.parse(day+"-"+getTwoInt(j));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.clear();
            calendar.setTime(date);
            // DAY_OF_WEEK 1 is Sunday, so each week here runs Monday to Sunday.
            int w = Integer.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
            /*如果w为星期天时，判断当前时间为第几周*/
            if(w==1){
                int w_start = j-6;
                int w_end = j;
                /*修改第一周开始日期*/
                String start;
                // Only j = 7 reaches this, giving a first week starting on day 1.
                if(w_start<=1){
                    start = day+"-"+getTwoInt(1);
                    w_start = 1;
                }else{
                    start = day+"-"+getTwoInt(w_start);
                }
                String end = day+"-"+getTwoInt(w_end);
                // The first Sunday on a day not divisible by 7 ends a week begun last month; it is
                // dropped, e.g. first Sunday on day 3 skips days 1–3, and the next week runs 4–10.
                // If the first Sunday is day 7, every Sunday is a multiple of 7 and none is
                // skipped.
                if(m==0 && Pub.getInt(getTwoInt(w_end))%7!=0){
                    /*去除上月的末尾几天*/
                    if(m==0){
                        m++;
                        continue;
                    }
                }
                i++;
                // In the start month a week is ok once its Monday is on or before the start day.
                if (isFirstTime){
                    WeekBeanSub model = new WeekBeanSub();
                    model.setYear(false);
                    model.setWeekIndexString(String.valueOf(i));
                    model.setStart_yyyy_MM_dd(start);
                    model.setEnd_yyyy_MM_dd(end);
                    if (simplNowDay>=w_start){
                        model.setOk(true);
                    } else {
                        model.setOk(false);
                    }
                    weeks.add(model);
                    count += 1;
                } else {
                    WeekBeanSub model = new WeekBeanSub();
                    model.setYear(false);
                    model.setWeekIndexString(String.valueOf(i));
                    model.setStart_yyyy_MM_dd(start);
                    model.setEnd_yyyy_MM_dd(end);
                    // Earlier months use the running count passed in, raised by one per week.
                    if (count<MAX_SEE_COUNT) {
                        model.setOk(true);
                    }else{
                        model.setOk(false);
                    }
                    weeks.add(model);
                    count += 1;
                }
            }
            /*查找并判断本月的最后一天不是星期天，需要对本月的最后一周进行天数的修改*/
            if((w!=1) && (j==maxDay)){
                i++;
                int w_end = j;
                int w_start = j-w+2;
                if (isFirstTime){
                    String start = day+"-"+getTwoInt(w_start);
                    String end =day+"-"+getTwoInt(w_end);
                    // Extends the week into the next month so it ends on Sunday, e.g. 28 plus 6
                    // days.
                    end = getRealEndDay(start,end);
                    WeekBeanSub model = new WeekBeanSub();
                    model.setYear(false);
                    model.setWeekIndexString(String.valueOf(i));
                    model.setStart_yyyy_MM_dd(start);
                    model.setEnd_yyyy_MM_dd(end);
                    if (simplNowDay>=w_start){
                        model.setOk(true);
                    } else {
                        model.setOk(false);

                    }
                    weeks.add(model);
                    count += 1;
                } else {
                    String start = day+"-"+getTwoInt(w_start);
                    String end = day+"-"+getTwoInt(w_end);
                    //获取真正的结束日期
                    end = getRealEndDay(start,end);
                    WeekBeanSub model = new WeekBeanSub();
                    model.setYear(false);
                    model.setWeekIndexString(String.valueOf(i));
                    model.setStart_yyyy_MM_dd(start);
                    model.setEnd_yyyy_MM_dd(end);
                    if (count<MAX_SEE_COUNT) {
                        model.setOk(true);
                    }else{
                        model.setOk(false);
                    }
                    weeks.add(model);
                    count += 1;
                }
            }
        }
        return weeks;
    }

    /**
     * Keeps endTime when start and end are six days apart; otherwise returns start plus six days
     * in yyyy-MM-dd, and on a parse failure returns endTime unchanged.
     */
    private String getRealEndDay(String startTime,String endTime){
        try {
            int count = Pub.getInt(getDaysOfTwo(startTime, endTime));

            if (count != 6){
                Calendar c = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date date = simpleDateFormat.parse(startTime);
                c.setTime(date);
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.add(Calendar.DATE, 6);
                return simpleDateFormat.format(c.getTime());
            } else {
                return endTime;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return endTime;
        }
    }





}
