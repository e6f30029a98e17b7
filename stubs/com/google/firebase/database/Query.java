/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a read at a path,
 * answered once on the main thread after the call has returned, as the real service answers.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class Query {
    final FirebaseDatabase mDatabase;
    final String[] mPath;
    private final String mOrderByChild;

    Query(FirebaseDatabase database, String[] path, String orderByChild) {
        mDatabase = database;
        mPath = path;
        mOrderByChild = orderByChild;
    }

    public Query orderByChild(String child) {
        return new Query(mDatabase, mPath, child);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final String key = mPath.length == 0 ? null : mPath[mPath.length - 1];
        synchronized (mDatabase.mPending) {
            mDatabase.mPending.add(listener);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (mDatabase.mPending) {
                    if (!mDatabase.mPending.remove(listener)) {
                        return;
                    }
                }
                listener.onDataChange(new DataSnapshot(key, mDatabase.valueAt(mPath), mOrderByChild));
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (mDatabase.mPending) {
            mDatabase.mPending.remove(listener);
        }
    }
}
