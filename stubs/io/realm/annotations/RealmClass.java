// Stands in for Realm's @RealmClass, which marks a model class that implements RealmModel.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RealmClass {
}
