/*
 * Drives the account screens as a user would, against the local server that AppTest starts for
 * each test. The tests cover phone login, registration, password reset, WeChat login, avatar and
 * nickname changes, logout and account deletion. Each test launches real activities, types into
 * fields and clicks. It then uses waitFor to run the main looper until the result shows up in the
 * stored user id, the server's tables, a dialog or a toast. A check made without waitFor shows
 * that the refusal happened on the click itself.
 */
package com.welvivan

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.welvivan.common.Global
import com.welvivan.common.login.ForgetPasswordActivity
import com.welvivan.common.login.LoginActivity
import com.welvivan.common.login.LoginByPhoneNumberActivity
import com.welvivan.common.login.RegisterActivity
import com.welvivan.tabs.my.MyChangeNameActivity
import com.welvivan.tabs.my.MyUserInfoChangeActivity
import com.welvivan.tabs.my.safeCenter.LogOffAgreementActivity
import com.welvivan.tabs.my.safeCenter.SafeCenterActivity
import com.welvivan.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class AccountTest : AppTest() {
    /**
     * Returns the stored user-info objectId; these tests treat an empty string as logged out.
     */
    private fun user() = Global.userInfo

    private fun myTab(): MainActivity {
        // agreed() runs before launch so that the saved flag already exists when MainActivity is
        // created.
        agreed()
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my
        return main
    }

    private fun header(main: MainActivity) = main.findViewById<RecyclerView>(R.id.my_recycler_view)

    /**
     * Opens a fresh phone-login screen on each call; the returned activity lets callers wait for
     * it to finish or to stay open.
     */
    private fun phoneLogin(phone: String, password: String): LoginByPhoneNumberActivity {
        val login = launch(LoginByPhoneNumberActivity::class.java)
        login.findViewById<CheckBox>(R.id.login_by_phone_CheckBox).isChecked = true
        typeInto(login, R.id.login_by_phone_number_edittext to phone, R.id.login_by_phone_password_edittext to password)
        login.findViewById<android.view.View>(R.id.login_by_phone_login_button).performClick()
        return login
    }

    @Test
    fun phoneLoginFromTheMyTabShowsTheUsersName() {
        val main = myTab()
        tapRow(header(main), 0)
        val login = next(main, LoginActivity::class.java)
        login.findViewById<android.view.View>(R.id.login_button).performClick()
        val phone = next(login, LoginByPhoneNumberActivity::class.java)
        phone.findViewById<CheckBox>(R.id.login_by_phone_CheckBox).isChecked = true
        typeInto(phone, R.id.login_by_phone_number_edittext to "13800138000", R.id.login_by_phone_password_edittext to "password1")
        phone.findViewById<android.view.View>(R.id.login_by_phone_login_button).performClick()
        // A successful login closes both the phone screen and the login screen beneath it.
        waitFor("login") { phone.isFinishing && login.isFinishing }
        assertEquals("info01", user())
        // A second MainActivity is created after login, and its My tab must show the nickname
        // stored for info01.
        Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().let { again ->
            again.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my
            waitFor("the name") { texts(again).contains("读者小林") }
        }
    }

    @Test
    fun phoneLoginRefusesEmptyPasswordBadNumberAndWrongPassword() {
        // The first two refusals are read straight after the click, so they come from local checks
        // and no request is sent.
        phoneLogin("13800138000", "")
        assertEquals("密码不能为空", dialogMessage())
        phoneLogin("12345678", "password1")
        assertEquals("请输入正确的手机号", dialogMessage())
        // A wrong password reaches the server, so its refusal is awaited; the screen stays open
        // and no user is stored.
        val wrong = phoneLogin("13800138000", "password2")
        waitFor("refusal") { dialogMessage() == "密码错误或者网络不佳，请重试。" }
        assertTrue(!wrong.isFinishing && user() == "")
    }

    /**
     * Requests an SMS code and waits until the server has recorded one for that phone. It then
     * types that code, or code when one is given, along with the name and a password longer than
     * eight characters.
     */
    private fun register(phone: String, name: String, code: String? = null): RegisterActivity {
        val register = launch(RegisterActivity::class.java)
        register.findViewById<CheckBox>(R.id.register_check_box).isChecked = true
        typeInto(register, R.id.register_phone_number_edittext to phone)
        register.findViewById<android.view.View>(R.id.register_get_verify_button).performClick()
        waitFor("the SMS code") { server.smsCodes[phone] != null }
        typeInto(register, R.id.register_verify_edittext to (code ?: server.smsCodes[phone]!!),
            R.id.register_name_edittext to name, R.id.register_password_edittext to "secret123")
        register.findViewById<android.view.View>(R.id.register_next_button).performClick()
        return register
    }

    @Test
    fun registerByPhoneCreatesTheUserAndLogsIn() {
        // Registration stores a user_info row whose openId is the phone number and logs in as that
        // row; the later phone login shows that the account also accepts the password.
        val register = register("13700137000", "新读者")
        waitFor("registration") { register.isFinishing }
        val info = server.table("user_info").single { it["name"].asString == "新读者" }
        assertEquals(info["objectId"].asString, user())
        assertEquals("13700137000", info["openId"].asString)
        phoneLogin("13700137000", "secret123").let { waitFor("login with the new account") { it.isFinishing } }
    }

    @Test
    fun registerRefusesBadPhoneShortPasswordTakenPhoneTakenNameAndWrongCode() {
        // The bad number is refused before any code is requested, and the short password is
        // refused on the next button, also without a request.
        val form = launch(RegisterActivity::class.java)
        form.findViewById<CheckBox>(R.id.register_check_box).isChecked = true
        typeInto(form, R.id.register_phone_number_edittext to "12345678")
        form.findViewById<android.view.View>(R.id.register_get_verify_button).performClick()
        assertEquals("请输入正确手机号", dialogMessage())
        typeInto(form, R.id.register_phone_number_edittext to "13700137000", R.id.register_password_edittext to "short")
        form.findViewById<android.view.View>(R.id.register_next_button).performClick()
        assertEquals("为了您的账号安全，密码必须大于8位，请重新输入。", dialogMessage())
        register("13800138000", "又一个")
        waitFor("taken phone") { dialogMessage() == "用户已存在。" }
        register("13700137000", "海边的猫")
        waitFor("taken name") { dialogMessage() == "这个昵称已经被使用啦。" }
        // Sends a code other than the one the server recorded; after all three refusals, no user
        // is stored.
        register("13700137000", "新读者", code = "000000")
        waitFor("wrong code") { dialogMessage() == "验证码输入错误，请重试。" }
        assertEquals("", user())
    }

    @Test
    fun resetPasswordBySmsCode() {
        val forget = launch(ForgetPasswordActivity::class.java)
        typeInto(forget, R.id.forget_password_phoneNumber_edittext to "13800138000")
        forget.findViewById<android.view.View>(R.id.forget_password_sentVerify_Button).performClick()
        waitFor("the SMS code") { server.smsCodes["13800138000"] != null }
        // A code other than the recorded one is refused first; the new-password field keeps its
        // text for the retry, so only the code is retyped.
        typeInto(forget, R.id.forget_password_verify_edittext to "000000", R.id.forget_password_newPassword_edittext to "newpass123")
        forget.findViewById<android.view.View>(R.id.forget_password_next_Button).performClick()
        waitFor("wrong code refused") { dialogMessage() == "账号不存在，或者验证码错误。" }
        typeInto(forget, R.id.forget_password_verify_edittext to server.smsCodes["13800138000"]!!)
        forget.findViewById<android.view.View>(R.id.forget_password_next_Button).performClick()
        waitFor("reset") { forget.isFinishing }
        // After the reset, the old password fails and the new one logs in.
        phoneLogin("13800138000", "password1")
        waitFor("old password refused") { dialogMessage() == "密码错误或者网络不佳，请重试。" }
        phoneLogin("13800138000", "newpass123").let { waitFor("new password accepted") { it.isFinishing } }
    }

    /** plays WeChat's part: sends the app the SendAuth answer through the SDK's own channel */
    private fun wechatAnswers(from: Activity, errCode: Int): WXEntryActivity {
        // The code is what the server's token endpoint receives, and the next test predicts the
        // nickname from it.
        val resp = SendAuth.Resp().apply { this.errCode = errCode; code = "code-42"; state = "wechat_sdk_demo_test" }
        // Addressing WXEntryActivity in this app's package makes the SDK deliver the answer the
        // way WeChat would.
        val args = MMessageActV2.Args().apply {
            targetPkgName = from.packageName
            targetClassName = WXEntryActivity::class.java.name
            token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG
            bundle = Bundle().also { resp.toBundle(it) }
        }
        // Robolectric records the started activity instead of running it, so the intent is read
        // back and the activity is built by hand.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args)
        // WeChat's answer carries its token key, which marks the intent as coming from WeChat
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // The activity is returned once it has been created, so callers can wait for it to finish.
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    @Test
    fun wechatLoginCreatesTheUserFromWechatsProfile() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().visible()
        val login = screen.get()
        val wechat = login.findViewById<ImageButton>(R.id.wechat_login_button)
        assertTrue(!wechat.isEnabled)
        login.findViewById<CheckBox>(R.id.login_checkBox).isChecked = true
        assertTrue(wechat.isEnabled)
        wechat.performClick()
        val entry = wechatAnswers(login, BaseResp.ErrCode.ERR_OK)
        // Both the entry screen and the login screen finish once the user is stored.
        waitFor("login") { entry.isFinishing && login.isFinishing }
        val info = server.table("user_info").single { it["objectId"].asString == user() }
        assertTrue(info["name"].asString.startsWith("微信用户"))
        assertTrue(info["user_icon"].asString.startsWith("http://127.0.0.1:8086/"))
        // the finished login screen leaves none of its receivers registered
        screen.destroy()
        // Destroying the screen must leave no receiver registered for the WeChat login-finish
        // broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.none { it.intentFilter.hasAction(Global.BROAD_CAST_WECHAT_LOGIN_FINISH) })
    }

    @Test
    fun wechatLoginGivesATakenNicknameASuffixAndReportsCancelDenialAndFailure() {
        val login = launch(LoginActivity::class.java)
        // Worked value: the test expects the openid to be openid- plus the hex of the code's
        // hashCode, and the nickname to be the prefix plus the openid's last four characters.
        val nickname = "微信用户" + "openid-${Integer.toHexString("code-42".hashCode())}".takeLast(4)
        // A row with that nickname but a different openId forces a clash, so the stored name must
        // start with the nickname followed by a #.
        server.create("user_info", com.google.gson.JsonObject().apply { addProperty("name", nickname); addProperty("openId", "someone-else") })
        val entry = wechatAnswers(login, BaseResp.ErrCode.ERR_OK)
        waitFor("login") { entry.isFinishing }
        assertTrue(server.table("user_info").single { it["objectId"].asString == user() }["name"].asString.startsWith("$nickname#"))
        // Cancel and denial are checked without waiting, because their toasts are already shown by
        // the time the entry activity is set up.
        wechatAnswers(login, BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("用户取消授权操作", ShadowToast.getTextOfLatestToast())
        wechatAnswers(login, BaseResp.ErrCode.ERR_AUTH_DENIED)
        assertEquals("微信拒绝授权", ShadowToast.getTextOfLatestToast())
        // With the server stopped, the requests that follow the next ERR_OK answer fail, and a
        // failure toast follows.
        server.stop()
        val failed = wechatAnswers(login, BaseResp.ErrCode.ERR_OK)
        waitFor("the failure") { failed.isFinishing }
        assertEquals("微信登录失败，请重试。", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeAvatarPicksCropsUploadsAndShowsIt() {
        // login() only stores info01 as the current user; no request is made.
        login()
        val editor = launch(MyUserInfoChangeActivity::class.java)
        waitFor("the profile") { editor.findViewById<TextView>(R.id.my_change_userinfo_name).text.toString() == "读者小林" }
        editor.findViewById<android.view.View>(R.id.my_change_userinfo_icon).performClick()
        // Tapping the icon asks for a picture with ACTION_PICK; the test answers with a 60 by 40
        // red PNG written to the cache.
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = File(editor.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The picked picture is then passed to CropImageActivity, which finishes during setup; its
        // result is handed back to the editor.
        val crop = shadowOf(editor).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        assertTrue(cropper.isFinishing)
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitFor("the new icon") { server.table("user_info").single { it["objectId"].asString == "info01" }["user_icon"].asString.isNotEmpty() }
        val url = server.table("user_info").single { it["objectId"].asString == "info01" }["user_icon"].asString
        val uploaded = java.net.URL(url).readBytes()
        val image = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        // The 60 by 40 picture comes back as 40 by 40, so the crop is square at the shorter side.
        assertEquals(40, image.width)
        assertEquals(40, image.height)
        // log out clears the stored user
        editor.findViewById<android.view.View>(R.id.logout_button).performClick()
        assertEquals("", user())
    }

    @Test
    fun changeNicknameRefusesEmptyTooLongAndTakenNames() {
        login()
        val change = launch(MyChangeNameActivity::class.java)
        val send = change.findViewById<android.view.View>(R.id.my_change_name_sent_button)
        // The empty name and the 17-character name are refused at once, while the 16-character
        // name below is saved, so 16 characters is the upper limit.
        send.performClick()
        assertEquals("请输入昵称。", dialogMessage())
        typeInto(change, R.id.change_name_edit_text to "一二三四五六七八九十一二三四五六七")
        send.performClick()
        assertEquals("昵称过长，请保持最大16位。", dialogMessage())
        // A name already used by another row is refused by the server.
        typeInto(change, R.id.change_name_edit_text to "海边的猫")
        send.performClick()
        waitFor("taken name") { dialogMessage() == "用户名重复，请重新输入" }
        typeInto(change, R.id.change_name_edit_text to "一二三四五六七八九十一二三四五六")
        send.performClick()
        waitFor("saved") { change.isFinishing }
        assertEquals("一二三四五六七八九十一二三四五六", server.table("user_info").single { it["objectId"].asString == "info01" }["name"].asString)
    }

    @Test
    fun safetyCentreLogsOutOrRequestsAccountDeletion() {
        login()
        val centre = launch(SafeCenterActivity::class.java)
        // Row 0 of the safety centre opens the log-off page.
        tapRow(centre.findViewById(R.id.safe_center_recyclerView), 0)
        val page = next(centre, LogOffAgreementActivity::class.java)
        page.findViewById<android.view.View>(R.id.safe_center_log_out).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("log out") { user() == "" }

        login()
        val again = launch(LogOffAgreementActivity::class.java)
        // Confirming deletion sends a request: the server records a log_off row for info01 and the
        // app shows a success dialog. Confirming that dialog signs the user out and closes the
        // page.
        again.findViewById<android.view.View>(R.id.safe_center_log_off).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("success dialog") { dialogMessage() == "我们将会处理您的申请，请不要登录此账号。" }
        assertEquals("info01", server.table("log_off").single()["userId"].asString)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("signed out") { user() == "" && again.isFinishing }

        // leaving before the server answers: the answer opens nothing on the closed screen
        login()
        // Third case: the page is closed before the server's answer is handled.
        val leaving = Robolectric.buildActivity(LogOffAgreementActivity::class.java).setup().visible()
        leaving.get().findViewById<android.view.View>(R.id.safe_center_log_off).performClick()
        // Confirm and destroy run in one block synchronized on the server object. Answers reach
        // the screen only when the main looper is run, and this thread does not run it inside the
        // block.
        synchronized(server) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            leaving.pause().stop().destroy()
        }
        waitFor("second request") { server.table("log_off").size == 2 }
        // This gives the answer time to arrive, then runs the looper so it is handled; no dialog
        // may appear on the destroyed page.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, dialogMessage())
    }
}
