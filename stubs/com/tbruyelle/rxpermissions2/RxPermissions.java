// Stand-in for com.github.tbruyelle:rxpermissions 2 (not served): asks for runtime permissions
// through a headless fragment and answers with Observables on the main thread.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /** Emits once: true only if every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return true;
        });
    }

    /** Emits one Permission per name, in order, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        PermissionsFragment fragment = null;
        for (String name : permissions) {
            if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(name, true, false)));
                continue;
            }
            if (fragment == null) fragment = fragment();
            ReplaySubject<Permission> subject = ReplaySubject.create();
            fragment.pending.put(name, subject);
            answers.add(subject);
            ask.add(name);
        }
        // The system dialog is asked for as soon as requestEach is called, not on subscription as
        // in the library, so an Observable that is never subscribed still prompts.
        if (fragment != null) fragment.requestPermissions(ask.toArray(new String[0]), 42);
        // With no names this gives an Observable that completes at once, while the library throws
        // IllegalArgumentException.
        return Observable.concat(answers);
    }

    private PermissionsFragment fragment() {
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class PermissionsFragment extends Fragment {
        final Map<String, ReplaySubject<Permission>> pending = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = pending.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
