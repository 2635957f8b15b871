/*
 * Routes runtime permission requests through whichever BaseActivity is registered and returns
 * results as Observables. Each permission name maps to one PublishSubject: requestPermissions
 * returns that subject, or a merge when there are several, and then forwards the request;
 * notifyPermissionInfo later pushes the granted flag into it. While no activity is registered,
 * names are queued and re-sent when one registers. Since these are PublishSubjects, only observers
 * subscribed when notifyPermissionInfo runs receive a result.
 */
package com.solledor.android.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.solledor.android.app.ui.activities.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Provides a clean model for asking for specific permissions then specifying code to execute on
 * callback.
 */

public class PermissionsController {
    BaseActivity mBaseActivity;
    /**
     * Filled lazily per permission name and never cleared, so later requests for a name reuse the
     * same subject.
     */
    HashMap<String, PublishSubject<PermissionInfo>> mPermissionSubjects;
    /**
     * Names waiting for an activity; a name requested twice while unregistered is stored twice,
     * and notifyPermissionInfo removes one occurrence per call.
     */
    List<String> mQueuedPermissions;
    /**
     * Guards mBaseActivity against register, unregister and request running on different threads.
     */
    final Object mBaseActivityLock = new Object();

    public PermissionsController() {
        mPermissionSubjects = new HashMap<>();
        mQueuedPermissions = new ArrayList<>();
    }

    public Observable<PermissionInfo> requestPermission(String permission) {
        return requestPermissions(new String[]{permission});
    }

    public Observable<PermissionInfo> requestPermissions(String[] permissions) {
        Observable<PermissionInfo> requestResultObservable;
        // The merged stream emits one PermissionInfo per permission as results arrive; this class
        // never completes the subjects, so neither form completes.
        if (permissions.length == 1) {
            requestResultObservable = getReplaySubjectForPermission(permissions[0]);
        } else {
            List<Observable<PermissionInfo>> permissionInfoObservables = new ArrayList<>();
            for (String permission : permissions) {
                permissionInfoObservables.add(getReplaySubjectForPermission(permission));
            }
            requestResultObservable = Observable.merge(permissionInfoObservables);
        }

        // Subjects exist before the request is forwarded, so notifyPermissionInfo finds an entry
        // for every requested name.
        handlePermissionRequest(permissions);

        return requestResultObservable;
    }

    /**
     * Must only be called for names already requested here; an unknown name has no subject and get
     * returns null.
     */
    public void notifyPermissionInfo(String permissionName, boolean isGranted) {
        mQueuedPermissions.remove(permissionName);
        mPermissionSubjects.get(permissionName).onNext(new PermissionInfo(permissionName, isGranted));
    }

    public void registerMeAsPermissionHandler(BaseActivity baseActivity) {
        synchronized (mBaseActivityLock) {
            mBaseActivity = baseActivity;

            // Queued names are re-sent but not cleared here; they leave the queue only through
            // notifyPermissionInfo, so registering again re-sends any still unanswered.
            if (mQueuedPermissions.size() != 0) {
                String[] permissions = new String[mQueuedPermissions.size()];
                permissions = mQueuedPermissions.toArray(permissions);
                handlePermissionRequest(permissions);
            }
        }
    }

    public boolean hasPermission(String permission, Context context){
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    public void unRegisterMeAsPermissionHandler(BaseActivity baseActivity) {
        synchronized (mBaseActivityLock) {
            // Clears only when the caller is the registered instance, so a late unregister from an
            // old activity does not drop a newer one.
            if (mBaseActivity == baseActivity) {
                mBaseActivity = null;
            }
        }
    }

    /**
     * Creates the subject on first use of a name and returns that same subject on every later
     * call.
     */
    private PublishSubject<PermissionInfo> getReplaySubjectForPermission(String permission) {
        if (!mPermissionSubjects.containsKey(permission)) {
            mPermissionSubjects.put(permission, PublishSubject.create());
        }

        return mPermissionSubjects.get(permission);
    }

    private void handlePermissionRequest(String[] permissions) {

        synchronized (mBaseActivityLock) {
            if (mBaseActivity != null) {
                mBaseActivity.handleRequestForPermission(permissions);
            } else {
                Collections.addAll(mQueuedPermissions, permissions);
            }
        }
    }

    /**
     * Inner (non-static) class, so each instance keeps a reference to its controller; created in
     * notifyPermissionInfo.
     */
    public class PermissionInfo {
        String mPermissionName;
        boolean mGrantedStatus;

        public PermissionInfo(String permissionName, boolean isGranted) {
            mPermissionName = permissionName;
            mGrantedStatus = isGranted;
        }

        public String getPermissionName() {
            return mPermissionName;
        }

        public boolean isGrantedStatus() {
            return mGrantedStatus;
        }
    }

}
