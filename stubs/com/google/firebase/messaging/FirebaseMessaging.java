// Compile-only stand-in for Firebase Messaging (unserved SDK): only the members the code calls, reached by no job.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static Object k;

    public String a() {
        return null;
    }
}
