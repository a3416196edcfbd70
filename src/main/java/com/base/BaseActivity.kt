/*
 * Gives every screen activity one start-up order: injection, content view inflated through data
 * binding, view model set and bound at once, then the subclass's updateUI. The binding stays
 * uninitialized until onCreate assigns it, so reading it earlier throws. The loading dialog is
 * kept in one field, so one instance at a time is tracked, and onDestroy closes it before the
 * window goes away.
 */
package com.base

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import dagger.android.AndroidInjection

/**
 * Injects the activity, inflates getLayoutId() through data binding, binds getViewModel() to
 * getBindingVariable() and then lets the screen fill its views in updateUI.
 */
abstract class BaseActivity<T : ViewDataBinding, V : ViewModelB<*>> : AppCompatActivity() {

    lateinit var binding: T

    private var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): V

    abstract fun updateUI(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so injected members are ready when getViewModel() is read
        // and when super.onCreate restores fragments.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.setVariable(getBindingVariable(), getViewModel())
        // Binds now rather than on the next frame, so updateUI already sees views filled from the
        // view model.
        binding.executePendingBindings()
        updateUI(savedInstanceState)
    }

    fun showLoadingDialog() {
        // While a dialog is showing, another call returns early, so spinners never stack.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showAlert(message: String) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }
}
