// Stand-in for FirebaseDatabase of com.google.firebase:firebase-database, which no registry here
// serves. It is a small in-process database: values are kept by path in one tree, push() gives keys
// that sort in creation order, and listeners are called on the main thread, as the real client
// does, when they are added and when values under them change.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Data lives only in this process's memory: nothing is sent to or read from a server, so values
 * vanish when the process ends and no other client sees them, unlike the real client, which syncs
 * with the backend.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The tree: nested maps of plain values, replaced (never changed in place) on each write. */
    private Object root;
    private final List<ChildRegistration> childRegistrations = new ArrayList<>();

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private final SecureRandom random = new SecureRandom();
    private long lastPushTime;
    private final int[] lastRandChars = new int[12];

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        // No FirebaseApp is needed here; the real getInstance throws when the default app has not
        // been initialized.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    synchronized Object read(List<String> path) {
        return get(root, path);
    }

    /** Key of 20 characters: 8 for the time in ms, 12 random ones counted up within one ms. */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        boolean sameMillis = now == lastPushTime;
        lastPushTime = now;
        char[] timeChars = new char[8];
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = PUSH_CHARS.charAt((int) (now % 64));
            now = now / 64;
        }
        StringBuilder key = new StringBuilder(20).append(timeChars);
        if (!sameMillis) {
            for (int i = 0; i < 12; i++) {
                lastRandChars[i] = random.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandChars[i] == 63) {
                lastRandChars[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandChars[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            key.append(PUSH_CHARS.charAt(lastRandChars[i]));
        }
        return key.toString();
    }

    /** Replaces the value at path (null removes it) and raises child events where children changed. */
    synchronized void write(List<String> path, Object plainValue) {
        Object oldRoot = root;
        root = with(oldRoot, path, 0, plainValue);
        for (ChildRegistration registration : childRegistrations) {
            raiseChildEvents(registration, get(oldRoot, registration.path), get(root, registration.path));
        }
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        ChildRegistration registration = new ChildRegistration(path, listener);
        childRegistrations.add(registration);
        // Children present now are reported as added, in order.
        raiseChildEvents(registration, null, get(root, path));
    }

    synchronized void removeChildListener(List<String> path, ChildEventListener listener) {
        Iterator<ChildRegistration> iterator = childRegistrations.iterator();
        while (iterator.hasNext()) {
            ChildRegistration registration = iterator.next();
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.active = false;
                iterator.remove();
            }
        }
    }

    synchronized void addSingleValueListener(List<String> path, final ValueEventListener listener) {
        // The snapshot is taken from the in-memory tree when the listener is added, and
        // onCancelled is never called; the real client asks the server for the value and can
        // cancel, for example when access is denied.
        final DataSnapshot snapshot = new DataSnapshot(lastKey(path), get(root, path));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private void raiseChildEvents(final ChildRegistration registration, Object oldNode, Object newNode) {
        Map<String, Object> oldChildren = children(oldNode);
        Map<String, Object> newChildren = children(newNode);
        for (final Map.Entry<String, Object> old : oldChildren.entrySet()) {
            if (!newChildren.containsKey(old.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(old.getKey(), old.getValue());
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (registration.active) {
                            registration.listener.onChildRemoved(snapshot);
                        }
                    }
                });
            }
        }
        String previousKey = null;
        for (Map.Entry<String, Object> child : newChildren.entrySet()) {
            final String previous = previousKey;
            final DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            if (!oldChildren.containsKey(child.getKey())) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (registration.active) {
                            registration.listener.onChildAdded(snapshot, previous);
                        }
                    }
                });
            } else if (!Objects.equals(oldChildren.get(child.getKey()), child.getValue())) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (registration.active) {
                            registration.listener.onChildChanged(snapshot, previous);
                        }
                    }
                });
            }
            previousKey = child.getKey();
        }
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    static String lastKey(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    private static Object get(Object node, List<String> path) {
        for (String key : path) {
            node = children(node).get(key);
        }
        return node;
    }

    private static Object with(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        String key = path.get(index);
        Map<String, Object> copy = new TreeMap<>(CustomClassMapper.KEY_ORDER);
        copy.putAll(children(node));
        Object child = with(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private static final class ChildRegistration {
        final List<String> path;
        final ChildEventListener listener;
        volatile boolean active = true;

        ChildRegistration(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
