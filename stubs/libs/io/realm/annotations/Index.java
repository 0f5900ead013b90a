// Stand-in for Realm (io.realm:realm-android-library), whose native library cannot load in a JVM:
// the @Index field annotation, kept for the beans that carry it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
