/*
 * Tests the questionnaire flows for a logged-in user with a current company. The home test answers
 * the index, ranking and popup checks, waits for the questionnaire dialog and follows its button
 * to the answer page. The list test waits until all four status pages have loaded, then opens
 * answer and result pages from their buttons. The share test feeds the answer page's JavaScript
 * bridge a share action.
 */
package com.raltevia.weixue_rn.vp.user;

import static com.raltevia.weixue_rn.vp.user.CourseLibraryTest.texts;
import static com.raltevia.weixue_rn.vp.user.UserLoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.QuestionnaireDialogFragment;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.h5.H5Delegate;
import com.raltevia.weixue_rn.vp.base.h5.question.QuestionWebViewActivity;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.questionnaire.QuestionnaireActivity;
import com.raltevia.weixue_rn.vp.user.homepage.HomeActivity;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The home questionnaire pop-up and the questionnaire list by status. */
public class QuestionnaireTest extends LoggedInTest {

    @Before
    public void withCompany() {
        Config.setCompany(new Gson().fromJson("{\"organization_id\":\"9\",\"logo\":\"l.png\",\"current\":\"Y\"}", HttpCompany.class));
    }

    @Test
    public void homePopupOpensTheAnswerPage() {
        backend.put("/v2/user/index", "{}");
        backend.put("/v2/user/ranking/list", "{\"data\":[]}");
        // is_popup 1 makes the home screen show the questionnaire dialog for survey s1.
        backend.put("/v1/user/survey/popup_check", "{\"is_popup\":\"1\",\"survey_id\":\"s1\",\"title\":\"满意度调查\",\"time\":\"12-01~12-31\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> dialog(home) != null);
        View content = dialog(home).getDialog().getWindow().getDecorView();
        assertTrue(texts(content).contains("满意度调查"));
        click(content.findViewById(R.id.tv_go));
        Intent answer = waitForStart(QuestionWebViewActivity.class);
        assertTrue(answer.getStringExtra("WEB_URL").contains("survey_id=s1"));
    }

    @Test
    public void listShowsQuestionnairesPerStatusAndOpensOne() {
        backend.put("/v1/user/survey/list", "{\"current_page\":1,\"last_page\":1,\"total\":1,\"data\":[{\"survey_id\":\"s2\",\"title\":\"培训反馈\",\"time\":\"12-01~12-31\",\"created_at\":\"2026-12-01\"}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionnaireActivity.show(from);
        QuestionnaireActivity list = open(QuestionnaireActivity.class, shadowOf(from).getNextStartedActivity());
        View root = list.getWindow().getDecorView();
        // Collects the distinct type values sent to the list path, sorted; each status page asks
        // with its own type, so four pages give 0, 1, 2 and 3.
        Supplier<List<String>> types = () -> backend.requests().stream().filter(r -> r.path.equals("/v1/user/survey/list"))
                .map(r -> r.params.get("type")).distinct().sorted().collect(Collectors.toList());
        // Waiting for the result button as well means the page that offers results has rendered
        // its row too.
        waitFor(() -> texts(root).contains("培训反馈") && texts(root).contains("待作答(1)") && types.get().size() == 4
                && button(root, "查看结果") != null);
        assertTrue(texts(root).contains("开始作答"));
        assertEquals(List.of("0", "1", "2", "3"), types.get());

        click(button(root, "开始作答"));
        Intent answer = waitForStart(QuestionWebViewActivity.class);
        assertTrue(answer.getStringExtra("WEB_URL").contains("/answer/index?survey_id=s2"));
        click(button(root, "查看结果"));
        Intent result = waitForStart(QuestionWebViewActivity.class);
        assertTrue(result.getStringExtra("WEB_URL").contains("/result/index?survey_id=s2"));
    }

    @Test
    public void shareWithAnEncodedLinkOpensTheShareDialog() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionWebViewActivity.showAnswer(from, "s4");
        QuestionWebViewActivity page = open(QuestionWebViewActivity.class, shadowOf(from).getNextStartedActivity());
        H5Delegate js = (H5Delegate) shadowOf(findView(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("__appDelegate");
        // The link holds a raw %s and percent escapes; the test checks only that the share dialog
        // still opens for it.
        js.doAction("{\"type\":\"28\",\"title\":\"培训反馈\",\"link\":\"http://m.app.example/user/questions/answer/index?survey_id=%s&title=%E5%9F%B9%E8%AE%AD\"}");
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(QuestionWebViewActivity.class.getSimpleName()) instanceof ShareDialogFragment);
    }

    /** The status button showing the text (each status page has its own). */
    private static View button(View view, String text) {
        // The id is matched first, so the cast to TextView is reached only for status buttons.
        return findView(view, v -> v.getId() == R.id.status_button && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * Looked up by the tag of the dialog class's simple name; null while no such dialog is shown.
     */
    private static DialogFragment dialog(HomeActivity home) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(QuestionnaireDialogFragment.class.getSimpleName());
    }
}
