package app.cache.key;

import androidx.annotation.NonNull;

import app.options.b_2;

import java.security.MessageDigest;

public final class EmptySignature implements b_2 {
    /**
     * Shared single instance. equals is not overridden, so equality is identity and callers use
     * this instance.
     */
    public static final EmptySignature instance = new EmptySignature();

    @Override // a1.b_2
    public void a(@NonNull MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}
