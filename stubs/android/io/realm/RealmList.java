/*
 * Stand-in for Realm 0.8x (io.realm), which no registry serves: the list type of a to-many
 * relation field of a RealmObject. Realm.copyToRealm copies its elements along with their owner.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {
}
