/*
 * Fragment base that adds an injectable view-model factory and a lateinit viewModel whose Java
 * getter is named viewModel.
 */
package com.obrerix.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel<*>> : com.base.BaseFragment<T, V>() {

    @Inject
    lateinit var viewFactory: ViewModelProvider.Factory

    @get:JvmName("viewModel")
    lateinit var viewModel: V
}
