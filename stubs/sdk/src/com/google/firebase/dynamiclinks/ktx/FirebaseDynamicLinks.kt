// Stand-in for the dynamicLinks extension of com.google.firebase:firebase-dynamic-links-ktx, which
// no registry here serves (the served firebase-dynamic-links 18.0.0 predates it). As in the real
// ktx artifact it is the default FirebaseDynamicLinks instance.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
