// Stand-in for com.google.firebase:firebase-auth (no version is served here). This build has no
// Firebase project to sign in to: nobody is ever signed in, and signing in with a credential fails.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() { }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Nobody signs in here, so there is never a current user. */
    @Nullable
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** The task fails; its listeners run on the main thread, as with the real service. */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        return Tasks.forException(new FirebaseException("Phone sign-in is not available in this build"));
    }
}
