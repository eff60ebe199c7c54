// Stand-in for the RxPermissions library: asks Android for the permissions not yet held and emits one Permission each.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /** Requests each permission and emits its result, one Permission per name, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            List<Permission> granted = new ArrayList<>();
            for (String permission : permissions) granted.add(new Permission(permission, true, false));
            return Observable.fromIterable(granted);
        }
        // This stub starts the request when requestEach is called, not when the Observable is
        // subscribed. It emits through a PublishSubject, so only observers that subscribed before
        // the user answers get the results. The RxPermissions library waits until the Observable
        // is subscribed before it asks.
        PublishSubject<Permission> subject = PublishSubject.create();
        RequestFragment fragment = new RequestFragment();
        fragment.onResult = result -> {
            for (String permission : permissions) {
                boolean granted = !result.containsKey(permission) || Boolean.TRUE.equals(result.get(permission));
                boolean rationale = !granted && activity.shouldShowRequestPermissionRationale(permission);
                subject.onNext(new Permission(permission, granted, rationale));
            }
            subject.onComplete();
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        };
        fragment.permissions = missing.toArray(new String[0]);
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        return subject;
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        androidx.core.util.Consumer<Map<String, Boolean>> onResult;
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                        result -> onResult.accept(result));

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                String[] request = permissions;
                permissions = null;
                launcher.launch(request);
            }
        }
    }
}
