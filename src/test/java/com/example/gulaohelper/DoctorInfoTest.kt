/*
 * Robolectric tests that drive the doctor profile screen against the stub server started by
 * Stub.start. Each test opens the screen through the intent that DoctorInfoActivity.start fires
 * from a login activity, then waits until the binding holds the loaded profile. It then clicks,
 * types or delivers image picks. Results are read from the views, from the latest Toast, or from a
 * second open that fetches the profile from the server again. The server keeps saved fields for as
 * long as the JVM runs.
 */
package com.example.gulaohelper

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.common.ui.activities.DoctorInfoActivity
import com.common.ui.activities.LoginActivity
import com.example.gulaohelper.databinding.ActivityDoctorInfoBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DoctorInfoTest {
    /**
     * Set by open(); the image test uses it for shadowOf(activity) result handling, and the back
     * test uses it for the finishing check.
     */
    private lateinit var activity: DoctorInfoActivity

    @Before
    fun startStub() = Stub.start()

    /** Opens the screen as DoctorInfoActivity.start does and waits for the profile. */
    private fun open(): ActivityDoctorInfoBinding {
        // The login activity only serves as the caller of start. The intent it fired is replayed,
        // so the screen gets exactly what the app would send.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        DoctorInfoActivity.start(login)
        val started: Intent = shadowOf(login).nextStartedActivity
        activity = Robolectric.buildActivity(DoctorInfoActivity::class.java, started).setup().get()
        // Both !! fail the test at once if the container view or its binding is absent.
        val binding = DataBindingUtil.getBinding<ActivityDoctorInfoBinding>(activity.findViewById<View>(R.id.main_fragment_container)!!)!!
        // waitFor runs the main looper and its clock in 20 ms steps, for up to 500 rounds, until
        // the profile is set on the binding.
        waitFor { binding.info != null }
        return binding
    }

    /**
     * The title bar's right-hand text acts as the save button. toastAfter returns the latest
     * Toast's text once the count of Toasts has grown.
     */
    private fun save(binding: ActivityDoctorInfoBinding) = toastAfter { binding.includeTitle.textSet.performClick() }

    /**
     * Takes the third child of a selector row as the shown value; the casts assume the row is a
     * ViewGroup and that child 2 is a TextView.
     */
    private fun shown(row: View) = (row as android.view.ViewGroup).getChildAt(2).let { (it as TextView).text.toString() }

    /**
     * Builds the Intent an image picker would return. absoluteFile makes the relative path resolve
     * against the test's working directory.
     */
    private fun picked(file: String) = Intent().setData(Uri.fromFile(File(file).absoluteFile))

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showsTheProfile() {
        val binding = open()
        assertEquals("医师信息", binding.includeTitle.textTitleTitle.text)
        assertEquals("保存", binding.includeTitle.textSet.text)
        val info = binding.info!!
        assertEquals(info.getSex(), shown(binding.selectSex))
        assertEquals(info.getZy_status(), shown(binding.selectZyzk))
        assertEquals(info.region, shown(binding.selectAddress))
        assertEquals(info.level, shown(binding.selectYsjb))
        assertEquals(info.nation, binding.inputNation.text.toString())
        assertEquals("13800138000", binding.inputTel.text.toString())
        assertEquals(listOf("医师", "主治医师", "副主任医师", "主任医师"), info.doctor_title.map { it.name })
        // No head image yet: the grey placeholder is what the head area shows.
        assertEquals("", info.headimgurl)
        val head = binding.uploadHead
        val shot = Bitmap.createBitmap(head.width, head.height, Bitmap.Config.ARGB_8888).also { head.draw(Canvas(it)) }
        assertEquals(0xFFBDBDBD.toInt(), shot.getPixel(head.width / 2, head.height / 2))
    }

    @Test
    fun choicesAreShownSavedAndLoadedByName() {
        val binding = open()
        // pickInDialog clicks a position in the newest AlertDialog's list and idles the looper, so
        // one pick can open the next dialog. The address row takes three picks, one for each part
        // of its hyphen-joined text.
        binding.selectSex.performClick(); pickInDialog(1)
        binding.selectBirth.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are 0-based, so month 4 appears as 5 in the expected 1990-5-3,
            // without zero padding.
            updateDate(1990, 4, 3)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        binding.selectAddress.performClick(); pickInDialog(3); pickInDialog(0); pickInDialog(2)
        binding.selectDwrz.performClick(); pickInDialog(0)
        binding.selectYsjb.performClick(); pickInDialog(3)
        binding.selectZyzk.performClick(); pickInDialog(0)
        binding.selectJszc1.performClick(); pickInDialog(3)
        binding.selectJszc2.performClick(); pickInDialog(1)
        binding.selectJszc3.performClick(); pickInDialog(0)
        val shown = listOf("女", "1990-5-3", "广东省-广州市-天河区", "院长", "中医科", "不在职", "主任医师", "主治医师", "医师")
        fun choices(b: ActivityDoctorInfoBinding) = b.run { listOf(selectSex, selectBirth, selectAddress, selectDwrz, selectYsjb, selectZyzk, selectJszc1, selectJszc2, selectJszc3) }.map { shown(it) }
        assertEquals(shown, choices(binding))
        assertTrue(binding.inputAddress.hasFocus())
        assertEquals("保存成功", save(binding))

        // A second open reloads the profile from the server. Equality here therefore shows that
        // the choices were saved and then shown again by name, not merely kept in the views.
        val reloaded = open()
        assertEquals(shown, choices(reloaded))
    }

    @Test
    fun onlyEditsAfterLoadingAreSent() {
        val binding = open()
        // Saving straight after loading is expected to send no fields, which the stub answers with
        // its no-change message.
        assertEquals("没有修改", save(binding))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val edits = binding.run { listOf(inputNation, inputParty, inputPlace, inputWx1, inputAddress, inputTel, inputOccup, inputQualifi, inputWork) }
        // Each input gets a distinct value, 值0 to 值8 by index. After the reload, each value must
        // therefore sit in its own profile field and not merely somewhere.
        edits.forEachIndexed { i, input -> input.setText("值$i") }
        assertEquals("保存成功", save(binding))

        val info = open().info!!
        // Listed in the same order as edits, so the nth input must land in the nth field.
        val sent = info.run { listOf(nation, party, native_place, wechat_id, address, tel, occup_code, qualifi_code, work_code) }
        assertEquals(edits.indices.map { "值$it" }, sent)
    }

    @Test
    fun imagesArePickedShownUploadedAndSaved() {
        val binding = open()
        val image = "src/main/res/drawable/ic_back_white.png"
        binding.uploadHead.performClick()
        // The head click must start an activity for result with ACTION_PICK. receiveResult then
        // delivers the fake pick to the activity's result handling.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked(image))
        waitFor { binding.uploadHead.drawable is BitmapDrawable }

        val certificates = binding.run { listOf(imgZyzs1 to uploadBtn1, imgZyzs2 to uploadBtn2, imgZyzs3 to uploadBtn3) }
        for ((img, button) in certificates) {
            // Each upload button starts disabled and is expected to be disabled again after its
            // click. idle() then lets the upload's answer arrive before the next pair is tried.
            assertFalse(button.isEnabled)
            img.performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked(image))
            waitFor { img.drawable is BitmapDrawable }
            button.performClick()
            assertFalse(button.isEnabled)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        assertEquals("保存成功", save(binding))

        val info = open().info!!
        for (url in info.run { listOf(headimgurl, occup_img, qualifi_img, work_img) }) {
            // Each of the four URLs must point at the local server's files path with a numeric
            // name and .png, the extension of the picked file.
            assertTrue(url, url.matches(Regex("http://localhost:8765/files/\\d+\\.png")))
        }
    }

    @Test
    fun goBackClosesTheScreen() {
        val binding = open()
        binding.includeTitle.goBack.performClick()
        // isFinishing becomes true as soon as finish() is called, so no looper run is needed
        // before the check.
        assertTrue(activity.isFinishing)
    }
}
