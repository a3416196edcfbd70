/*
 * Dialog base that adds an injectable view-model factory and a lateinit viewModel whose Java
 * getter is named viewModel.
 */
package com.obrerix.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.base.BaseDialog

import javax.inject.Inject

abstract class BaseDialogFragment<T : ViewDataBinding, V : BaseViewModel<*>> :  BaseDialog<T, V>() {

    @Inject
    lateinit var viewFactory: ViewModelProvider.Factory

    @get:JvmName("viewModel")
    lateinit var viewModel: V

}
