package app.cache.key;

import androidx.annotation.NonNull;

import app.options.b_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import w1.k_2;

public final class IntSaltedSignature implements b_2 {
    public final int salt;
    public final b_2 signature;

    public IntSaltedSignature(int salt, b_2 signature) {
        this.salt = salt;
        this.signature = signature;
    }

    @Override // a1.b_2
    public void a(@NonNull MessageDigest messageDigest) {
        // The wrapped signature is digested first and the salt after. Salt 1 adds bytes 00 00 00
        // 01, since ByteBuffer is big-endian by default.
        this.signature.a(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.salt).array());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof IntSaltedSignature)) {
            return false;
        }
        IntSaltedSignature intSaltedSignature = (IntSaltedSignature) obj;
        // Equal only when both the salt and the wrapped signature match.
        return this.salt == intSaltedSignature.salt && this.signature.equals(intSaltedSignature.signature);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return k_2.g(this.signature, this.salt);
    }
}
