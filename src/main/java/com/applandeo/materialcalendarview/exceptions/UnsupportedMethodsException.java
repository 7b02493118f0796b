/*
 * Unchecked counterpart of the same pattern: a RuntimeException, so callers need no throws clause,
 * with its message held in a public field that drives equals, hashCode, toString and getMessage.
 */
package com.applandeo.materialcalendarview.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class UnsupportedMethodsException extends RuntimeException {
  public final String message;

  public UnsupportedMethodsException(String message) {
    super(message);
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UnsupportedMethodsException)) {
      return false;
    }
    UnsupportedMethodsException e = (UnsupportedMethodsException) o;
    // Stack trace and cause are ignored here; equal message text alone makes two instances equal.
    return Intrinsics.areEqual(message, e.message);
  }

  @Override
  public int hashCode() {
    return message.hashCode();
  }

  @Override
  public String toString() {
    return "UnsupportedMethodsException(message=" + message + ')';
  }

  @Override
  public String getMessage() {
    return message;
  }
}
