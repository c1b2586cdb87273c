// Stands in for Realm's @PrimaryKey; the schema itself is declared by each model's proxy.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
