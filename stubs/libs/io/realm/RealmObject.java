// Stand-in for Realm (io.realm:realm-android-library), whose native library cannot load in a JVM:
// the base class of the beans Realm stores. Objects here are never managed by a Realm, so the base
// class adds nothing to them.
package io.realm;

public abstract class RealmObject {
}
