// Stand-in for Realm's io.realm.internal.Row (Realm Java is not served here): a type named in the
// mediator's signatures only.
package io.realm.internal;

public interface Row {
}
