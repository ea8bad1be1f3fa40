/*
 * Drives YSDKCallback through the YSDK listener it registers and checks what reaches the user,
 * YSDK and the game. login() feeds a sign-in result with a chosen flag, relation() feeds a
 * user-info answer and parses the JSON the game receives, and game() reads the calls logged for
 * the Lua bridge. Each test first launches GameActivity so the callback is registered.
 */
package com.altetix.pokertime;

import static com.altetix.pokertime.GameActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YSDKCallbackTest {
    @Before
    public void start() {
        Robolectric.buildActivity(GameActivity.class).setup();
    }

    private static void login(int flag) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        // Calls the listener GameActivity registered, as the service would after a sign-in.
        YSDKApi.userListener.OnLoginNotify(ret);
    }

    private static List<String> game() {
        return logs("Cocos2dxLuaJavaBridge");
    }

    private static JSONObject relation(String large, String middle, String small) throws Exception {
        PersonInfo person = new PersonInfo();
        person.nickName = "Ann";
        person.pictureLarge = large;
        person.pictureMiddle = middle;
        person.pictureSmall = small;
        person.gender = "女";
        UserRelationRet ret = new UserRelationRet();
        ret.persons.add(person);
        YSDKApi.userListener.OnRelationNotify(ret);
        // The newest bridge call is the one this answer caused; its text is the function name with
        // the JSON in parentheses.
        String call = game().get(game().size() - 1);
        assertTrue(call.startsWith("onTencentLogin({"));
        // Cuts off the name and the closing parenthesis, leaving only the JSON.
        return new JSONObject(call.substring("onTencentLogin(".length(), call.length() - 1));
    }

    @Test
    public void loginResultShowsTipsLogsOutOrQueriesUser() {
        // Flag 1001 must show a retry tip without logging out, 1002 shows another tip and logs
        // out, and 3100 logs out with no third toast, since the toast count stays at two.
        login(1001);
        assertEquals("用户取消授权，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, logs("YSDKApi").stream().filter("logout"::equals).count());
        login(1002);
        assertEquals("QQ登录失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logs("YSDKApi").stream().filter("logout"::equals).count());
        login(3100);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(2, logs("YSDKApi").stream().filter("logout"::equals).count());

        // A successful login (flag 0) asks for user info only after setEnabled has been called.
        login(0);
        assertTrue(logs("YSDKApi").stream().noneMatch(m -> m.startsWith("queryUserInfo")));
        YSDKCallback.setEnabled();
        login(0);
        assertEquals(1, logs("YSDKApi").stream().filter(m -> m.startsWith("queryUserInfo")).count());
    }

    @Test
    public void userInfoTellsGameOfLogin() throws Exception {
        // The callback reads the open id and platform 2 from this record and puts them in the JSON
        // next to the person's fields.
        YSDKApi.loginRecord = new UserLoginRet();
        YSDKApi.loginRecord.open_id = "OPEN1";
        YSDKApi.loginRecord.platform = 2;
        JSONObject account = relation("http://l", "http://m", "http://s");
        assertEquals("OPEN1", account.getString("openId"));
        assertEquals(2, account.getInt("platform"));
        assertEquals("Ann", account.getString("nickName"));
        assertEquals("女", account.getString("gender"));
        assertEquals("http://l", account.getString("picIcon"));
        // With the large picture empty and the middle one not starting with http, the icon falls
        // through to the small picture.
        assertEquals("http://s", relation("", "ftp://m", "http://s").getString("picIcon"));
        // Clears the login record, so the next answer comes with no signed-in user.
        YSDKApi.logout();

        // An answer without persons makes the callback tell the game the login failed.
        YSDKApi.userListener.OnRelationNotify(new UserRelationRet());
        assertEquals("onTencentLoginFailed()", game().get(game().size() - 1));
    }

    @Test
    public void payTellsGameOnlyWhenPaid() {
        // 100 becomes the item price; zone, item id and count appear as 1 in the order line.
        YSDKCallback.tencentPay(100);
        assertTrue(logs("YSDKApi").stream().anyMatch(m -> m.startsWith("buyGoods zone 1 item 1 x1 at 100, picture")));
        // An unpaid answer must reach no game function.
        assertEquals(List.of(), game());
        YSDKApi.paid = true;
        // paid goes back to false at once, so later purchases are answered as unpaid again.
        YSDKCallback.tencentPay(100);
        YSDKApi.paid = false;
        assertEquals(List.of("onTencentPay()"), game());
    }

    @Test
    public void payByUrlSendsZoneUrlAndPicture() {
        YSDKCallback.tencentPaybyUrl("http://goods/1");
        String order = logs("YSDKApi").get(logs("YSDKApi").size() - 1);
        // The count must begin with a nonzero digit, so the picture sent with the order is never
        // empty.
        assertTrue(order, order.matches("buyGoods zone 1 url http://goods/1, picture [1-9][0-9]* bytes"));
    }

    @Test
    public void crashReportCarriesDateAndNoData() {
        String message = YSDKApi.buglyListener.OnCrashExtMessageNotify();
        // The message must end with a date and a 24-hour time in yyyy-MM-dd HH:mm:ss form, and no
        // extra data is attached.
        assertTrue(message, message.matches(".* on \\d{4}-\\d\\d-\\d\\d ([01]\\d|2[0-3]):\\d\\d:\\d\\d"));
        assertNull(YSDKApi.buglyListener.OnCrashExtDataNotify());
    }
}
