/*
 * Stand-in for Firebase Authentication's Kotlin extensions (firebase-auth-ktx, not served here): the
 * Firebase.auth property the app reads, giving the stand-in FirebaseAuth.
 */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
