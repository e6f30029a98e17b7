/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase). The JSON file never
 * refuses a read, so nothing creates one; the type is what the listeners are written against.
 */
package com.google.firebase.database;

public class DatabaseError {
}
