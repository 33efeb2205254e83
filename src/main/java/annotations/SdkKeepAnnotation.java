/*
 * Marker annotation for types, fields, methods and constructors that itself carries the Play
 * services KeepForSdk annotation.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@com.google.android.gms.common.annotation.KeepForSdk
public @interface SdkKeepAnnotation {
}
