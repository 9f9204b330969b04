// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions), which is not served here, with only the members the app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

/** The headless fragment that asks the system for permissions and hears the answers. */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private final Map<String, AsyncSubject<Boolean>> pending = new HashMap<>();

    public RxPermissionsFragment() {
    }

    /** The answer still awaited for permission, or null when it has not been asked for. */
    AsyncSubject<Boolean> pendingFor(String permission) {
        return pending.get(permission);
    }

    /** Asks for permissions; each answer goes to the subject kept for it. */
    void ask(List<String> permissions, List<AsyncSubject<Boolean>> answers) {
        for (int i = 0; i < permissions.size(); i++) pending.put(permissions.get(i), answers.get(i));
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) return;
        if (permissions.length == 0) {
            // The request was interrupted: everything still awaited counts as refused.
            for (AsyncSubject<Boolean> answer : new ArrayList<>(pending.values())) {
                answer.onNext(false);
                answer.onComplete();
            }
            pending.clear();
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Boolean> answer = pending.remove(permissions[i]);
            if (answer == null) continue;
            answer.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
            answer.onComplete();
        }
    }
}
