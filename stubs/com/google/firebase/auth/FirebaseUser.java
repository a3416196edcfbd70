// Stand-in for com.google.firebase:firebase-auth (see FirebaseAuth): the signed-in user's type.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public abstract class FirebaseUser {
    @Nullable
    public abstract String getPhoneNumber();
}
