/*
 * Drives the login, register, password-reset and questionnaire screens under Robolectric against
 * the Api test server. The tests check the bodies each call sends, the toast shown, the next
 * activity started, whether the screen finishes and the user UserManager stores. Each test types
 * into EditTexts, clicks, and then runs the main thread so replies are handled before it asserts.
 * Api.reset runs before every test and clears the replies and recorded requests.
 */
package wiki.medicine.grass.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wiki.medicine.grass.Api;
import wiki.medicine.grass.R;
import wiki.medicine.grass.tools.UserManager;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The data part of a successful login or register reply; afterwards its uid "7" is what
     * getUserId returns.
     */
    private static final String USER = "{\"uid\":\"7\",\"nickname\":\"草木君\",\"avatar\":\"\"}";

    @Before
    public void setUp() throws Exception {
        Api.reset();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the main thread here handles any reply the click caused before the caller
        // asserts.
        Api.settle();
    }

    private static Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity started.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedOutActionOpensTheLoginAndRunsOnceSignedIn() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        boolean[] done = {false};
        // While signed out, the action does not run and LoginActivity is started instead.
        UserManager.instance().doThingsWithLogin(host, () -> done[0] = true);
        assertFalse(done[0]);
        assertEquals(LoginActivity.class, nextStarted(host));

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Api.ok("login", USER);
        type(login, R.id.etAccount, "13800000000");
        type(login, R.id.etPassword, "123456");
        click(login, R.id.tvLogin);
        // The typed fields are sent under the keys account and pwd.
        assertEquals("13800000000", Api.last("login").getString("account"));
        assertEquals("123456", Api.last("login").getString("pwd"));
        assertTrue(login.isFinishing());
        assertEquals("草木君", UserManager.instance().getUserBean().getNickname());

        // Now signed in, the same call runs the action at once, without running the main thread.
        UserManager.instance().doThingsWithLogin(host, () -> done[0] = true);
        assertTrue(done[0]);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Code 400 with null data; its msg must reach the toast unchanged, and the screen must
        // stay open.
        Api.reply("login", 400, "帐号或密码错误", "null");
        type(login, R.id.etAccount, "13800000000");
        type(login, R.id.etPassword, "0");
        click(login, R.id.tvLogin);
        assertEquals("帐号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.instance().isLogin());
    }

    @Test
    public void emptyFieldsSendNothing() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.etAccount, "13800000000");
        click(login, R.id.tvLogin);
        assertEquals("请输入帐号和密码", ShadowToast.getTextOfLatestToast());
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        click(register, R.id.tvSendCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        InvestigateGenderActivity gender = Robolectric.setupActivity(InvestigateGenderActivity.class);
        click(gender, R.id.tvNext);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // Each screen's check fails before any request is made, so all three counters stay at
        // zero.
        assertEquals(0, Api.count("login") + Api.count("sendSMS") + Api.count("modifyUserInfo"));
    }

    @Test
    public void registeringSignsInAndGoesOnToTheQuestions() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        Api.ok("sendSMS", "null");
        type(register, R.id.etAccount, "13700000000");
        click(register, R.id.tvSendCode);
        // Register asks for code type 1; the password-reset screen below sends type 2.
        assertEquals(1, Api.last("sendSMS").getInt("type"));

        // The first submit is refused, so no user is stored; the second submit reuses the same
        // typed fields.
        Api.reply("register", 400, "验证码错误", "null");
        type(register, R.id.etCode, "000000");
        type(register, R.id.etPassword, "secret");
        click(register, R.id.tvSubmit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.instance().isLogin());

        Api.ok("register", USER);
        click(register, R.id.tvSubmit);
        // last reads the newest register body, the one that succeeded.
        assertEquals("000000", Api.last("register").getString("code"));
        assertEquals("7", UserManager.instance().getUserId());
        assertEquals(InvestigateGenderActivity.class, nextStarted(register));
        assertTrue(register.isFinishing());
    }

    @Test
    public void aNewPasswordNeedsTheCodeSentToThePhone() throws Exception {
        ForgetPasswordActivity forget = Robolectric.setupActivity(ForgetPasswordActivity.class);
        Api.ok("sendSMS", "null");
        Api.ok("password", "null");
        type(forget, R.id.etAccount, "13800000000");
        click(forget, R.id.tvSendCode);
        assertEquals(2, Api.last("sendSMS").getInt("type"));
        type(forget, R.id.etCode, "123456");
        type(forget, R.id.etPassword, "new");
        click(forget, R.id.tvSubmit);
        assertEquals("13800000000", Api.last("password").getString("phone"));
        assertEquals("new", Api.last("password").getString("pwd"));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void theQuestionsSendGenderAgeAndPurposes() throws Exception {
        // The questions need a signed-in user, whose uid the gender step sends with the chosen
        // sex.
        UserManager.instance().login("7", USER);
        Api.ok("modifyUserInfo", "null");
        InvestigateGenderActivity gender = Robolectric.setupActivity(InvestigateGenderActivity.class);
        RecyclerView genders = gender.findViewById(R.id.recyclerView);
        // Tapping the second row is sent as sex "2".
        genders.getChildAt(1).performClick();
        click(gender, R.id.tvNext);
        assertEquals("2", Api.last("modifyUserInfo").getString("sex"));
        assertEquals("7", Api.last("modifyUserInfo").getString("uid"));
        assertEquals(InvestigateAgeActivity.class, nextStarted(gender));

        Api.ok("getAgeList", "[{\"id\":\"a1\",\"name\":\"18岁以下\"},{\"id\":\"a2\",\"name\":\"18-30岁\"}]");
        InvestigateAgeActivity age = Robolectric.setupActivity(InvestigateAgeActivity.class);
        RecyclerView ages = age.findViewById(R.id.recyclerView);
        // Running the main thread first lets the list reply fill the RecyclerView, so row 1 exists
        // before it is tapped.
        Api.settle();
        ages.getChildAt(1).performClick();
        click(age, R.id.tvNext);
        assertEquals("a2", Api.last("modifyUserInfo").getString("age"));
        assertEquals(InvestigatePurposeActivity.class, nextStarted(age));

        Api.ok("getPurposeList", "[{\"id\":\"p1\",\"name\":\"养生\"},{\"id\":\"p2\",\"name\":\"中药\"},{\"id\":\"p3\",\"name\":\"食疗\"}]");
        InvestigatePurposeActivity purpose = Robolectric.setupActivity(InvestigatePurposeActivity.class);
        RecyclerView purposes = purpose.findViewById(R.id.recyclerView);
        Api.settle();
        // The taps go p1, p3, p1, p2, and the second tap on p1 takes it back. That leaves p3 then
        // p2, in tap order.
        for (int row : new int[]{0, 2, 0, 1}) {
            purposes.getChildAt(row).performClick();
            Api.settle();
        }
        click(purpose, R.id.tvNext);
        JSONArray likes = Api.last("modifyUserInfo").getJSONArray("like");
        // The like array follows the order in which purposes were chosen, not the order of the
        // list.
        assertEquals("[\"p3\",\"p2\"]", likes.toString());
        assertTrue(purpose.isFinishing());
    }
}
