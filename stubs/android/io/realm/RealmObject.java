/*
 * Stand-in for Realm 0.8x (io.realm), which no registry serves: the base class of the objects
 * that the app keeps in a Realm. Stored objects are plain instances held by the in-memory store
 * (see Realm).
 */
package io.realm;

public abstract class RealmObject {
}
