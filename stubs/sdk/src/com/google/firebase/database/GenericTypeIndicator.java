// Stand-in for GenericTypeIndicator of com.google.firebase:firebase-database, which no registry
// here serves. Subclassed to carry a generic type to DataSnapshot.getValue.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
