package com.common.extension

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * Loads an image (a URL or a local path) into this view.
 */
@BindingAdapter("loadImageForUrl")
fun ImageView.loadImageForUrl(url: String?) {
    Glide.with(this).load(url).into(this)
}

/**
 * Loads an image (a URL or a local path) into this view, cut to a circle.
 */
@BindingAdapter("loadCircleImageForUrl")
fun ImageView.loadCircleImageForUrl(url: String?) {
    Glide.with(this).load(url).circleCrop().into(this)
}
