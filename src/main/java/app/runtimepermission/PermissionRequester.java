/*
 * Answers held permissions at once and sends the rest through a retained, tagged RequestFragment
 * that calls requestPermissions. Its ReplaySubject collects the system's answers in
 * onRequestPermissionsResult and then completes. requestEach() emits the held permissions first
 * and then the asked ones, so the order of emissions need not follow the order of the arguments.
 */
package app.runtimepermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Asks for runtime permissions from an activity through a headless fragment and hands the answers
 * on as an Observable. Permissions already held are answered at once without asking.
 */
public class PermissionRequester {

    /**
     * Fragment tag used to find and reuse the single headless fragment of the activity.
     */
    public static final String TAG = "PermissionRequester";

    /**
     * One permission's answer
     */
    public static class Permission {
        public final String name;
        public final boolean granted;
        /** Denied, and the system would still show the request again (not "don't ask again"). */
        public final boolean shouldShowRequestPermissionRationale;

        public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
            this.name = name;
            this.granted = granted;
            this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
        }
    }

    public final FragmentActivity activity;

    public PermissionRequester(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One Permission per requested name
     */
    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        List<Permission> held = new ArrayList<>();
        for (String permission : permissions) {
            // For example, with CAMERA held and LOCATION not, CAMERA is emitted as granted at once
            // and LOCATION after the system dialog answers.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                held.add(new Permission(permission, true, false));
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return Observable.fromIterable(held);
        return Observable.fromIterable(held).concatWith(fragment().request(missing.toArray(new String[0])));
    }

    /**
     * true when every name is granted
     */
    public Observable<Boolean> request(String... permissions) {
        // all() waits for every answer and yields one Boolean; with no names it yields true.
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    public RequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment before returning, which requestPermissions needs.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {

        public static final int REQUEST_CODE = 42;
        /**
         * Set by request() and cleared when an answer arrives, so each answer goes to the request
         * pending at that time.
         */
        public ReplaySubject<Permission> subject;

        /** The answers, kept for the subscriber even when the system answers at once (which clears subject) */
        public Observable<Permission> request(String[] permissions) {
            ReplaySubject<Permission> answers = subject = ReplaySubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return answers;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fragment is kept across configuration changes, so a pending subject survives a
            // rotation.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) return;
            ReplaySubject<Permission> current = subject;
            // Cleared before emitting, so a request made by a subscriber during onNext gets a new
            // subject.
            subject = null;
            for (int i = 0; i < permissions.length; i++) {
                // An index past the end of grantResults counts as denied.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // The rationale flag is looked up only for denied permissions and is false for
                // granted ones.
                current.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            current.onComplete();
        }
    }
}
