/*
 * Presents a source sequence with its length kept but every character read as '*', so text shown
 * through it is masked. subSequence wraps the source's slice again, so slices stay masked too.
 */
package app.payment.ui;

import kotlin.jvm.internal.Intrinsics;

public final class MaskedCharSequence implements CharSequence {
    @Override
    public final char charAt(int index) {
        return get(index);
    }

    private CharSequence mSource;

    public MaskedCharSequence(CharSequence source) {
        Intrinsics.checkNotNullParameter(source, "mSource");
        mSource = source;
    }

    public int getLength() {
        return mSource.length();
    }

    @Override
    public final int length() {
        return getLength();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new MaskedCharSequence(mSource.subSequence(start, end));
    }

    public char get(int index) {
        // The index is ignored and never range-checked against the source.
        return '*';
    }

}
