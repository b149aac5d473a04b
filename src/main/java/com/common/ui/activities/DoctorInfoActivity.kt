/*
 * Shows and edits a doctor's profile: it loads the profile once, lets the user change fields
 * through pickers, text inputs and image uploads, and saves the changes. The load result is bound
 * into the layout and then passed to initView, which wires every control. All controls write into
 * one shared params map, and the title bar's save text posts that map. Only keys the user actually
 * touched are sent, because the map starts empty and is filled only from listeners. Image picking
 * goes through ImageSelectUtil and comes back in onActivityResult, which forwards the result to
 * the callback field.
 */
package com.common.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.common.base.BaseActivity
import com.common.extension.loadCircleImageForUrl
import com.common.extension.loadImageForUrl
import com.common.service.MyApi
import com.common.ui.UploadImage
import com.common.util.DialogUtil
import com.common.util.ImageSelectUtil
import com.common.util.StatusBarCommon
import com.common.viewmodel.entities.CommonResultEntity2
import com.common.viewmodel.entities.DoctorInfoEntity
import com.coremodel.datamodel.client.HttpRetrofitRequest
import com.example.gulaohelper.R
import com.example.gulaohelper.databinding.ActivityDoctorInfoBinding
import io.reactivex.functions.Consumer

class DoctorInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Nullable because it is assigned only in onCreate. initView receives a non-null copy as a
     * parameter that shadows this field.
     */
    private var mBinding: ActivityDoctorInfoBinding? = null

    companion object {
        /**
         * Launches the screen with no extras. Everything it shows is fetched from the server in
         * onCreate.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DoctorInfoActivity::class.java))
        }
    }

    /**
     * Shared slot for the pending image-pick result. Each image control overwrites it just before
     * opening the picker, so onActivityResult delivers the picked image to whichever control was
     * tapped last.
     */
    var callback: ImageSelectUtil.ResultCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_doctor_info)
        val binding = mBinding ?: return
        // Routes layout clicks declared through the binding to onClick below, which handles only
        // the back button.
        binding.clickListener = this
        binding.includeTitle.apply {
            textTitleTitle.setTextColor(Color.WHITE)
            backBtn.setBackgroundResource(R.drawable.ic_back_white)
            textSet.setTextColor(Color.WHITE)
            textTitleTitle.text = "医师信息"
            layoutTitle.setBackgroundResource(R.color.transparent)
            // The title bar background is transparent, so the status bar height is added as top
            // padding. This keeps the title and buttons below the system status bar.
            layoutTitle.setPadding(
                0,
                StatusBarCommon.findStatusBarHeight(mActivity),
                0,
                0
            )
            textSet.text = "保存"
        }
        // Fetches the current profile. The save button and all pickers are wired only after this
        // succeeds, so until then tapping them does nothing from this class.
        HttpRetrofitRequest.retrofit(MyApi::class.java)
            .doctorInfo()
            .observe(this, object : Observer<CommonResultEntity2<DoctorInfoEntity>> {
                override fun onChanged(entity: CommonResultEntity2<DoctorInfoEntity>) {
                    // Only code 0 is handled. Any other code leaves the form unbound and unwired,
                    // with no message shown.
                    if (entity.code == 0) {
                        val info = entity.data
                        mBinding?.apply {
                            // Setting the binding variable lets the layout expressions fill the
                            // fields from the loaded profile. The same object then supplies the
                            // option lists used in initView.
                            this.info = info
                        }
                        // Both non-null assertions throw if the binding is gone or a code-0
                        // response carries no data.
                        initView(mBinding!!, info!!)
                    }
                }
            })
    }

    /**
     * 初始化界面
     */
    private fun initView(
        mBinding: ActivityDoctorInfoBinding,
        info: DoctorInfoEntity
    ){
        // Collects only what the user changes. Keys include sex, birthday, region, take_office,
        // level, zy_status, the text fields, the uploaded image URLs and the three titles. Every
        // listener below captures this one map, and each save sends its current contents. A later
        // change to the same field replaces the earlier value.
        val params = HashMap<String, Any?>()

        mBinding.includeTitle.textSet.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Each tap sends a new save request with the map as it stands at that moment. The
                // toast shows the server message whatever the result code, and shows nothing
                // useful if the entity is null.
                HttpRetrofitRequest.retrofit(MyApi::class.java)
                    .saveDoctorInfo(params)
                    .observe(this@DoctorInfoActivity, object:Observer<CommonResultEntity2<String>>{
                        override fun onChanged(entity: CommonResultEntity2<String>?) {
                            toast(entity?.message)
                        }
                    })
            }
        })

        mBinding.selectSex.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val sex = listOf("1".to("男"), "0".to("女"))
                    .map { it.second }
                // The picker shows only the labels. The chosen index is what is stored, as
                // explained below.
                DialogUtil
                    .with(this@DoctorInfoActivity)
                    .showSelectDlg2(sex, object : DialogUtil.OnItemSelectCallback {
                        override fun OnSelect(position: Int, selected: Boolean) {
                            getTextView(mBinding.selectSex).setText(sex[position])
                            // The value sent is the list position (男 → 0, 女 → 1). The first
                            // elements of the pairs are dropped by the `map` and never used.
                            // The position is the code DoctorInfoEntity.getSex reads back
                            // ('性别，0男'); the pairs' codes, which say otherwise, would invert it.
                            params["sex"] = position
                        }
                    })
            }
        })

        mBinding.selectBirth.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The date is formatted as given by the picker, with no zero padding. For example,
                // year 1990, month 5, day 3 yields "1990-5-3" for both the label and the birthday
                // value.
                DialogUtil.with(this@DoctorInfoActivity)
                    .showDatePickDlg { year, month, day ->
                        getTextView(mBinding.selectBirth).setText("${year}-${month}-${day}")
                        params["birthday"] = "${year}-${month}-${day}"
                    }
            }
        })

        mBinding.selectAddress.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                DialogUtil.with(this@DoctorInfoActivity)
                    .showCityPicker(object: DialogUtil.OnCitySelectCallback{
                        override fun OnSelect(beans: Array<DialogUtil.CityBean<Any?>>, selected: Boolean) {
                            // Expects at least three levels (province, city, district) from the
                            // city picker, or indexing throws. The ids are joined with commas, so
                            // ids a, b and c give "a,b,c". The label joins the names with hyphens
                            // instead.
                            params["region"] = "${beans[0].id},${beans[1].id},${beans[2].id}"
                            getTextView(mBinding.selectAddress).setText("${beans[0].name}-${beans[1].name}-${beans[2].name}")
                            // Moves focus to the detailed address input so the user can type the
                            // street part next.
                            mBinding.inputAddress.requestFocus()
                        }
                    })
            }
        })

        mBinding.selectDwrz.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The label list is rebuilt from info on every tap. The index chosen in it also
                // indexes doctor_office, so the two lists must keep the same order.
                val items = info.doctor_office.map { it.name }
                DialogUtil.with(this@DoctorInfoActivity)
                    .showSelectDlg2(items, object : DialogUtil.OnItemSelectCallback{
                        override fun OnSelect(position: Int, selected: Boolean) {
                            // The matching id is stored as a string. By contrast, level and the
                            // title fields below store the id with its own type.
                            params["take_office"] = info.doctor_office.map { it.id }.get(position).toString()
                            getTextView(mBinding.selectDwrz).setText(items.get(position))
                        }
                    })
            }
        })

        mBinding.selectYsjb.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val items = info.doctor_level.map { it.name }
                DialogUtil.with(this@DoctorInfoActivity)
                    .showSelectDlg2(items, object : DialogUtil.OnItemSelectCallback{
                        override fun OnSelect(position: Int, selected: Boolean) {
                            val id = info.doctor_level.map { it.id }.get(position)
                            params["level"] = id
                            getTextView(mBinding.selectYsjb).setText(items.get(position))
                        }
                    })
            }
        })

        mBinding.selectZyzk.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                DialogUtil.with(this@DoctorInfoActivity)
                    .showSelectDlg2(DoctorInfoEntity.zy_status_.toList(), object : DialogUtil.OnItemSelectCallback{
                        override fun OnSelect(position: Int, selected: Boolean) {
                            params["zy_status"] = position.toString()
                            getTextView(mBinding.selectZyzk).setText(DoctorInfoEntity.zy_status_[position])
                        }
                    })
            }
        })

        // The text watchers are attached only after 400 ms. Text that lands in these inputs before
        // then, such as values the binding fills in from info, is not recorded into params. Later
        // edits are recorded in full, one key per input.
        Handler(Looper.getMainLooper()).postDelayed(object:Runnable{
            override fun run() {
                mBinding.inputNation.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // afterTextChanged fires on every edit, so the map always holds the
                        // complete current text, not just the change. The same pattern repeats for
                        // each input below.
                        params["nation"] = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                mBinding.inputParty.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        params["party"] = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                mBinding.inputPlace.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        params["native_place"] = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                mBinding.inputWx1.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        params["wechat_id"] = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                mBinding.inputAddress.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        params["address"] = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
                mBinding.inputTel.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        params["tel"] = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })

                mBinding.inputOccup.addTextChangedListener(object: TextWatcher{
                    override fun afterTextChanged(s: Editable?) {
                        params["occup_code"] = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })

                mBinding.inputQualifi.addTextChangedListener(object: TextWatcher{
                    override fun afterTextChanged(s: Editable?) {
                        params["qualifi_code"] = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })

                mBinding.inputWork.addTextChangedListener(object: TextWatcher{
                    override fun afterTextChanged(s: Editable?) {
                        params["work_code"] = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
            }
        }, 400)

        // Three certificate slots share one flow. A tap clears the slot's upload button, opens the
        // picker, and on result previews the image and enables the button. A press on the button
        // then uploads the image.
        mBinding.imgZyzs1.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                callback = object : ImageSelectUtil.ResultCallback {

                    override fun OnResult(s: String) {
                        // Re-enabled on every new pick, so a slot whose upload button was disabled
                        // by a press can upload again after choosing another image.
                        mBinding.uploadBtn1.isEnabled = true
                        (view as ImageView).loadImageForUrl(s)
                        // The upload listener captures this pick's path s, so pressing the button
                        // always uploads the image most recently chosen for this slot.
                        mBinding.uploadBtn1.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                // Disabled before uploading so repeated presses do not start
                                // duplicate uploads. It is enabled again only when a new image is
                                // picked.
                                mBinding.uploadBtn1.isEnabled = false
                                UploadImage.upload(s, object: Consumer<String> {
                                    override fun accept(t: String?) {
                                        // The URL returned by the upload, not the local path, is
                                        // what the save request sends.
                                        params["occup_img"] = t
                                    }
                                })
                            }
                        })
                    }
                }
                // Cleared before picking, so the button cannot upload an earlier image while a new
                // pick is pending.
                mBinding.uploadBtn1.setOnClickListener(null)
                ImageSelectUtil.SelectImg(this@DoctorInfoActivity)
            }
        })
        // Same flow as the first slot, but the uploaded URL is stored under qualifi_img.
        mBinding.imgZyzs2.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                callback = object : ImageSelectUtil.ResultCallback {
                    override fun OnResult(s: String) {
                        mBinding.uploadBtn2.isEnabled = true
                        (view as ImageView).loadImageForUrl(s)
                        mBinding.uploadBtn2.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                mBinding.uploadBtn2.isEnabled = false
                                UploadImage.upload(s, object: Consumer<String> {
                                    override fun accept(t: String?) {
                                        params["qualifi_img"] = t
                                    }
                                })
                            }
                        })
                    }
                }
                mBinding.uploadBtn2.setOnClickListener(null)
                ImageSelectUtil.SelectImg(this@DoctorInfoActivity)
            }
        })
        // Same flow as the first slot, but the uploaded URL is stored under work_img.
        mBinding.imgZyzs3.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                callback = object : ImageSelectUtil.ResultCallback {
                    override fun OnResult(s: String) {
                        mBinding.uploadBtn3.isEnabled = true
                        (view as ImageView).loadImageForUrl(s)
                        mBinding.uploadBtn3.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                mBinding.uploadBtn3.isEnabled = false
                                UploadImage.upload(s, object: Consumer<String> {
                                    override fun accept(t: String?) {
                                        params["work_img"] = t
                                    }
                                })
                            }
                        })
                    }
                }
                mBinding.uploadBtn3.setOnClickListener(null)
                ImageSelectUtil.SelectImg(this@DoctorInfoActivity)
            }
        })

        // The avatar has no separate upload button. The chosen image is previewed as a circle and
        // uploaded at once, and the returned URL is stored under headimgurl.
        mBinding.uploadHead.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                callback = object: ImageSelectUtil.ResultCallback {
                    override fun OnResult(s: String?) {
                        (view as ImageView).loadCircleImageForUrl(s)
                        UploadImage.upload(s, object: Consumer<String> {
                            override fun accept(t: String?) {
                                params["headimgurl"] = t
                            }
                        })
                    }
                }
                ImageSelectUtil.SelectImg(this@DoctorInfoActivity)
            }
        })



        // Built once as parallel lists of labels and ids from doctor_title, shared by the three
        // title pickers. Index i in one list matches index i in the other.
        val jszcvs = info.doctor_title.map { it.name }
        val jszcks = info.doctor_title.map { it.id }
        mBinding.selectJszc1.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                DialogUtil.with(this@DoctorInfoActivity)
                    .showSelectDlg2(jszcvs, object : DialogUtil.OnItemSelectCallback{
                        override fun OnSelect(position: Int, selected: Boolean) {
                            // Stores the id at the picked index, while the label list supplies the
                            // displayed text. The second and third pickers below do the same under
                            // their own keys.
                            params["first_title"] = jszcks[position]
                            getTextView(mBinding.selectJszc1).setText(jszcvs[position])
                        }
                    })
            }
        })
        mBinding.selectJszc2.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                DialogUtil.with(this@DoctorInfoActivity)
                    .showSelectDlg2(jszcvs, object : DialogUtil.OnItemSelectCallback{
                        override fun OnSelect(position: Int, selected: Boolean) {
                            params["second_title"] = jszcks[position]
                            getTextView(mBinding.selectJszc2).setText(jszcvs[position])
                        }
                    })
            }
        })
        mBinding.selectJszc3.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                DialogUtil.with(this@DoctorInfoActivity)
                    .showSelectDlg2(jszcvs, object : DialogUtil.OnItemSelectCallback{
                        override fun OnSelect(position: Int, selected: Boolean) {
                            params["third_title"] = jszcks[position]
                            getTextView(mBinding.selectJszc3).setText(jszcvs[position])
                        }
                    })
            }
        })
    }

    /**
     * Returns the third child (index 2) of a picker row. Each row passed in must have a TextView
     * at that index; otherwise the cast throws.
     */
    internal fun getTextView(v: ViewGroup): TextView{
        return v.getChildAt(2) as TextView
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result, whatever its request code, to ImageSelectUtil together
        // with the currently stored callback.
        ImageSelectUtil.OnResult(requestCode, resultCode, data, callback)
    }

    override fun onClick(v: View?) {
        // Only the back button is handled. Other ids from the binding's click listener are
        // ignored.
        when(v?.id){
            R.id.go_back -> {
                finish()
            }
        }
    }
}
