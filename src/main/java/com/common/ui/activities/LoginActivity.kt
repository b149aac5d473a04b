package com.common.ui.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.common.base.BaseActivity
import com.common.viewmodel.CodeLoginViewModel
import com.example.gulaohelper.R
import com.example.gulaohelper.databinding.ActivityLoginBinding

/**
 * The launcher screen: sign-in with phone and SMS code.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    private var mBinding: ActivityLoginBinding? = null
    private var viewModel: CodeLoginViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        mBinding?.clickListener = this
        viewModel = ViewModelProvider(this).get(CodeLoginViewModel::class.java)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Asks the server to send a login code to the phone typed in et_phone.
            R.id.get_captcha -> {
                viewModel?.codeLogin(mBinding!!.etPhone.text.toString())
            }
        }
    }
}
