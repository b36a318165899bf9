// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not served by any
// registry here). Only the members the app calls; writes go to the in-memory tree FirebaseDatabase.TREE.
package com.google.firebase.database;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    /** The reference to the given child; "a/b" goes down one level per segment, empty segments are skipped. */
    public DatabaseReference child(String pathString) {
        String[] segments = Arrays.stream(pathString.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
        String[] childPath = Arrays.copyOf(path, path.length + segments.length);
        System.arraycopy(segments, 0, childPath, path.length, segments.length);
        return new DatabaseReference(childPath);
    }

    /** Stores the value at this location, replacing what was there; null removes the location. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        // Synchronous and void here; Firebase returns a Task.
        synchronized (FirebaseDatabase.TREE) {
            if (path.length == 0) {
                FirebaseDatabase.TREE.clear();
                if (value instanceof Map) {
                    // A non-Map value at the root is dropped, leaving the root empty.
                    FirebaseDatabase.TREE.putAll((Map<String, Object>) value);
                }
                return;
            }
            Map<String, Object> node = FirebaseDatabase.TREE;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    if (value == null) {
                        return;
                    }
                    next = new LinkedHashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) {
                node.remove(path[path.length - 1]);
            } else {
                node.put(path[path.length - 1], value);
            }
        }
    }
}
