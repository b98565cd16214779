// Stand-in for the dhroid library: marks a field that InjectUtil fills from Ioc.
package net.duohuo.dhroid.ioc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
}
