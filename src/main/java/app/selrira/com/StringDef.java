/*
 * Source-retained meta-annotation whose value lists allowed strings and defaults to an empty
 * array.
 */
package app.selrira.com;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface StringDef {
    String[] value() default {};
}
