/*
 * Robolectric tests for the login screen and for the account calls of CodeLoginViewModel, run
 * against the stub server that Stub.start brings up. Each check reads the Toast that a call leads
 * to. The registration test takes the SMS code the server printed, using Stub.code, so it can feed
 * real codes back into the view model.
 */
package com.example.gulaohelper

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.common.ui.activities.LoginActivity
import com.common.viewmodel.CodeLoginViewModel
import com.coremodel.datamodel.client.HttpRetrofitRequest
import com.example.gulaohelper.databinding.ActivityLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    private val binding: ActivityLoginBinding =
        DataBindingUtil.getBinding<ActivityLoginBinding>(activity.findViewById<View>(R.id.main_fragment_container)!!)!!
    /**
     * ViewModelProvider scoped to the activity returns the same instance that the screen itself
     * gets.
     */
    private val viewModel = ViewModelProvider(activity).get(CodeLoginViewModel::class.java)

    @Before
    fun startStub() = Stub.start()

    @Test
    fun launcherIsTheLoginScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity in the package answers the launcher intent.
        val found = app.packageManager.queryIntentActivities(launcher, 0).single()
        assertEquals(LoginActivity::class.java.name, found.activityInfo.name)
        // The login button is expected to start in password mode, which its tag marks.
        assertEquals("password", binding.buttonLogin.tag)
        assertTrue(binding.getCaptcha.hasOnClickListeners())
    }

    @Test
    fun getCaptchaSendsALoginCode() {
        binding.etPhone.setText("13800138000")
        // The stub refuses a login code for a phone that has no user, so the second number is
        // expected to get the unregistered message.
        assertEquals("验证码已发送", toastAfter { binding.getCaptcha.performClick() })
        binding.etPhone.setText("13000000001")
        assertEquals("该手机号未注册", toastAfter { binding.getCaptcha.performClick() })
    }

    @Test
    fun registerThenResetPassword() {
        // 139 followed by the last eight digits of nanoTime, zero-padded. For example, a remainder
        // of 42 gives 139 then 00000042, so each run most likely uses a phone the server has not
        // yet seen.
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        assertEquals("验证码已发送", toastAfter { viewModel.codeRegistered(phone) })
        // A wrong code is refused first. The stub removes a code only when it matches, so the real
        // code stays valid for the next call.
        assertEquals("验证码错误", toastAfter { viewModel.registered(phone, "x", "pw1", "李华", "110101199001010011", "110000,110100,110101", 2) })
        val code = Stub.code(phone)
        assertEquals("注册成功", toastAfter { viewModel.registered(phone, code, "pw1", "李华", "110101199001010011", "110000,110100,110101", 2) })
        assertEquals("该手机号已注册", toastAfter { viewModel.codeRegistered(phone) })
        // With the phone now registered, the empty name is expected to be refused first, because
        // the stub checks required fields before the duplicate and code checks.
        assertEquals("name不能为空", toastAfter { viewModel.registered(phone, code, "pw1", "", "", "", 2) })

        assertEquals("验证码已发送", toastAfter { viewModel.codeForgetPassword(phone) })
        // The stub keys codes by purpose and phone, so the registration code is no good for a
        // reset; only a freshly fetched forget code works.
        assertEquals("验证码错误", toastAfter { viewModel.forgetPassword(code, phone, "pw2") })
        assertEquals("密码修改成功", toastAfter { viewModel.forgetPassword(Stub.code(phone), phone, "pw2") })
    }

    @Test
    fun unreachableServerShowsEachCallsOwnFailure() {
        val url = HttpRetrofitRequest.BASE_URL
        // Port 1 on localhost is expected to refuse connections, so each call takes its own
        // failure path. The finally block restores the shared BASE_URL for the other tests.
        HttpRetrofitRequest.BASE_URL = "http://localhost:1/"
        try {
            assertEquals("获取失败!", toastAfter { viewModel.codeLogin("13800138000") })
            assertEquals("获取失败!", toastAfter { viewModel.codeRegistered("13800138000") })
            assertEquals("注册失败!", toastAfter { viewModel.registered("1", "2", "3", "4", "5", "6", 7) })
            assertEquals("获取失败!", toastAfter { viewModel.codeForgetPassword("13800138000") })
            assertEquals("修改失败!", toastAfter { viewModel.forgetPassword("1", "2", "3") })
        } finally {
            HttpRetrofitRequest.BASE_URL = url
        }
    }
}
