// Stand-in for the Firestore SDK (not served): where a read is answered from.
package com.google.firebase.firestore;

public enum Source { DEFAULT, SERVER, CACHE }
