/*
 * Checked exception whose message is kept in a public field. Equality, hashCode, toString and
 * getMessage all read that one field, and equality uses Kotlin's null-safe Intrinsics.areEqual.
 */
package com.applandeo.materialcalendarview.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class OutOfDateRangeException extends Exception {
  public final String message;

  public OutOfDateRangeException(String message) {
    super(message);
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OutOfDateRangeException)) {
      return false;
    }
    OutOfDateRangeException e = (OutOfDateRangeException) o;
    // Only the message decides equality, so two instances thrown at different places with the same
    // text compare equal.
    return Intrinsics.areEqual(message, e.message);
  }

  @Override
  public int hashCode() {
    return message.hashCode();
  }

  @Override
  public String toString() {
    return "OutOfDateRangeException(message=" + message + ')';
  }

  @Override
  public String getMessage() {
    return message;
  }
}
