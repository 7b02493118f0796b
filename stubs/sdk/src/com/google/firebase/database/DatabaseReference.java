// Stand-in for DatabaseReference of com.google.firebase:firebase-database, which no registry here
// serves: a location in the in-process database of FirebaseDatabase (this folder). Only the members
// the app calls; the query methods the real class inherits from Query are declared here.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, Collections.unmodifiableList(childPath));
    }

    @NonNull
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Stores the value (a POJO is stored as its properties; null removes the location). */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        database.write(path, CustomClassMapper.convertToPlainJavaTypes(value));
        return Tasks.forResult(null);
    }

    @Nullable
    public String getKey() {
        return FirebaseDatabase.lastKey(path);
    }

    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        database.addChildListener(path, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        database.addSingleValueListener(path, listener);
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        database.removeChildListener(path, listener);
    }
}
