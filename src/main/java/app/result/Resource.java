/*
 * Result wrapper for API calls with two concrete shapes: SuccessResult carries a value and
 * ErrorResult carries an ApiError. Both call the shared constructor with a bit mask that decides
 * which base fields keep their argument and which take defaults. Each subclass also keeps its
 * payload in its own field, which its equals, hashCode and toString use.
 */
package app.result;

import errors.ApiError;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class Resource<T> {
    public final T data;
    public final int code;
    public final List<String> errors;
    public final ApiError error;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public Resource(boolean flag, Object data, int code, List<String> errors, ApiError error, int defaultsMask) {
        Object resolvedData = (defaultsMask & 2) != 0 ? null : data;
        int resolvedCode = (defaultsMask & 4) != 0 ? 200 : code;
        ApiError resolvedError = (defaultsMask & 0x10) != 0 ? null : error;
        this.data = (T) resolvedData;
        this.code = resolvedCode;
        // errors is set to null for every mask and every argument.
        this.errors = null;
        this.error = resolvedError;
    }

    public static final class ErrorResult<T> extends Resource<T> {
        public final ApiError exception;

        public ErrorResult(ApiError exception) {
            // Mask 14 sets bits 2, 4 and 8, so data becomes null and code becomes 200. Bit 16 is
            // clear, so error keeps the passed exception.
            super(false, null, 0, null, exception, 14);
            this.exception = exception;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.exception, ((ErrorResult) other).exception)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "ErrorV2(e=" + this.exception + ')';
        }
    }

    public static final class SuccessResult<T> extends Resource<T> {
        public final T value;

        public SuccessResult(T data) {
            // Mask 28 sets bits 4, 8 and 16, so data keeps the passed value, code becomes 200 and
            // error becomes null.
            super(false, data, 0, null, null, 28);
            this.value = data;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SuccessResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, ((SuccessResult) other).value)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            T t = this.value;
            // A null value hashes to 0, which matches equals treating two null values as equal.
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Success(data=" + this.value + ')';
        }
    }
}
