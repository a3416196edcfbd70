package com.base;

import androidx.lifecycle.ViewModel;

import com.utils.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every view model: holds the screen's navigator and the subscriptions, which are disposed
 * when the view model is cleared. Java, so Kotlin callers may use both navigator and
 * setNavigator(...).
 */
public class ViewModelB<N> extends ViewModel {

    private final SchedulerProvider mSchedulerProvider;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private N mNavigator;

    public ViewModelB(SchedulerProvider schedulerProvider) {
        this.mSchedulerProvider = schedulerProvider;
    }

    public N getNavigator() {
        return mNavigator;
    }

    public void setNavigator(N navigator) {
        this.mNavigator = navigator;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    protected void onCleared() {
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
