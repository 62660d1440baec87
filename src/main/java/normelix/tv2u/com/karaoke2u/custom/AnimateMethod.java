/*
 * Marks methods. SOURCE retention means the compiler discards it, so nothing can read it at
 * runtime.
 */
package normelix.tv2u.com.karaoke2u.custom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface AnimateMethod {
}
