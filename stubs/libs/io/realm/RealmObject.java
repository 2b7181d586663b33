// Stand-in for Realm's io.realm.RealmObject (Realm Java is not served here): the base class of the
// app's model classes. It has no fields, so a model object is stored as its own fields alone.
package io.realm;

/**
 * Empty here; Realm's RealmObject also has instance methods such as isValid and deleteFromRealm.
 */
public abstract class RealmObject implements RealmModel {
}
