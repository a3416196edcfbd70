/*
 * Lets fragment screens share one view setup, which subclasses drive through the four abstract
 * members. Injection happens on attach. The view is built in onCreateView and populated by
 * updateUI in onViewCreated. Alerts go through the host activity rather than being built here.
 */
package com.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * The fragment form of BaseActivity: injected on attach, inflated through data binding with the
 * view model bound, then updateUI once the view exists.
 */
abstract class BaseFragment<T : ViewDataBinding, V : ViewModelB<*>> : Fragment() {

    lateinit var binding: T

    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): V

    abstract fun updateUI(savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so injected members are ready before onCreateView calls
        // getViewModel().
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.setVariable(getBindingVariable(), getViewModel())
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comes after onCreateView has assigned binding, so updateUI can read the bound views.
        updateUI(savedInstanceState)
    }

    /**
     * The cast yields null when the fragment is detached or its host is not a BaseActivity, and
     * then no alert is shown.
     */
    fun showAlert(message: String) {
        (activity as? BaseActivity<*, *>)?.showAlert(message)
    }
}
