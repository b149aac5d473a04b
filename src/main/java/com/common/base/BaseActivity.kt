/*
 * Gives subclassing screens a reference to themselves as an Activity and a one-call short toast.
 */
package com.common.base

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens.
 */
open class BaseActivity : AppCompatActivity() {
    val mActivity: Activity
        get() = this

    fun toast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
