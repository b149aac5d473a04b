package com.common.extension

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.example.gulaohelper.R

/**
 * Loads an image (a URL or a local path) into this view; the plain placeholder shows while there is none.
 */
@BindingAdapter("loadImageForUrl")
fun ImageView.loadImageForUrl(url: String?) {
    Glide.with(this).load(url).placeholder(R.drawable.ic_image).into(this)
}

/**
 * Loads an image (a URL or a local path) into this view, cut to a circle; the plain placeholder shows while there is none.
 */
@BindingAdapter("loadCircleImageForUrl")
fun ImageView.loadCircleImageForUrl(url: String?) {
    Glide.with(this).load(url).placeholder(R.drawable.ic_image).circleCrop().into(this)
}
