/*
 * Supplies the results screen's four tabs. It creates one ExamResultFragment for each index 0 to
 * 3, all given the same exam, and the matching initial labels with zero counts.
 */
package com.raltevia.weixue_rn.vp.company.exam.result;

import androidx.fragment.app.Fragment;

import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.company.exam.result.fragment.ExamResultFragment;

import java.util.Arrays;
import java.util.List;

public class ExamResultPresenter extends AppPresenter<ExamResultView> {

    /**
     * The fragment at position i is created with index i, so this order must match getLabel.
     */
    public List<? extends Fragment> getFragments(HttpExamInfo httpExamInfo) {
        ExamResultFragment resultFragment0 = ExamResultFragment.getInstance(httpExamInfo,0);
        ExamResultFragment resultFragment1 = ExamResultFragment.getInstance(httpExamInfo,1);
        ExamResultFragment resultFragment2 = ExamResultFragment.getInstance(httpExamInfo,2);
        ExamResultFragment resultFragment3 = ExamResultFragment.getInstance(httpExamInfo,3);
        return Arrays.asList(resultFragment0, resultFragment1, resultFragment2,resultFragment3);
    }

    public List<String> getLabel(){
        // Returns a new fixed-size list on each call; the activity keeps it and overwrites the
        // entries with real counts.
        return Arrays.asList("全部(0)", "通过(0)","未通过(0)","未考试(0)");
    }
}
