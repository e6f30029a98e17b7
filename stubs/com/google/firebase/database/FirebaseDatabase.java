/*
 * Stand-in for the Firebase Realtime Database client, which no package registry here serves. It
 * answers reads from one JSON file, firebase-data.json in stubs/, which holds the server's content.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public class FirebaseDatabase {
    private static final String DATA_FILE = "firebase-data.json";
    private static FirebaseDatabase sInstance;

    private final JSONObject mRoot;
    /** Listeners whose answer is still to come; removeEventListener takes one out. */
    final Set<ValueEventListener> mPending = new HashSet<>();

    private FirebaseDatabase(JSONObject root) {
        mRoot = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase(load());
        }
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /** The value stored at a path: a JSONObject, a JSONArray, a String, a Number, a Boolean, or null. */
    Object valueAt(String[] path) {
        Object node = mRoot;
        for (String segment : path) {
            node = DataSnapshot.childValue(node, segment);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    private static JSONObject load() {
        InputStream in = FirebaseDatabase.class.getClassLoader().getResourceAsStream(DATA_FILE);
        if (in == null) {
            throw new IllegalStateException(DATA_FILE + " is not on the class path");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            in.close();
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }
}
