// Stand-in for DataSnapshot of com.google.firebase:firebase-database, which no registry here
// serves: the value at one location of the in-process database of FirebaseDatabase (this folder),
// as it was when the event was raised.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : FirebaseDatabase.children(value).entrySet()) {
            children.add(new DataSnapshot(child.getKey(), child.getValue()));
        }
        return children;
    }

    @Nullable
    public <T> T getValue(@NonNull GenericTypeIndicator<T> t) {
        return CustomClassMapper.convertToCustomClass(value, t);
    }
}
