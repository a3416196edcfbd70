// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth): base of the sign-in credentials.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
