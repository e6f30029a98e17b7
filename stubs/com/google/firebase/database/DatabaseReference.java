/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a place in the tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String[] path) {
        super(database, path, null);
    }

    /** A path below this place; the child may itself be a path such as "a/b". */
    public DatabaseReference child(String pathString) {
        List<String> path = new ArrayList<>(Arrays.asList(mPath));
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                path.add(segment);
            }
        }
        return new DatabaseReference(mDatabase, path.toArray(new String[0]));
    }
}
