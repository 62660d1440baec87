// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseError), which no
// registry serves. The in-memory database never cancels a listener, so none is made; the class is
// the type the listeners' onCancelled takes.
package com.google.firebase.database;

/**
 * It has no getCode, getMessage or toException, which Firebase's DatabaseError offers.
 */
public class DatabaseError {

    private DatabaseError() {
    }
}
