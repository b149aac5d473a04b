/*
 * Robolectric tests for the form list adapters and for the entity rules they rely on, with no
 * server involved. Each test builds JianchaItemBean rows with item() and shows an adapter in a
 * RecyclerView that replaces a login activity's content. It then types, clicks and picks in
 * dialogs, and checks what the adapter wrote back into each bean as value, tag and isUpdated. The
 * tall h2000dp screen lets every row be laid out at once, so findViewHolderForAdapterPosition
 * finds a holder at each position.
 */
package com.example.gulaohelper

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.ui.activities.LoginActivity
import com.common.ui.mygroup.CommonInfoAdapter
import com.common.ui.mygroup.JianchaInfoAdapter
import com.common.ui.mygroup.MyGroup
import com.common.util.DialogUtil
import com.common.viewmodel.entities.DoctorInfoEntity
import com.common.viewmodel.entities.JianchaGroupBean.JianchaItemBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FormAdaptersTest {
    /**
     * Each test instance gets a fresh activity; it only hosts the list and the dialogs, since
     * show() replaces its content.
     */
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * selector is copied into a new ArrayList, or left null. modify goes to is_modify: the default
     * 1 leaves a row editable, and the tests expect 0 to lock it.
     */
    private fun item(type: String, title: String, selector: List<String>? = null, modify: Int = 1) = JianchaItemBean().apply {
        this.type = type
        this.title = title
        this.selector = selector?.let { ArrayList(it) }
        is_modify = modify
    }

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // Idling the main looper runs the pending layout pass, so the view holders exist before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * The !! fails the test when the position has no holder laid out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun View.title() = find<TextView>(R.id.common_item_title).text.toString()

    private fun View.input(text: String) = find<EditText>(R.id.common_item_input).setText(text)

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun commonInfoAdapterShowsEachTypeAndRecordsInput() {
        val items = listOf(
            item("single_line_text", "姓名"), item("selector", "性别", listOf("男", "女")),
            item("number", "身高").apply { unit = "cm" }, item("time", "就诊日期"),
            item("edas", "症状", listOf("轻", "重")), item("address", "住址"), item("switch_btn", "吸烟"),
            item("phone", "电话"), item("group", "基本信息"), item("edas0", "评分", listOf("0分", "1分", "2分")),
            item("diagnosis_info", "诊断", listOf("高血压", "糖尿病")), item("group2", "其他")
        )
        // One row per type, so the holder class names must follow items position by position.
        val list = show(CommonInfoAdapter(items))
        val holders = items.indices.map { list.findViewHolderForAdapterPosition(it)!!.javaClass.simpleName }
        assertEquals(listOf("SingleLineVH", "SelectorVH", "NumberVH", "DateTimeVH", "EdasVH", "AddressVH", "SwitchVH",
            "PhoneVH", "GroupVH", "EdasOptionVH", "DiagnosisInfoVH", "Group2VH"), holders)
        assertEquals(items.map { it.title }, items.indices.map { list.row(it).title() })
        assertEquals("cm", list.row(2).find<TextView>(R.id.common_item_unit).text.toString())
        // The switch row is expected to start at value 1. Clicking switch_btn_no later sets value
        // to 0 and tag to that button's id, yet isUpdated stays false.
        assertEquals("1", items[6].value)

        list.row(0).input("张三")
        list.row(1).performClick(); pickInDialog(1)
        list.row(2).input("170")
        list.row(3).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Month 0 is January, so the expected text is 2020-1-2, without padding.
            updateDate(2020, 0, 2)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        list.row(4).performClick(); pickInDialog(0)
        // Three picks, one per level. The stored tag is an array whose last CityBean carries the
        // last level's id, which is checked below.
        list.row(5).performClick(); pickInDialog(0); pickInDialog(0); pickInDialog(1)
        list.row(6).find<View>(R.id.switch_btn_no).performClick()
        list.row(7).input("13800138000")
        (list.row(9).find<RadioGroup>(R.id.common_switch_group).getChildAt(2)).performClick()
        list.row(10).performClick(); pickInDialog(1)

        // The two group rows, at positions 8 and 11, take no input and keep an empty value.
        val entered = listOf("张三", "女", "170", "2020-1-2", "轻", "北京市-市辖区-西城区", "0", "13800138000", "", "2分", "糖尿病", "")
        assertEquals(entered, items.map { it.value })
        // Tags hold the positions that were picked or clicked: selector 1, edas0 2, edas 0 and
        // diagnosis 1.
        assertEquals(listOf(1, 2, 0, 1), listOf(items[1].tag, items[9].tag, items[4].tag, items[10].tag))
        assertEquals("110102", (items[5].tag as Array<*>).filterIsInstance<DialogUtil.CityBean<*>>().last().id)
        assertEquals(R.id.switch_btn_no, items[6].tag)
        // Only rows that took input through a dialog, a text field or the radio group are flagged.
        // The switch at index 6 and both group rows stay false.
        assertEquals(listOf(true, true, true, true, true, true, false, true, false, true, true, false), items.map { it.isUpdated })
        assertEquals("女", list.row(1).find<TextView>(R.id.common_item_select).text.toString())
    }

    @Test
    fun rowsThatMayNotBeModifiedDoNotChange() {
        // Every row here has is_modify 0. dropLast(1) leaves the switch out of the final check
        // because it keeps its non-empty default value.
        val items = listOf(item("single_line_text", "姓名", modify = 0), item("selector", "性别", listOf("男", "女"), 0),
            item("time", "日期", modify = 0), item("edas0", "评分", listOf("0分", "1分"), 0), item("switch_btn", "吸烟", modify = 0))
        val list = show(CommonInfoAdapter(items))
        assertFalse(list.row(0).find<EditText>(R.id.common_item_input).isEnabled)
        list.row(1).performClick()
        list.row(2).performClick()
        // Neither the locked selector nor the locked date row may have opened any dialog.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(list.row(3).find<RadioGroup>(R.id.common_switch_group).getChildAt(1).isEnabled)
        assertFalse(list.row(4).find<View>(R.id.switch_btn_no).isEnabled)
        assertTrue(items.dropLast(1).none { it.isUpdated || it.value.isNotEmpty() })
    }

    @Test
    fun jianchaInfoAdapterExpandsGroupsAndSelectsSeveral() {
        // max_len 2 caps the multiple choice: three options are ticked below, but only the first
        // two may end up in value and tag.
        val allergies = item("selector", "过敏史", listOf("青霉素", "头孢", "磺胺")).apply { max_len = 2 }
        // A locked row with a preset value; its dialog must open but must not change the value.
        val fixed = item("selector", "血型", listOf("A", "B"), modify = 0).apply { value = "B" }
        val groups = listOf(MyGroup("基本信息", listOf(item("single_line_text", "姓名"), allergies, fixed)),
            MyGroup("其他", listOf(item("switch_btn", "吸烟"))))
        // Groups start collapsed, so only the two header rows exist at first.
        val list = show(JianchaInfoAdapter(groups))
        assertEquals(listOf("基本信息", "其他"), listOf(list.row(0).title(), list.row(1).title()))

        // Expanding the first header inserts its three children after it and moves the second
        // header to position 4.
        list.row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("基本信息", "姓名", "过敏史", "血型", "其他"), (0..4).map { list.row(it).title() })
        assertEquals("SelectorVH2", list.findViewHolderForAdapterPosition(2)!!.javaClass.simpleName)

        list.row(2).performClick()
        (0..2).forEach { latestDialog().listView.performItemClick(null, it, it.toLong()) }
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // value joins the picks with a comma, while tag keeps them as a list.
        assertEquals("青霉素,头孢", allergies.value)
        assertEquals(listOf("青霉素", "头孢"), allergies.tag)
        assertTrue(allergies.isUpdated)

        list.row(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The locked row still opens its dialog with the preset B checked at position 1, but a
        // click does not tick an item and the confirm button is not shown.
        val readOnly = latestDialog()
        assertTrue(readOnly.listView.isItemChecked(1))
        readOnly.listView.performItemClick(null, 0, 0)
        assertFalse(readOnly.listView.isItemChecked(0))
        assertFalse(readOnly.getButton(DialogInterface.BUTTON_POSITIVE).isShown)
        assertEquals("B", fixed.value)
    }

    @Test
    fun rulesTheFormsAndProfileRestOn() {
        val required = item("number", "体重").apply { is_require = 1 }
        // A number row is expected to report view type 12. A required row is invalid while its
        // value is empty, and a phone row without is_require passes even when empty.
        assertEquals(12, required.viewType)
        assertTrue(required.invalid())
        required.value = "60"
        assertFalse(required.invalid())
        assertFalse(item("phone", "电话").invalid())

        val info = DoctorInfoEntity()
        info.sex = 1
        // sex 1 is expected to read as 女. zy_status maps "0" and "1" to the two status texts, and
        // any other string or null to an empty string.
        assertEquals("女", info.getSex())
        assertEquals(listOf("不在职", "在职", "", ""), listOf("0", "1", "2", null).map { info.zy_status = it; info.getZy_status() })
    }
}
