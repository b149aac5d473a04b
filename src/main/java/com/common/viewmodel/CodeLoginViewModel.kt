/*
 * Wraps five account requests of HttpApi_xie for a screen to call: code login, requesting a code
 * for registration or for password reset, registering, and resetting the password. Each method
 * gets the service from HttpRetrofitRequest, passes the request through
 * RxSchedulers.applySchedulers(), and subscribes with one success consumer and one error consumer.
 * No result is stored in a field or returned. A success logs the entity and shows a toast with its
 * msg, and an error logs the exception message and shows a fixed failure text. The methods share
 * only TAG and the Application context, and nothing here fixes the order in which they are called.
 */
package com.common.viewmodel

import android.app.Application
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import com.common.service.HttpApi_xie
import com.common.viewmodel.entities.CommonResultStatusEntity
import com.coremodel.datamodel.client.HttpRetrofitRequest
import com.coremodel.datamodel.client.RxSchedulers
import com.coremodel.viewmodel.BaseViewModel
import io.reactivex.functions.Consumer

/**
 * Typed over a list of CommonResultStatusEntity for BaseViewModel and marked LifecycleObserver,
 * but no method here overrides a lifecycle callback; the Application passed in is what
 * getApplication() hands to every Toast.
 */
class CodeLoginViewModel(application: Application):BaseViewModel<List<CommonResultStatusEntity>>(application),LifecycleObserver {

    /**
     * Built from the class's simple name, so every log line from the consumers below carries the
     * tag CodeLoginViewModel.
     */
    private val TAG: String = CodeLoginViewModel::class.java.simpleName

    /**
     * 验证码登陆
     */
    fun codeLogin(phone:String){
        HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .codeLogin(phone)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :Consumer<CommonResultStatusEntity>{
                override fun accept(t: CommonResultStatusEntity?) {
                    Log.d(TAG,"验证码登录:$t")

                    // The toast shows whatever msg the server put in the parsed entity, so any
                    // outcome that arrives as a normal response, accepted or refused, is reported
                    // through this branch.
                    Toast.makeText(getApplication(),t!!.msg,Toast.LENGTH_SHORT).show()
                }
            },object :Consumer<Throwable>{
                override fun accept(t: Throwable?) {
                    Log.d(TAG,"验证码登录:${t!!.message}")

                    // Reached when the request or parsing fails; the user sees only this fixed
                    // text, and the exception message goes only to the log.
                    Toast.makeText(getApplication(),"获取失败!",Toast.LENGTH_SHORT).show()
                }
            })
    }


    /**
     * 验证码注册
     */
    fun codeRegistered(phone:String) {
        HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .codeRegistered(phone)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :Consumer<CommonResultStatusEntity>{
                override fun accept(t: CommonResultStatusEntity?) {
                    Log.d(TAG,"验证码注册:$t")

                    Toast.makeText(getApplication(),t!!.msg,Toast.LENGTH_SHORT).show()
                }
            },object :Consumer<Throwable>{
                override fun accept(t: Throwable?) {
                    Log.d(TAG,"验证码注册:${t!!.message}")
                    Toast.makeText(getApplication(),"获取失败!",Toast.LENGTH_SHORT).show()
                }
            })

    }

    /**
     * 注册
     */
    fun registered(phone:String,code:String,password:String,name:String,ID:String,area:String,titleId:Int){
        // The seven arguments go on to HttpApi_xie.registered in the same positional order;
        // swapping two String arguments still compiles.
        HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .registered(phone,code,password,name,ID,area,titleId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :Consumer<CommonResultStatusEntity>{
                override fun accept(t: CommonResultStatusEntity?) {
                    Log.d(TAG,"注册:$t")

                    Toast.makeText(getApplication(),t!!.msg,Toast.LENGTH_SHORT).show()
                }
            },object :Consumer<Throwable>{
                override fun accept(t: Throwable?) {
                    Log.d(TAG,"注册:${t!!.message}")

                    Toast.makeText(getApplication(),"注册失败!",Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * 验证码----忘记密码
     */
    fun codeForgetPassword(phone:String){
        HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .codeForgetPassword(phone)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :Consumer<CommonResultStatusEntity>{
                override fun accept(t: CommonResultStatusEntity?) {
                    Log.d(TAG,"验证码--忘记密码:$t")

                    Toast.makeText(getApplication(),t!!.msg,Toast.LENGTH_SHORT).show()
                }
            },object :Consumer<Throwable>{
                override fun accept(t: Throwable?) {
                    Log.d(TAG,"验证码--忘记密码:${t!!.message}")

                    Toast.makeText(getApplication(),"获取失败!",Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(code:String,phone:String,password:String){
        // The argument order here is code, phone, password, unlike registered, which takes phone
        // first, so callers must not mix the two up.
        HttpRetrofitRequest.retrofit(HttpApi_xie::class.java)
            .forgetPassword(code,phone,password)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object :Consumer<CommonResultStatusEntity>{
                override fun accept(t: CommonResultStatusEntity?) {
                    Log.d(TAG,"忘记密码:$t")

                    Toast.makeText(getApplication(),t!!.msg,Toast.LENGTH_SHORT).show()
                }
            },object :Consumer<Throwable>{
                override fun accept(t: Throwable?) {
                    Log.d(TAG,"忘记密码:${t!!.message}")

                    Toast.makeText(getApplication(),"修改失败!",Toast.LENGTH_SHORT).show()
                }
            })
    }

}
