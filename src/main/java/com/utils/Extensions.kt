/*
 * Adds two view extensions: one inflates a layout using this group for layout params without
 * attaching it, and one turns clicks into a throttled RxBinding stream.
 */
package com.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

fun ViewGroup.inflateExt(layoutId: Int): View {
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}

/**
 * throttleFirst on the main-thread scheduler passes the first click, then drops further clicks for
 * debounceTime ms; disposing the result ends the subscription.
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: (View) -> Unit): Disposable =
    RxView.clicks(this)
        .throttleFirst(debounceTime, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe { action(this) }
