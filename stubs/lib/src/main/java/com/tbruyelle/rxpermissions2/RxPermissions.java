// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which is not served here, with only the members the app calls.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.AsyncSubject;

/**
 * Asks for Android permissions through a headless fragment added to the given activity or fragment
 * (when first needed, on the main thread) and answers whether all of them were granted.
 * Permissions already granted answer at once, without asking.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final Object TRIGGER = new Object();

    private interface Host {
        FragmentManager fragmentManager();

        Context context();
    }

    private final Host host;
    private RxPermissionsFragment fragment;

    public RxPermissions(FragmentActivity activity) {
        host = new Host() {
            public FragmentManager fragmentManager() { return activity.getSupportFragmentManager(); }

            public Context context() { return activity; }
        };
    }

    public RxPermissions(Fragment fragment) {
        host = new Host() {
            public FragmentManager fragmentManager() { return fragment.getChildFragmentManager(); }

            public Context context() { return fragment.requireContext(); }
        };
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.just(TRIGGER).compose(ensure(permissions));
    }

    /** For each item of the upstream, asks for the permissions and emits whether all were granted. */
    public <T> ObservableTransformer<T, Boolean> ensure(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/ensure requires at least one input permission");
        }
        return upstream -> upstream.flatMap(item -> requestNow(permissions));
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host.context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Boolean> requestNow(String[] permissions) {
        List<Observable<Boolean>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        List<AsyncSubject<Boolean>> toAskAnswers = new ArrayList<>();
        RxPermissionsFragment asker = fragment();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(true));
                continue;
            }
            AsyncSubject<Boolean> answer = asker.pendingFor(permission);
            if (answer == null) {
                answer = AsyncSubject.create();
                toAsk.add(permission);
                toAskAnswers.add(answer);
            }
            answers.add(answer);
        }
        // Runs as the caller subscribes; an AsyncSubject keeps its answer for whoever listens later.
        if (!toAsk.isEmpty()) asker.ask(toAsk, toAskAnswers);
        return Observable.merge(answers).all(granted -> granted).toObservable();
    }

    private RxPermissionsFragment fragment() {
        if (fragment == null) {
            FragmentManager manager = host.fragmentManager();
            RxPermissionsFragment existing = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
            if (existing == null) {
                existing = new RxPermissionsFragment();
                manager.beginTransaction().add(existing, TAG).commitNow();
            }
            fragment = existing;
        }
        return fragment;
    }
}
