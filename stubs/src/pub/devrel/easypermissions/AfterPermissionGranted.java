// Stand-in for EasyPermissions 1.x (not served by Maven Central): marks the method that
// EasyPermissions.onRequestPermissionsResult calls again once every permission asked for under
// the given request code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
