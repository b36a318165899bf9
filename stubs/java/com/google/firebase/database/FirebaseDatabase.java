// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not served by any
// registry here). Only the members the app calls; the database is an in-memory tree inside this process.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    /** The stored tree: each node is a Map from child key to a nested Map or a leaf value. */
    public static final Map<String, Object> TREE = new LinkedHashMap<>();

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        // No FirebaseApp setup is required here, unlike Firebase.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
