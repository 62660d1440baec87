// Stand-in for Firebase Realtime Database (com.google.firebase.database.ValueEventListener), which
// no registry serves.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
